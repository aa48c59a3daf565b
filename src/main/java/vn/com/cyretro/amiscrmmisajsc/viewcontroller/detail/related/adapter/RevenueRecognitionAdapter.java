/*
 * Rows come from diffResult's current list, which BaseAdapter holds; this class only supplies the
 * identity key, the layout, the holder and the avatar binding. The item id serves both as the key
 * for matching items and as the source of each avatar's image address. The click handler reads the
 * clicked item from the same current list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.detail.RevenueRecognition;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;

/**
 * Revenue-recognition rows of a sale order: the avatar of the employee each share goes to. A tap
 * on a row hands it to the callback, which shows that employee.
 */
public class RevenueRecognitionAdapter extends BaseAdapter<RevenueRecognition, RevenueRecognitionAdapter.MyHolder> {
    /**
     * Called on every row tap; the constructor's argument is kept as is.
     */
    private CallbackEvents mCallBack;

    public RevenueRecognitionAdapter(CallbackEvents mCallBack) {
        this.mCallBack = mCallBack;
    }

    public interface CallbackEvents {
        void onItemClick(RevenueRecognition item);
    }

    @Override
    public String checkItemsTheSame(RevenueRecognition item) {
        // Items compare as the same by the id's string form, so two entries with one id count as
        // one item.
        return String.valueOf(item.getId());
    }

    @Override
    public MyHolder getViewHolder(View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    public void onBind(MyHolder viewHolder, int position) {
        // Binds only the avatar; the image address is built from the item's id by
        // ImageUtils.getImageUser.
        ImageUtils.onLoadImage(ImageUtils.getImageUser(diffResult.getCurrentList().get(position).getId()), viewHolder.ivAvatar);
    }

    @Override
    public int getLayoutResourceItem(int i) {
        return R.layout.item_revenue_recognition;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private final ImageView ivAvatar;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            itemView.setOnClickListener(view -> {
                try {
                    MISACommon.disableView(view);
                    // Indexes the current list by layout position; a failure, such as a stale
                    // position, is handled instead of crashing.
                    mCallBack.onItemClick(diffResult.getCurrentList().get(getLayoutPosition()));
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
        }
    }
}
