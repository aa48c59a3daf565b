/*
 * Adapts the base adapter's mData list of PushNotificationObject items to rows inflated from
 * item_notification. findViewByID creates the binding and the row click, and binData refreshes the
 * views for each item bound. Unlike ISMACNotificationAdapter, it reports a tap as a view and a
 * position rather than as the item, so the lookup in mData is left to the ItemClickInterface.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import androidx.annotation.NonNull;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemNotificationBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.ReadStatusNotification;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.amiscrmmisajsc.platform.base.BaseViewHolder;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

/**
 * CRM notifications: the message, its time, and a dot while it is unread. A tap on a row goes to
 * the ItemClickInterface with the row view (id item_notification) and its position.
 */
public class NotificationAdapter extends BaseListAdapter<PushNotificationObject, NotificationAdapter.NotificationViewHolder> {
    /**
     * May stay null, in which case taps are ignored.
     */
    private ItemClickInterface itemClickInterface;

    public NotificationAdapter(Activity activity) {
        super(activity);
    }

    public void setItemClickInterface(ItemClickInterface itemClickInterface) {
        this.itemClickInterface = itemClickInterface;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NotificationViewHolder(mInflater.inflate(R.layout.item_notification, parent, false));
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        // An exception while binding goes to MISACommon.handleException, so one bad item does not
        // escape onBindViewHolder.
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

    public class NotificationViewHolder extends BaseViewHolder<PushNotificationObject> {
        private ItemNotificationBinding binding;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        public void findViewByID(View view) {
            binding = ItemNotificationBinding.bind(view);
            binding.itemNotification.setOnClickListener(v -> {
                if (itemClickInterface != null) {
                    // The position is passed as getAdapterPosition gives it, which is
                    // RecyclerView.NO_POSITION (-1) while the row is being removed or before
                    // layout.
                    itemClickInterface.onClick(v, getAdapterPosition());
                }
            });
        }

        @Override
        public void binData(PushNotificationObject item, int position) {
            // Content is rendered as HTML markup; a null content is first replaced by an empty
            // string.
            binding.tvTitle.setText(Html.fromHtml(item.getContent() == null ? "" : item.getContent()));
            // The modified date arrives from the server as a string and is reformatted with the
            // SERVER_DATE_TIME_PATTERN_MISA_24H pattern.
            binding.tvDate.setText(DateTimeUtils.convertServerDateTimeToOtherFormat(item.getModifiedDate(), DateTimeUtils.SERVER_DATE_TIME_PATTERN_MISA_24H));
            // Any status other than UNREAD hides the dot. INVISIBLE rather than GONE keeps the
            // dot's space, so read and unread rows lay out alike. Both branches set visibility
            // because rows are recycled.
            binding.imStatus.setVisibility(item.getStatus() == ReadStatusNotification.UNREAD.getValue() ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
