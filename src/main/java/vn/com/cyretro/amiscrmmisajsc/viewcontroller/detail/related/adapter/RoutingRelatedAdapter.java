/*
 * Shows routing history entries in a RecyclerView list, one row per RoutingHistoryEntity, with the
 * activity name and a time range built from the check-in and check-out strings. BaseAdapter holds
 * the list in diffResult and calls the overrides here. checkItemsTheSame gives each entity's ID as
 * text as its key, getLayoutResourceItem names the row layout, getViewHolder wraps each row in
 * MyHolder, and onBind passes the current item to MyHolder.bindData. Row taps go to the
 * CallbackEvents given to the constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.commontext.CommonTextView;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.utils.BaseAdapter;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class RoutingRelatedAdapter extends BaseAdapter<RoutingHistoryEntity, RoutingRelatedAdapter.MyHolder> {
    /**
     * Day, month, year and 24-hour time, used for both ends when the visit spans two days, and for
     * check-in when there is no check-out.
     */
    private final SimpleDateFormat sdfDiffDay = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    private final SimpleDateFormat sdfSameDay = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    /**
     * Time only, appended after the date when check-in and check-out fall on the same day.
     */
    private final SimpleDateFormat sdfHouse = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Not null-checked before use; an exception from calling it is caught in the click handler and
     * passed to MISACommon.handleException.
     */
    private CallbackEvents mCallBack;

    public RoutingRelatedAdapter(CallbackEvents mCallBack) {
        this.mCallBack = mCallBack;
    }


    /**
     * Receives the entity at the tapped row's position.
     */
    public interface CallbackEvents {
        void onItemClick(RoutingHistoryEntity item);

    }

    @Override
    public String checkItemsTheSame(RoutingHistoryEntity item) {
        // Item key for this adapter: the entity ID as text.
        return String.valueOf(item.getID());
    }

    @Override
    public MyHolder getViewHolder(View view, int viewType) {
        return new MyHolder(view);
    }

    @Override
    public void onBind(MyHolder viewHolder, int position) {
        // Reads the same current list that the click handler indexes, so binding and clicks agree
        // on which entity sits at a position.
        RoutingHistoryEntity object = diffResult.getCurrentList().get(position);
        viewHolder.bindData(object);
    }

    @Override
    public int getLayoutResourceItem(int i) {
        return R.layout.item_routing_related;
    }


    public class MyHolder extends RecyclerView.ViewHolder {
        private final CommonTextView tvContent;
        private final TextView tvTime;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvTime = itemView.findViewById(R.id.tvTime);
            tvContent.setSelected(true);
            itemView.setOnClickListener(view1 -> {
                try {
                    MISACommon.disableView(view1);
                    // getLayoutPosition can be -1 during a layout change; get then throws, and the
                    // catch below handles it instead of crashing.
                    mCallBack.onItemClick(diffResult.getCurrentList().get(getLayoutPosition()));
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            });
        }

        /**
         * Same day: "dd/MM/yyyy 08:15 - 09:40". Different days: both ends in full "dd/MM/yyyy
         * HH:mm". No check-out: "dd/MM/yyyy HH:mm - _". The name is set first and the time only at
         * the end; any exception leaves the time empty.
         */
        public void bindData(RoutingHistoryEntity object) {
            try {
                tvContent.setText(object.getActivityName());
                StringBuilder textTime = new StringBuilder();
                // Check-in is parsed on every path; if parsing gives null, the first get or format
                // call throws and the catch clears the time.
                Calendar calCheckIn = DateTimeUtils.tryParseStringToCalendar(object.getCheckInTime());
                // A null or empty check-out means the visit is still open, shown with a trailing "
                // - _".
                if (!MISACommon.isNullOrEmpty(object.getCheckOutTime())) {
                    Calendar calCheckOut = DateTimeUtils.tryParseStringToCalendar(object.getCheckOutTime());
                    // Day-of-year alone is not enough: day 60 of two different years has the same
                    // number, so the year check sends that case to the else branch.
                    if (calCheckIn.get(Calendar.DAY_OF_YEAR) == calCheckOut.get(Calendar.DAY_OF_YEAR)
                            && calCheckIn.get(Calendar.YEAR) == calCheckOut.get(Calendar.YEAR)) {
                        textTime.append(sdfSameDay.format(calCheckIn.getTime()));
                        textTime.append(" ");
                        textTime.append(sdfHouse.format(calCheckIn.getTime()));
                        textTime.append(" - ");
                        textTime.append(sdfHouse.format(calCheckOut.getTime()));
                    } else {
                        textTime.append(sdfDiffDay.format(calCheckIn.getTime()));
                        textTime.append(" - ");
                        textTime.append(sdfDiffDay.format(calCheckOut.getTime()));
                    }
                } else {
                    textTime.append(sdfDiffDay.format(calCheckIn.getTime()));
                    textTime.append(" - _");
                }

                // Set once, after the whole string is built, so a failure partway through never
                // shows a partial range.
                tvTime.setText(textTime.toString());
            } catch (Exception ex) {
                tvTime.setText("");
                MISACommon.handleException(ex);
            }
        }

    }
}
