/*
 * Lists the tasks related to a record in a RecyclerView, one row per ItemCommonObject from the
 * list given to the constructor. onBindViewHolder reads the task's name, owner, priority and
 * status from the item's data object by field name. It then sets the row text, loads the owner
 * photo with Glide, and picks the priority dot and the completion checkbox. Items not flagged to
 * show in the related view keep their position, but their task layout is hidden. Row and checkbox
 * taps go to IClickTaskRelate, and row long presses go to OnLongClickRelate. Both listeners are
 * optional and set after construction.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.basenoavatar.BaseNoAvatarView;
import vn.com.cyretro.amiscrmmisajsc.customview.image.CircleImageView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.IClickTaskRelate;
import vn.com.cyretro.amiscrmmisajsc.event.OnLongClickRelate;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

public class TaskRelatedAdapter extends RecyclerView.Adapter<TaskRelatedAdapter.TaskRelatedViewHolder> {
    private Context context;
    /**
     * Kept by reference, not copied; getItemCount and every position lookup read it directly, so
     * later changes by the caller need a RecyclerView notify call to appear.
     */
    private List<ItemCommonObject> tasksItemList;
    private IClickTaskRelate iClickTaskRelate;
    /**
     * Parent section whose type control goes out with each long press; it is set only through
     * setOnLongClickRelate.
     */
    private RelatedListItem relatedParent;

    private OnLongClickRelate onLongClickRelate;

    public void setOnLongClickRelate(OnLongClickRelate onLongClickRelate, RelatedListItem relatedParent) {
        this.onLongClickRelate = onLongClickRelate;
        this.relatedParent = relatedParent;
    }

    public TaskRelatedAdapter(Context context, List<ItemCommonObject> items) {
        this.context = context;
        this.tasksItemList = items;
    }

    @Override
    public void onBindViewHolder(@NonNull TaskRelatedViewHolder holder, int position) {
        try {
            ItemCommonObject item = tasksItemList.get(position);
            // Hidden items still count in getItemCount; only the task layout is hidden, and the
            // row is not removed.
            if (item.isShowInRelate()) {
                holder.layoutTask.setVisibility(View.VISIBLE);
                holder.tvName.setText(StringUtils.getStringValue(item.getDataObject(), EFieldName.MissionName.name()));
                // Loads into ivOwner whatever ImageUtils.getImageUser returns for the owner ID.
                Glide.with(context).load(ImageUtils.getImageUser(StringUtils.getIntValue(item.getDataObject(), EFieldName.OwnerID.name()))).into(holder.ivOwner);


                // The numeric IDs choose the icons, and the matching Text fields give the labels
                // shown.
                int priorityId = StringUtils.getIntValue(item.getDataObject(), EFieldName.PriorityID.name());
                holder.tvPriority.setText(StringUtils.getStringValue(item.getDataObject(), EFieldName.PriorityIDText.name()));

                int statusId = StringUtils.getIntValue(item.getDataObject(), EFieldName.StatusID.name());
                holder.tvStatus.setText(StringUtils.getStringValue(item.getDataObject(), EFieldName.StatusIDText.name()));

                // Reset on every bind, because a recycled row may still show its spinner from
                // earlier use.
                holder.ckbCheck.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                // status 4: task completed
                if (statusId == 4) {
                    holder.ckbCheck.setImageResource(R.drawable.ic_iccheckbox);
                } else {
                    holder.ckbCheck.setImageResource(R.drawable.ic_uncheck_box);
                }

                // Priority 1, 2 and 3 map to the high, normal and low drawables; any other value,
                // such as 0, falls to the default drawable.
                switch (priorityId) {
                    case 1:
                        holder.tvChamPri.setImageResource(R.drawable.radius_high);
                        break;
                    case 2:
                        holder.tvChamPri.setImageResource(R.drawable.radius_normal);
                        break;
                    case 3:
                        holder.tvChamPri.setImageResource(R.drawable.radius_low);
                        break;
                    default:
                        holder.tvChamPri.setImageResource(R.drawable.radius_nodefity);
                }


                holder.ckbCheck.setVisibility(View.VISIBLE);
                holder.progress.setVisibility(View.GONE);
                holder.ivAvatarOwner.setTextImage("");
            } else {
                holder.layoutTask.setVisibility(View.GONE);
            }
        } catch(Exception ex){
            MISACommon.handleException(ex);
        }
    }


    @NonNull
    @Override
    public TaskRelatedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still applies the layout params from the XML.
        View view = LayoutInflater.from(context).inflate(R.layout.item_related_type_task, parent, false);
        return new TaskRelatedViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tasksItemList.size();
    }


    public void setiClickTaskRelate(IClickTaskRelate iClickTaskRelate) {
        this.iClickTaskRelate = iClickTaskRelate;
    }

    /***
     * View task cua tung phan tu
     */
    public class TaskRelatedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        /**
         * view Holder của phần tử task
         *
         * @param itemView
         */
        public TaskRelatedViewHolder(View itemView) {
            super(itemView);
            // Must come before the listener lines, since the fields stay null until bind fills
            // them.
            ButterKnife.bind(this, itemView);
            // The row and the checkbox share onClick; the callback receives the clicked view so it
            // can tell them apart.
            layoutTask.setOnClickListener(this);
            ckbCheck.setOnClickListener(this);
            // Only the row takes long presses; a long press on the checkbox has no handler here.
            layoutTask.setOnLongClickListener(this);
        }

        // các view control trong layout
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_cham)
        ImageView tvChamPri;
        @BindView(R.id.tv_priority)
        TextView tvPriority;
        @BindView(R.id.tv_cham_status)
        TextView tvChamStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_avatar_owner)
        BaseNoAvatarView ivAvatarOwner;
        @BindView(R.id.layout_task)
        RelativeLayout layoutTask;
        @BindView(R.id.ckb_check)
        ImageView ckbCheck;
        @BindView(R.id.progress_bar_mission)
        SpinKitView progress;
        @BindView(R.id.iv_owner)
        CircleImageView ivOwner;

        @Override
        public void onClick(View view) {
            try {
                // getAdapterPosition is -1 while the row is being removed or before a data change
                // is laid out; get then throws and the catch drops the tap.
                ItemCommonObject item = tasksItemList.get(getAdapterPosition());
                if (iClickTaskRelate != null) {
                    // The row's spinner is passed to the listener along with the item and its
                    // position.
                    iClickTaskRelate.onClickTaskRelate(view, getAdapterPosition(), item, progress);
                }
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        @Override
        public boolean onLongClick(View v) {
            try {
                // Sends the whole list with the position, the module name Mission and the parent's
                // type control; relatedParent is dereferenced here, so a listener set with a null
                // parent ends in the catch.
                if (onLongClickRelate != null)
                    onLongClickRelate.onLongClick(v, getAdapterPosition(), tasksItemList, EModule.Mission.name(), relatedParent.getTypeControl());
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
            // Returning true consumes the long press, so the row's onClick does not also
            // fire when the finger lifts.
            return true;
        }
    }
}
