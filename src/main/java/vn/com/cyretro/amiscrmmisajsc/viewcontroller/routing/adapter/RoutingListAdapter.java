/*
 * Shows planned routing stops (RoutingEntity) in a RecyclerView, using the same item_routing_list
 * row as the history list. bind picks the address through a chain of fallbacks and numbers the
 * rows when setShowPosition(true) was called. It fills the check-in/out times, distance, battery
 * and route marker only when a check-in time exists. The bound entity is stored as the row's tag
 * and handed to the Listener when the row is clicked. Exceptions go to MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTypeAddress;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;

public class RoutingListAdapter extends BaseListAdapter<RoutingEntity, RoutingListAdapter.ViewHolder> {
    private Listener listener;
    /**
     * When true, row names get a 1-based number prefix; it is only read in bind, so rows already
     * shown change only when they are bound again.
     */
    private boolean showPosition;
    public interface Listener {
        void onClick(RoutingEntity itemData);
    }

    public RoutingListAdapter(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_routing_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public void setShowPosition(boolean showPosition) {
        this.showPosition = showPosition;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View contentView;

        private TextView tvName;
        private TextView tvAddress;
        private RelativeLayout lnTime;
        private TextView tvTime;
        private LinearLayout lnDistance;
        private TextView tvDistance;
        private TextView tvPin;
        private ImageView ivCorrectRoute;

        public ViewHolder(View itemView) {
            super(itemView);
            try {
                this.contentView = itemView;
                tvName = itemView.findViewById(R.id.tvName);
                tvAddress = itemView.findViewById(R.id.tvAddress);
                lnTime = itemView.findViewById(R.id.lnTime);
                tvTime = itemView.findViewById(R.id.tvTime);
                lnDistance = itemView.findViewById(R.id.lnDistance);
                tvDistance = itemView.findViewById(R.id.tvDistance);
                tvPin = itemView.findViewById(R.id.tvPin);
                ivCorrectRoute = itemView.findViewById(R.id.ivCorrectRoute);
                // itemClickListener is a field initializer, so it has already run when this
                // constructor body executes.
                this.contentView.setOnClickListener(this.itemClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(RoutingEntity itemData, int position) {
            try {
                this.contentView.setTag(itemData);
                // Example: with showPosition on, the item at position 0 named "Store A" shows "1.
                // Store A"; position + 1 is added as ints first, because the + chain starts with
                // two ints, and only then joined to the text.
                tvName.setText(showPosition ? position + 1 + ". " + itemData.getName() : itemData.getName());
                // The route address wins when present; otherwise a Lead shows its address, and
                // other layouts show the address or the shipping address depending on the cached
                // CacheRoutingAddress setting.
                if (!MISACommon.isNullOrEmpty(itemData.getRouteAddress())) {
                    tvAddress.setText(MISACommon.getStringData(itemData.getRouteAddress()));
                    tvAddress.setVisibility(View.VISIBLE);
                } else {
                    // The layout code is compared with the name of the EModule.Lead constant; a
                    // null layout code throws here and ends in the catch below.
                    if (itemData.getLayoutCode().equals(EModule.Lead.name())) {
                        tvAddress.setText(MISACommon.getStringData(itemData.getAddress()));
                        tvAddress.setVisibility(MISACommon.isNullOrEmpty(itemData.getAddress()) ? View.GONE : View.VISIBLE);
                    } else {
                        // The cached setting defaults to 1 when it was never stored; only a value
                        // equal to EnumTypeAddress.AddressOrder.getType() selects the address, and
                        // any other value selects the shipping address.
                        if (MISACache.getInstance().getInt("CacheRoutingAddress", 1) == EnumTypeAddress.AddressOrder.getType()) {
                            tvAddress.setText(MISACommon.getStringData(itemData.getAddress()));
                            tvAddress.setVisibility(MISACommon.isNullOrEmpty(itemData.getAddress()) ? View.GONE : View.VISIBLE);
                        } else {
                            tvAddress.setText(MISACommon.getStringData(itemData.getShippingAddress()));
                            tvAddress.setVisibility(MISACommon.isNullOrEmpty(itemData.getShippingAddress()) ? View.GONE : View.VISIBLE);
                        }
                    }
                }
                // Visibility is set in both branches so that recycled rows do not keep the state
                // of a previous item.
                if (MISACommon.isNullOrEmpty(itemData.getCheckInTime())) {
                    lnTime.setVisibility(View.GONE);
                    lnDistance.setVisibility(View.GONE);
                } else {
                    lnTime.setVisibility(View.VISIBLE);
                    lnDistance.setVisibility(View.VISIBLE);

                    Calendar calendarStart = Calendar.getInstance();
                    calendarStart.setTime(DateTimeUtils.getDateFromString(itemData.getCheckInTime()).toDate());
                    String checkInTime = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(itemData.getCheckInTime()).toDate(), "HH:mm");
                    String checkOutTime = "";
                    // Stays 0 without a check-out time; the check-in-only template is then used
                    // and the value is never shown.
                    long phutCheckin = 0;
                    if (!MISACommon.isNullOrEmpty(itemData.getCheckOutTime())) {
                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.setTime(DateTimeUtils.getDateFromString(itemData.getCheckOutTime()).toDate());
                        // Use the check-out day and month for the check-in calendar before taking the difference in minutes
                        calendarStart.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH));
                        calendarStart.set(Calendar.MONTH, calendarEnd.get(Calendar.MONTH));

                        checkOutTime = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(itemData.getCheckOutTime()).toDate(), "HH:mm");
                        // Example: 08:15 to 09:45 on the same day is 5,400,000 ms, which divided
                        // by 60000 gives 90 minutes; leftover seconds are dropped.
                        phutCheckin = (calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 60000;
                    }
                    if (MISACommon.isNullOrEmpty(checkOutTime)) {
                        tvTime.setText(Html.fromHtml(String.format(context.getString(R.string.routing_time_only_check_in), checkInTime)));
                    } else {
                        // The template receives the check-in time, the check-out time and the
                        // minutes, and Html.fromHtml renders the result as styled text.
                        tvTime.setText(Html.fromHtml(String.format(context.getString(R.string.routing_time_check_in_and_check_out), checkInTime, checkOutTime, String.valueOf(phutCheckin))));
                    }
                    tvDistance.setText(Html.fromHtml(String.format(context.getString(R.string.routing_distance), String.valueOf(itemData.getDistance()))));
                    // The battery value goes through MISACommon.getStringData, then "%%" appends a
                    // literal percent sign, so 85 shows as "85%".
                    tvPin.setText(String.format("%s%%", MISACommon.getStringData(itemData.getBatteryStatus())));

                    ivCorrectRoute.setImageDrawable(ContextCompat.getDrawable(context, (itemData.isCorrectRoute()) ? R.drawable.ic_dung_tuyen : R.drawable.ic_trai_tuyen));
                }
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        private View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MISACommon.disableView(v);
                    // The tag was set in bind, so the listener receives the entity this row
                    // currently shows.
                    RoutingEntity itemData = (RoutingEntity) v.getTag();
                    listener.onClick(itemData);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };
    }


}
