/*
 * Adapts the base adapter's mData list of NotificationEntity items to rows inflated from
 * item_notification_ismac. Each view holder creates its view binding and its row click in
 * findViewByID, and binData refills those same views for whichever item the row currently shows. A
 * click finds its item by the holder's adapter position at the moment of the tap, not by the
 * position the row was bound with, so rows that have moved still report the right item.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemNotificationIsmacBinding;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

/**
 * System news from the notification SDK: the title, in bold while unread, and its date. A tap on
 * a row hands its notification to the ItemListener.
 */
public class ISMACNotificationAdapter extends BaseListAdapter<NotificationEntity, ISMACNotificationAdapter.ISMACNotificationViewHolder> {
    /**
     * Null until setItemListener is called; taps made before then are ignored.
     */
    private ItemListener itemListener;

    public interface ItemListener {
        void onItemClick(NotificationEntity notificationEntity);
    }

    public ISMACNotificationAdapter(Activity activity) {
        super(activity);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    @NonNull
    @Override
    public ISMACNotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ISMACNotificationViewHolder(mInflater.inflate(R.layout.item_notification_ismac, parent, false));
    }

    @Override
    public void onBindViewHolder(ISMACNotificationViewHolder holder, int position) {
        // An exception while filling one row goes to MISACommon.handleException instead of leaving
        // onBindViewHolder.
        try {
            holder.binData(mData.get(position), position);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ISMACNotificationViewHolder extends BaseViewHolder<NotificationEntity> {
        private ItemNotificationIsmacBinding binding;

        public ISMACNotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            binding = ItemNotificationIsmacBinding.bind(view);
            binding.itemNotification.setOnClickListener(v -> {
                int adapterPosition = getAdapterPosition();
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row that is being
                // removed or is not yet laid out. Such taps are dropped because mData.get(-1)
                // would throw.
                if (itemListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    itemListener.onItemClick(mData.get(adapterPosition));
                }
            });
        }

        @Override
        public void binData(NotificationEntity item, int position) {
            binding.tvTitle.setText(item.getTitle());
            // A null family with a style keeps the default font in bold or normal. Resetting to
            // NORMAL matters because a recycled row keeps the style of the item it showed last.
            binding.tvTitle.setTypeface(null, item.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            binding.tvDate.setText(item.getCreateDate());
        }
    }
}
