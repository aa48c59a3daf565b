/*
 * Shows a list of field aliases as a single-choice picker. The selected index mPosition decides
 * which row gets the tick, a solid theme hover background and theme text color; all other rows get
 * no tick, the hover drawable and the primary text color. A tap clears its own row's tick and
 * color, stores the new index and hands the row's views to the ItemClickListener for styling,
 * without rebinding other rows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickListener;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.ThemeColorEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;

public class SortSettingAdapter extends RecyclerView.Adapter<SortSettingAdapter.FieldViewHolder> {

    private List<ItemFieldObject> fieldObjectList;
    private Context context;
    private PreferenceHelper utils;
    /**
     * Index of the selected row; it starts at 0 unless the constructor or setmPosition gives
     * another value.
     */
    private int mPosition = 0;
    private ItemClickListener itemClickListener;

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public SortSettingAdapter(Context context, List<ItemFieldObject> fieldObjectList, int mPosition) {
        this.fieldObjectList = fieldObjectList;
        this.context = context;
        this.mPosition = mPosition;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public FieldViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_module_field, parent, false);
        return new FieldViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FieldViewHolder holder, int position) {
        // Any exception while binding is printed and swallowed, leaving the holder with whatever
        // it showed before.
        try {
            ItemFieldObject itemFieldObject = fieldObjectList.get(position);
            utils = PreferenceHelper.getInstance(context);
            int defaultThemeColor = CacheSetting.getInstance().getInt("CHANGE THEME APP SETTING ", 0);

            holder.tvName.setText(itemFieldObject.getAlias());
            // For example, with mPosition 2 only the row at position 2 is styled as selected;
            // every other position gets the plain style.
            if (getmPosition() == position) {
                holder.ivTick.setVisibility(View.VISIBLE);
                holder.selectedItem.setBackgroundColor(context.getResources().getColor(ThemeColorEvent.themeHoverColor(defaultThemeColor)));
                holder.tvName.setTextColor(ThemeColorEvent.changeThemeResource(context, defaultThemeColor));
            } else {
                holder.ivTick.setVisibility(View.GONE);
                holder.selectedItem.setBackgroundResource(ThemeColorEvent.hoverItem(defaultThemeColor));
                holder.tvName.setTextColor(context.getResources().getColor(R.color.primary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return fieldObjectList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never reuses a holder made for one
        // position at another.
        return position;
    }

    public class FieldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView tvName;
        private ImageView ivCheck;
        private View lineTop;
        private RelativeLayout selectedItem;
        private ImageView ivTick;

        public FieldViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name_field);
            ivCheck = itemView.findViewById(R.id.iv_check);
            ivTick = itemView.findViewById(R.id.iv_tick);
            lineTop = itemView.findViewById(R.id.line_top);
            selectedItem = itemView.findViewById(R.id.selected_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tapped row is reset to the plain look here; restyling it is left to the
            // listener, which receives the tick, name and background views.
            ivTick.setVisibility(View.GONE);
            tvName.setTextColor(context.getResources().getColor(R.color.primary));
            // Only the index is updated; the previously selected row keeps its style until it is
            // bound again.
            mPosition = getAdapterPosition();
            itemClickListener.onClick(v, getAdapterPosition(), ivTick, tvName, selectedItem);


        }
    }

}
