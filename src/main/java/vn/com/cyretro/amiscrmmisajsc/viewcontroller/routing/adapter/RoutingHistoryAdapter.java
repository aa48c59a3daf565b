/*
 * Shows routing history visits in a RecyclerView, one item_routing_list row per
 * RoutingHistoryEntity. onCreateViewHolder inflates the row, and onBindViewHolder hands the entity
 * at that position to ViewHolder.bind. bind fills the name, address, check-in/out times, distance,
 * battery and route marker. bind also stores the entity as the row view's tag, and the row click
 * listener reads it back and passes it to the Listener given to the constructor. Exceptions during
 * construction, binding and clicks go to MISACommon.handleException instead of propagating.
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

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseListAdapter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class RoutingHistoryAdapter extends BaseListAdapter<RoutingHistoryEntity, RoutingHistoryAdapter.ViewHolder> {
    /**
     * Receives row clicks with the entity bound to the clicked row; if it is null, a click throws
     * inside the try and only reaches MISACommon.handleException.
     */
    private Listener listener;

    public interface Listener {
        void onClick(RoutingHistoryEntity itemData);
    }

    public RoutingHistoryAdapter(Context context, Listener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_routing_list, parent, false));
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The inflated row; it carries the click listener and, after bind, the bound entity as its
         * tag.
         */
        private View contentView;

        public TextView tvName;
        public TextView tvAddress;
        public RelativeLayout lnTime;
        public TextView tvTime;
        public LinearLayout lnDistance;
        public TextView tvDistance;
        public TextView tvPin;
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
                // itemClickListener is an instance field, and instance fields are initialized
                // before the constructor body runs, so it is already set here even though it is
                // declared further down.
                this.contentView.setOnClickListener(this.itemClickListener);
            } catch (Exception ex) {
                MISACommon.handleException(ex);
            }
        }

        public void bind(RoutingHistoryEntity itemData, int position) {
            try {

                // The tag is replaced on every bind, so a recycled row reports the entity it
                // currently shows rather than one it showed before.
                this.contentView.setTag(itemData);
                tvName.setText(itemData.getActivityName());

                // Visibility is set in both branches because rows are recycled; a row hidden for
                // an earlier item without an address would otherwise stay hidden.
                if (MISACommon.isNullOrEmpty(itemData.getRouteAddress())) {
                    tvAddress.setVisibility(View.GONE);
                } else {
                    tvAddress.setVisibility(View.VISIBLE);
                    tvAddress.setText(itemData.getRouteAddress());
                }

                // Without a check-in time, the time and distance rows are hidden and the remaining
                // fields are left as they were.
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
                    // Minutes from check-in to check-out; it stays 0 without a check-out time, and
                    // in that case the check-in-only template is used instead.
                    long phutCheckin = 0;
                    if (!MISACommon.isNullOrEmpty(itemData.getCheckOutTime())) {
                        Calendar calendarEnd = Calendar.getInstance();
                        calendarEnd.setTime(DateTimeUtils.getDateFromString(itemData.getCheckOutTime()).toDate());
                        // Use the check-out day and month for the check-in calendar before taking the difference in minutes
                        calendarStart.set(Calendar.DAY_OF_MONTH, calendarEnd.get(Calendar.DAY_OF_MONTH));
                        calendarStart.set(Calendar.MONTH, calendarEnd.get(Calendar.MONTH));

                        checkOutTime = DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(itemData.getCheckOutTime()).toDate(), "HH:mm");
                        // Example: check-in 08:15 and check-out 09:45 on the same day differ by
                        // 5,400,000 ms, and dividing by 60000 gives 90 minutes; the integer
                        // division drops leftover seconds.
                        phutCheckin = (calendarEnd.getTimeInMillis() - calendarStart.getTimeInMillis()) / 60000;
                    }
                    if (MISACommon.isNullOrEmpty(checkOutTime)) {
                        // The string resources are format patterns: String.format fills in the
                        // HH:mm times and the minutes, and Html.fromHtml turns the result into
                        // styled text.
                        tvTime.setText(Html.fromHtml(String.format(context.getString(R.string.routing_time_only_check_in), checkInTime)));
                    } else {
                        tvTime.setText(Html.fromHtml(String.format(context.getString(R.string.routing_time_check_in_and_check_out), checkInTime, checkOutTime, String.valueOf(phutCheckin))));
                    }
                    tvDistance.setText(Html.fromHtml(String.format(context.getString(R.string.routing_distance), String.valueOf(itemData.getDistance()))));
                    // "%%" prints a literal percent sign, so a battery status of 85 shows as
                    // "85%".
                    tvPin.setText(String.format("%s%%", String.valueOf(itemData.getBatteryStatus())));

                    // Uses ic_dung_tuyen when isCorrectRoute() is true and ic_trai_tuyen
                    // otherwise.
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
                    // The tag was set in bind, so the listener receives the entity this row shows
                    // now.
                    RoutingHistoryEntity itemData = (RoutingHistoryEntity) v.getTag();
                    listener.onClick(itemData);
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        };
    }


}
