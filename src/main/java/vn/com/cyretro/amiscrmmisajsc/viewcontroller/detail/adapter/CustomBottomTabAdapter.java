/*
 * Shows a row of bottom tabs, one per MenuDetailObject, each sized to an equal share of the
 * parent's width. Binding loads each tab's icon by drawable name. An enabled entry's icon is
 * tinted with the cached theme color, and a disabled one's with the hint color. Taps go through
 * the holder's click handler, which rechecks the entry's enabled flag and passes the position and
 * field name to the listener set through setiClickCustomBottomTab.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.CustomBottomTab;
import vn.com.cyretro.amiscrmmisajsc.event.IClickCustomBottomTab;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.ThemeUtils;

public class CustomBottomTabAdapter extends RecyclerView.Adapter<CustomBottomTabAdapter.CustomBottomTabViewHolder> {

    private Context context;
    private List<MenuDetailObject> menuDetailObjectList;
    /**
     * This is the divisor for tab width. The constructor replaces the initial 6 with the list size
     * and never updates it, so adding or removing entries later does not resize new tabs.
     */
    private int weight = 6;
    private IClickCustomBottomTab iClickCustomBottomTab;

    public CustomBottomTabAdapter(Context context, List<MenuDetailObject> menuDetailObjectList) {
        this.context = context;
        this.menuDetailObjectList = menuDetailObjectList;
        this.weight = menuDetailObjectList.size();
    }

    @Override
    public CustomBottomTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_custombottomtab, parent, false);
        int heightHolder = parent.getMeasuredHeight();
        // Each tab gets the parent's measured width divided by the entry count. For example, a
        // parent 1080 px wide with 4 entries gives tabs 270 px wide, and each tab takes the
        // parent's full measured height.
        int weightHolder = parent.getMeasuredWidth() / weight;
        view.setLayoutParams(new RelativeLayout.LayoutParams(weightHolder, heightHolder));
        return new CustomBottomTabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomBottomTabViewHolder holder, int position) {
        // The icon is resolved at bind time from the entry's drawable name with getIdentifier,
        // which returns 0 when no drawable has that name.
        holder.customBottomTab.setIcon(context.getResources().getIdentifier(menuDetailObjectList.get(position).getNameDrawable(), "drawable", context.getPackageName()));
        // The key, trailing space included, must match the key the theme choice is stored under;
        // otherwise the default 0 is passed to changeThemeApplication.
        int colorCustomize = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ",
                0);
        if(menuDetailObjectList.get(position).isEnable()) {
            holder.customBottomTab.setImageColorFilter(context.getResources().getColor(
                    ThemeUtils.changeThemeApplication(colorCustomize)));
        }else{
            holder.customBottomTab.setImageColorFilter(context.getResources().getColor(
                    R.color.hint));
            holder.customBottomTab.setClickable(false);
        }
    }

    @Override
    public int getItemCount() {
        return menuDetailObjectList.size();
    }

    public void setiClickCustomBottomTab(IClickCustomBottomTab iClickCustomBottomTab) {
        this.iClickCustomBottomTab = iClickCustomBottomTab;
    }

    public class CustomBottomTabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tabBottomBar)
        CustomBottomTab customBottomTab;

        public CustomBottomTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                // Disabled entries are filtered again here because the row view itself stays
                // clickable. Any exception, such as no listener having been set, goes to
                // handleException.
                if(menuDetailObjectList.get(getLayoutPosition()).isEnable()) {
                    MISACommon.disableView(view);
                    iClickCustomBottomTab.onClickItemCustomBottomTab(view, getLayoutPosition(), menuDetailObjectList.get(getLayoutPosition()).getNameField());
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
    }
}
