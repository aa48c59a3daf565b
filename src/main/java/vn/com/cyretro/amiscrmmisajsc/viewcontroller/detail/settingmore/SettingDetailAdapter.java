/*
 * Backs a list of menu items whose rows can be reordered by dragging their handle. Each row shows
 * an icon looked up by drawable name and a label, and for a few modules the label is extended with
 * the module's title. The touch helper set through setTouchHelper starts a drag when a handle is
 * pressed. The drag callback onViewMoved reorders the backing list, which getList returns to the
 * fragment.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;

public class SettingDetailAdapter extends RecyclerView.Adapter<SettingDetailAdapter.SettingDetailViewHolder> implements SwipeAndDragHelper.ActionCompletionContract {

    private Context context;
    /**
     * Held by reference, not copied: moves and setUserList change the same list that was passed to
     * the constructor.
     */
    private List<MenuDetailObject> menuDetailObjectList;
    private ItemTouchHelper touchHelper;
    /**
     * Must match an EModule constant name for the module-specific labels to appear.
     */
    private String typeModule;

    public SettingDetailAdapter(Context context, List<MenuDetailObject> menuDetailObjectList, String typeModule) {
        this.context = context;
        this.menuDetailObjectList = menuDetailObjectList;
        this.typeModule = typeModule;
    }

    /**
     * Changes the label only for the Lead, Contact, Account and Opportunity modules, and only for
     * the convert and upload-photo items. Those names get a space and the module's title appended;
     * for example, in Lead an item named N shows as "N " followed by the lead title string. Other
     * cases keep the text already set by onBindViewHolder. An unknown or null typeModule makes
     * valueOf throw, and the catch leaves the plain label in place.
     */
    private void showFieldNameModule(MenuDetailObject menuDetailObject, BaseBodyTextView tvFiledName) {
        try {

            switch (EModule.valueOf(this.typeModule)){
                case Lead:
                    if (menuDetailObject.getNameField().equals(context.getString(R.string.Menu_ConvertLead))
                            ||menuDetailObject.getNameField().equals(context.getString(R.string.Menu_UploadPhoto))){
                        tvFiledName.setText(new StringBuilder(menuDetailObject.getNameField()).append(" ").append(context.getString(R.string.lead_title)));
                    }else {
                        tvFiledName.setText(menuDetailObject.getNameField());
                    }
                break;
                case Contact:
                    if (menuDetailObject.getNameField().equals(context.getString(R.string.Menu_ConvertLead))
                            ||menuDetailObject.getNameField().equals(context.getString(R.string.Menu_UploadPhoto))){
                        tvFiledName.setText(new StringBuilder(menuDetailObject.getNameField()).append(" ").append(context.getString(R.string.contact)));
                    }else {
                        tvFiledName.setText(menuDetailObject.getNameField());
                    }
                    break;
                case Account:
                    if (menuDetailObject.getNameField().equals(context.getString(R.string.Menu_ConvertLead))
                            ||menuDetailObject.getNameField().equals(context.getString(R.string.Menu_UploadPhoto))){
                        tvFiledName.setText(new StringBuilder(menuDetailObject.getNameField()).append(" ").append(context.getString(R.string.account)));
                    }else {
                        tvFiledName.setText(menuDetailObject.getNameField());
                    }
                    break;
                case Opportunity:
                    if (menuDetailObject.getNameField().equals(context.getString(R.string.Menu_ConvertLead))
                            ||menuDetailObject.getNameField().equals(context.getString(R.string.Menu_UploadPhoto))){
                        tvFiledName.setText(new StringBuilder(menuDetailObject.getNameField()).append(" ").append(context.getString(R.string.opportunity)));
                    }else {
                        tvFiledName.setText(menuDetailObject.getNameField());
                    }
                    break;
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        // Removes the item at the old index and inserts a new object built from it at the new
        // index. With items [A, B, C] and a move from 0 to 2, removal gives [B, C] and insertion
        // at 2 gives [B, C, A]. notifyItemMoved then tells the RecyclerView to animate a single
        // move instead of rebinding the whole list.
        MenuDetailObject targetUser = menuDetailObjectList.get(oldPosition);
        MenuDetailObject clonedUser = new MenuDetailObject(targetUser);
        menuDetailObjectList.remove(oldPosition);
        menuDetailObjectList.add(newPosition, clonedUser);
        notifyItemMoved(oldPosition, newPosition);
    }

    @Override
    public void onViewSwiped(int position) {

    }

    /**
     * Reuses the existing list object when there is one, so anyone holding it, including a caller
     * of getList, sees the replacement.
     */
    public void setUserList(List<MenuDetailObject> users) {
        if (menuDetailObjectList != null) {
            menuDetailObjectList.clear();
        } else {
            menuDetailObjectList = new ArrayList<>();
        }
        menuDetailObjectList.addAll(users);
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(SettingDetailViewHolder holder, int position) {
        try {
            MenuDetailObject menuDetailObject = menuDetailObjectList.get(position);
            // The icon is resolved by the drawable name stored on the item, through getIdentifier
            // in the app's own package.
            holder.ivIcon.setImageResource(context.getResources().getIdentifier(menuDetailObject.getNameDrawable(), "drawable",
                    context.getPackageName()));
            holder.tvName.setText(menuDetailObject.getNameField());
            holder.rlChangeDisplay.setVisibility(View.GONE);
            holder.ivMore.setColorFilter(context.getResources().getColor(R.color.hint));
            /**
             * kiểm tra các trường hợp hiển thị liên quan đến các module nhỏ
             */
            showFieldNameModule(menuDetailObject, holder.tvName);
            // Pressing the handle starts a drag on this holder. Returning false leaves the touch
            // event unconsumed. touchHelper must have been set before a press happens.
            holder.ivMore.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(holder);
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure here is only reported, so a recycled row may keep content from its
            // previous item.
            MISACommon.handleException(e);
        }
    }

    @Override
    public SettingDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the bottom-sheet image layout, whose ids the view holder binds.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet_image, parent, false);
        return new SettingDetailViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.menuDetailObjectList.size();
    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;
    }

    /**
     * Returns the live list, not a copy, so later drags change what the caller received.
     */
    public List<MenuDetailObject> getList() {
        return menuDetailObjectList;
    }

    public class SettingDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.tv_name)
        BaseBodyTextView tvName;
        @BindView(R.id.rl_change_display)
        RelativeLayout rlChangeDisplay;

        public SettingDetailViewHolder(View itemView) {
            super(itemView);
            // Binds the row's annotated fields once per holder; the same views are reused on every
            // rebind.
            ButterKnife.bind(this, itemView);
        }
    }
}
