/*
 * Fills one row of an activity list from an OrderDetailData and reports taps on that row.
 * onCreateViewHolder inflates the row layout, and the ViewHolder binds its views once through view
 * binding. onBindViewHolder then writes the texts and icons each time RecyclerView reuses that
 * holder. The row's module type is compared against four ModuleTypeEnum values in turn, and the
 * first match decides which name, which time string and which icon are shown. The only state
 * shared across rows is the optional click callback given to the constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.binder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Date;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.databinding.ItemActivityDetailBinding;
import vn.com.cyretro.amiscrmmisajsc.enums.ModuleTypeEnum;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.mspack.recyclerview.ItemViewBinder;

/**
 * Binds one OrderDetailData row. The module type picks which name, time field and icon are shown.
 * Each branch sets ivDot, ivIcon, tvActivity and tvDateTime, clearing the date text when the time
 * field is empty.
 */
public class ItemActivityDetailBinder extends ItemViewBinder<OrderDetailData, ItemActivityDetailBinder.ViewHolder> {
    /**
     * Null when the one-argument constructor is used; taps are then ignored because the listener
     * checks for null before calling it.
     */
    private IClickCallback iCallback;

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull ItemActivityDetailBinder.ViewHolder holder, @NonNull OrderDetailData adapter) {
        // Set first as fallback text; each of the four module branches overwrites it with its own
        // name, so only a row whose module type matches none of them keeps the related-to text,
        // and such a row leaves the date, dot and icon views as the holder last had them.
        holder.binding.tvActivity.setText(adapter.getRelatedToIDText());
        holder.binding.tvName.setText(adapter.getOwnerIDText());
        // A fresh listener is attached on every bind so it captures this row's data; a reused
        // holder would otherwise report the item it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iCallback != null) {
                    iCallback.itemClick(adapter);
                }
            }
        });
        if (adapter.getModuleType() == ModuleTypeEnum.Mission.getType()) {
            if (!MISACommon.isNullOrEmpty(adapter.getEndTime())) {
                // Times are parsed with the pattern "yyyy-MM-dd'T'HH:mm:ss" and shown with
                // "dd/MM/yyyy, HH:mm", on the 24-hour clock, e.g. 13:05.
                Date date = DateTimeUtils.getDateFromString(adapter.getEndTime(), "yyyy-MM-dd'T'HH:mm:ss");
                holder.binding.tvDateTime.setText(DateTimeUtils.convertDateToString(date, "dd/MM/yyyy, HH:mm"));
                holder.binding.ivDot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvDateTime.setText("");
                holder.binding.ivDot.setVisibility(View.GONE);
            }
            holder.binding.tvActivity.setText(adapter.getMissionName());
            // Status ID 4 selects the checked task icon; any other status, including 0, selects
            // the not-done icon.
            if (adapter.getStatusID() == 4) {
                holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_task_check));
            } else {
                holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_task_check_not_done));
            }
        } else if (adapter.getModuleType() == ModuleTypeEnum.Call.getType()) {
            if (!MISACommon.isNullOrEmpty(adapter.getCallStart())) {
                Date date = DateTimeUtils.getDateFromString(adapter.getCallStart(), "yyyy-MM-dd'T'HH:mm:ss");
                holder.binding.tvDateTime.setText(DateTimeUtils.convertDateToString(date, "dd/MM/yyyy, HH:mm"));
                holder.binding.ivDot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvDateTime.setText("");
                holder.binding.ivDot.setVisibility(View.GONE);
            }
            holder.binding.tvActivity.setText(adapter.getCallName());
            // call type 1 shows a done / not-done icon, other types show the incoming icon
            if (adapter.getCallTypeID() == 1) {
                if (adapter.isCallDone()) {
                    holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_line_phone_outgoing));
                } else {
                    holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_line_phone_gray));
                }
            } else {
                holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_line_phone_in));
            }
        } else if (adapter.getModuleType() == ModuleTypeEnum.Event.getType()) {
            // Here only the dot depends on the empty check; the date text below is formatted from
            // eventStart whether or not it is empty.
            if (!MISACommon.isNullOrEmpty(adapter.getEventStart())) {
                holder.binding.ivDot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.ivDot.setVisibility(View.GONE);
            }
            // isDate chooses between the calendar-event icon and the calendar-time icon.
            if (adapter.isDate()) {
                holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_calendar_event));
            } else {
                holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_calendar_time));
            }
            holder.binding.tvDateTime.setText(DateTimeUtils.convertDateToString(DateTimeUtils.getDateFromString(adapter.getEventStart(), "yyyy-MM-dd'T'HH:mm:ss"), "dd/MM/yyyy, HH:mm"));
            holder.binding.tvActivity.setText(adapter.getEventName());
        } else if (adapter.getModuleType() == ModuleTypeEnum.Route.getType()) {
            if (!MISACommon.isNullOrEmpty(adapter.getCheckInTime())) {
                Date date2 = DateTimeUtils.getDateFromString(adapter.getCheckInTime(), "yyyy-MM-dd'T'HH:mm:ss");
                holder.binding.tvDateTime.setText(DateTimeUtils.convertDateToString(date2, "dd/MM/yyyy, HH:mm"));
                holder.binding.ivDot.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tvDateTime.setText("");
                holder.binding.ivDot.setVisibility(View.GONE);
            }
            holder.binding.tvActivity.setText(adapter.getActivityName());
            // Route rows always get the map pin icon, whatever their data.
            holder.binding.ivIcon.setImageDrawable(holder.itemView.getContext().getDrawable(R.drawable.ic_line_map_pin));
        }

    }

    private Context context;


    @NonNull
    @Override
    public ItemActivityDetailBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout's own layout params are applied.
        View positiveView = inflater.inflate(R.layout.item_activity_detail, parent, false);
        return new ViewHolder(positiveView);
    }

    /**
     * Leaves the click callback null, so rows built by this binder do not respond to taps.
     */
    public ItemActivityDetailBinder(Context context) {
        this.context = context;
    }

    public ItemActivityDetailBinder(Context context, IClickCallback iCallback) {
        this.context = context;
        this.iCallback = iCallback;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initializers run after super(itemView) returns, so itemView is already set here
         * and each holder looks up its views only once.
         */
        private final ItemActivityDetailBinding binding = ItemActivityDetailBinding.bind(itemView);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the OrderDetailData of the tapped row, as captured when that row was last bound.
     */
    public interface IClickCallback {
        void itemClick(OrderDetailData model);
    }
}
