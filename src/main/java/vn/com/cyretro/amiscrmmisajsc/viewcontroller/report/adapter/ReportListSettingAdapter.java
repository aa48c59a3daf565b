/*
 * Backs a list of report chart settings where each row can be dragged to a new place and tapped to
 * toggle whether that report is hidden. Both actions change the ReportUserChartEntity objects in
 * the adapter's own data list in place, so whoever reads that list afterwards sees the new order
 * and hide flags. A drag starts from each row's handle through the ItemTouchHelper given to
 * setTouchHelper, and the helper reports moves back through onViewMoved.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseSubHeaderTextView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.model.report.ReportUserChartEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.SwipeAndDragHelper;

public class ReportListSettingAdapter extends BaseListAdapter<ReportUserChartEntity, ReportListSettingAdapter.ViewHolder> implements SwipeAndDragHelper.ActionCompletionContract {
    /**
     * Supplied after construction by setTouchHelper; it must be set before the user presses a drag
     * handle, because the handle's touch listener calls startDrag on it.
     */
    private ItemTouchHelper touchHelper;

    @Override
    public Filter getFilter() {
        return null;
    }

    @Override
    public void onViewMoved(int oldPosition, int newPosition) {
        try {
            // Moves the entity by removing it and reinserting it at the target index. For [A, B,
            // C], moving 0 to 2 removes A to give [B, C], then inserting at 2 gives [B, C, A].
            ReportUserChartEntity targetCat = getData().get(oldPosition);
            getData().remove(oldPosition);
            getData().add(newPosition, targetCat);
            // Reports only this one move, so RecyclerView animates the row instead of rebinding
            // every row.
            notifyItemMoved(oldPosition, newPosition);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void onViewSwiped(int position) {

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_report_list_setting, parent, false));
    }

    public ReportListSettingAdapter(Context context) {
        super(context);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout lnItem;
        public ImageView ivHide;
        public BaseToolBarTextView tvName;
        public BaseSubHeaderTextView tvHide;
        public ImageView ivDrag;
        private View contentView;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                contentView = itemView;
                lnItem = contentView.findViewById(R.id.lnItem);
                ivHide = contentView.findViewById(R.id.ivHide);
                tvName = contentView.findViewById(R.id.tvName);
                tvHide = contentView.findViewById(R.id.tvHide);
                ivDrag = contentView.findViewById(R.id.ivDrag);
                // Starting the drag on ACTION_DOWN moves the row as soon as the handle is pressed.
                // Returning false leaves the event unconsumed.
                ivDrag.setOnTouchListener((v, event) -> {
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        touchHelper.startDrag(ViewHolder.this);
                    }
                    return false;
                });
                // hideListener is a field initializer, so it already holds its listener here: Java
                // runs field initializers before the constructor body.
                lnItem.setOnClickListener(hideListener);

            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }

        public void bind(ReportUserChartEntity item, int position) {
            try {
                tvName.setText(item.getReportName());
                // Hidden reports show the hidden label and the no-preview icon, with the icon and
                // both texts at half opacity. Visible reports reset every one of these, because a
                // recycled holder may still carry the other state.
                if (item.isHide()) {
                    tvHide.setVisibility(View.VISIBLE);
                    ivHide.setImageResource(R.drawable.ic_no_preview);
                    ivHide.setAlpha(0.5f);
                    tvName.setAlpha(0.5f);
                    tvHide.setAlpha(0.5f);
                } else {
                    tvHide.setVisibility(View.GONE);
                    ivHide.setImageResource(R.drawable.ic_icpreview);
                    ivHide.setAlpha(1f);
                    tvName.setAlpha(1f);
                    tvHide.setAlpha(1f);
                }
                // The row keeps its current entity as a tag, so the shared click listener can tell
                // which report was tapped even after the holder is reused.
                lnItem.setTag(item);
            } catch (Exception e) {
                MISACommon.handleException(e);
            }

        }


        private View.OnClickListener hideListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    ReportUserChartEntity item = ((ReportUserChartEntity) v.getTag());
                    // Flips the flag on the bound entity itself, then rebinds all rows so this
                    // row's styling follows the new value.
                    item.setHide(!item.isHide());
                    notifyDataSetChanged();
                } catch (Exception e) {
                    MISACommon.handleException(e);
                }
            }
        };

    }

    public void setTouchHelper(ItemTouchHelper touchHelper) {
        this.touchHelper = touchHelper;

    }
}
