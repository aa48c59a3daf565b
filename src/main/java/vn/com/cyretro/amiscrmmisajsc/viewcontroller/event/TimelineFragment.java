/*
 * Shows one day's events. setData keeps a deep copy of a JSON array of events,
 * processDataToTimeline keeps the events that touch the shown date, and processDataAllDay splits
 * them into header rows and timed blocks, clipping events that cross midnight to this day. The two
 * process methods then fill the header RecyclerView and the DayView. Processing runs at once
 * between onResume and onStop; otherwise the day list is cleared so the next onResume redoes it.
 * newInstance must store the listener before initView runs, because initTimelineView hands it to
 * the DayView only once.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.base.BaseFragment;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.timeline.DayView;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.event.adapter.TimelineAllDayAdapter;

public class TimelineFragment extends BaseFragment {

    @BindView(R.id.lnAllDay)
    LinearLayout lnAllDay;
    @BindView(R.id.rcvAllDay)
    RecyclerView rcvAllDay;
    @BindView(R.id.scrollViewTimeline)
    ScrollView scrollViewTimeline;
    @BindView(R.id.dayViewTimeline)
    DayView dayViewTimeline;

    /**
     * The day being shown; isSameDay compares it by calendar day only, while the spanning-event
     * test in processDataToTimeline uses its exact instant.
     */
    private Calendar date;
    /**
     * Deep copy taken in setData. processDataAllDay rewrites EventStart and EventEnd on these
     * objects, so the caller's array keeps its original times.
     */
    private JsonArray data;
    private DayView.DayViewListener dayViewListener;
    /**
     * Events that touch the shown date. onResume also reads an empty list as a sign that
     * processing is needed.
     */
    private ArrayList<JsonObject> listEventInCurrentDate;
    /**
     * Events flagged IsDate, or running from before the shown date to after it, listed in the
     * header.
     */
    private ArrayList<JsonObject> listEventAllDay;
    /**
     * Timed events, with times clipped to the shown day, laid out on the DayView.
     */
    private ArrayList<JsonObject> listEvent;
    private TimelineAllDayAdapter allDayAdapter;
    /**
     * This is true between onResume and onStop. While it is false, setData stores the copy and
     * empties the day list, and onResume processes it later.
     */
    boolean isRunning;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timeline;
    }

    /**
     * Builds the timeline first, then creates the three lists. Until this runs the lists are null,
     * and onResume and setData check for that.
     */
    @Override
    public void initView(View view) {
        try {
            initTimelineView();
            listEventInCurrentDate = new ArrayList<>();
            listEventAllDay = new ArrayList<>();
            listEvent = new ArrayList<>();
            initRecyclerViewAllDay();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Init rcv All day --> UI: header
     * */
    private void initRecyclerViewAllDay() {
        try {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcvAllDay.setLayoutManager(layoutManager);
            allDayAdapter = new TimelineAllDayAdapter(getActivity(), allDayItemListener);
            ArrayList<JsonObject> list = new ArrayList<>();
            allDayAdapter.setData(list);
            rcvAllDay.setAdapter(allDayAdapter);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Mở form xem chi tiết
     * input: item --> sự kiện được chạm
     * */
    private TimelineAllDayAdapter.ItemListener allDayItemListener = new TimelineAllDayAdapter.ItemListener() {

        @Override
        public void onClickItem(JsonObject item) {
            try {
                ParamDetail paramDetail = new ParamDetail(EModule.Event.name(), item.get(EFieldParam.ID.name()).getAsInt(), 0);

                DetailActivity.newInstance(getActivity(), paramDetail);
            } catch (Exception e) {
                try {
                    MISACommon.handleException(e);
                } catch (Exception e1) {
                    MISACommon.handleException(e1);
                }
            }
        }
    };

    /*
     * Init view Timeline
     * */
    private void initTimelineView() {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);

            List<View> hourLabelViews = new ArrayList<>();

            for (int i = dayViewTimeline.getStartHour(); i <= dayViewTimeline.getEndHour(); i++) {
                calendar.set(Calendar.HOUR_OF_DAY, i);
                TextView label = (TextView) getLayoutInflater().inflate(R.layout.timeline_hour_layout, dayViewTimeline, false);
                label.setText(DateTimeUtils.convertDateToString(calendar.getTime(), "HH:mm"));
                hourLabelViews.add(label);
            }

            dayViewTimeline.setHourLabelViews(hourLabelViews);
            dayViewTimeline.setDayViewListener(dayViewListener);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Kiểm tra 2 ngày có giống nhau không
     * input: calendar1, calendar2 --> 2 giá trị cần so sánh
     * */
    private boolean isSameDay(Calendar calendar1, Calendar calendar2) {
        String date1 = DateTimeUtils.convertDateToString(calendar1.getTime(), "dd/MM/yyyy");
        String date2 = DateTimeUtils.convertDateToString(calendar2.getTime(), "dd/MM/yyyy");
        return date1.equalsIgnoreCase(date2);
    }

    /*
     * Khởi tạo fragment
     * input: date --> thời gian được hiển thị
     *        dayViewListener --> listener gắn cho DayView
     * */
    public static TimelineFragment newInstance(Calendar date, DayView.DayViewListener dayViewListener) {
        TimelineFragment f = new TimelineFragment();

        f.setDate(date);
        f.dayViewListener = dayViewListener;
        return f;
    }

    /*
     * Đưa các sự kiện cả ngày lên đầu UI
     * */
    private void processAddEventAllDay() {
        try {
            allDayAdapter.setData(listEventAllDay);
            allDayAdapter.notifyDataSetChanged();
            lnAllDay.setVisibility(listEventAllDay.isEmpty() ? View.GONE : View.VISIBLE);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Cập nhật list sự kiện trong ngày lên timeline
     * */
    private void processAddEventToTimeline() {
        try {
            // init view
            ArrayList<View> eventViews = new ArrayList<>();
            ArrayList<DayView.EventTimeRange> eventTimes = new ArrayList<>();
            for (JsonObject event : listEvent) {
                // init view
                View view = getLayoutInflater().inflate(R.layout.timeline_event_layout, dayViewTimeline, false);
                ((TextView) view.findViewById(R.id.event_title)).setText(StringUtils.getStringValue(event, EFieldParam.EventName.name()));
                ((TextView) view.findViewById(R.id.event_location)).setText(StringUtils.getStringValue(event, EFieldParam.Place.name()));
                // click event
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MISACommon.disableView(view);
                            ParamDetail paramDetail = new ParamDetail(EModule.Event.name(), event.get(EFieldParam.ID.name()).getAsInt(), 0);

                            DetailActivity.newInstance(getActivity(), paramDetail);
                        } catch (Exception e1) {
                            MISACommon.handleException(e1);
                        }
                    }
                });
                eventViews.add(view);
                // add time to event
                String eventStart = event.get(EFieldParam.EventStart.name()).getAsString();
                String eventEnd = event.get(EFieldParam.EventEnd.name()).getAsString();
                // start
                Calendar startTime = Calendar.getInstance();
                startTime.setTime(DateTimeUtils.getDateFromString(eventStart).toDate());
                // end
                Calendar endTime = Calendar.getInstance();
                endTime.setTime(DateTimeUtils.getDateFromString(eventEnd).toDate());
                // update time
                int startMinutes = startTime.get(Calendar.HOUR_OF_DAY) * 60 + startTime.get(Calendar.MINUTE);
                // Duration in whole minutes; integer division drops leftover seconds.
                int endMinutes = (int) (startMinutes + ((endTime.getTimeInMillis() - startTime.getTimeInMillis()) / (60 * 1000)));
                eventTimes.add(new DayView.EventTimeRange(startMinutes, endMinutes));
            }
            dayViewTimeline.setEventViews(eventViews, eventTimes);
            // actual time
            Calendar today = Calendar.getInstance();
            // kiểm tra xem ngày đang hiển thị có phải ngày hiện tại không
            if (isSameDay(today, date)) {
                // Shown only when the displayed day is today: a marker for the current time is
                // added to the same lists, and the lists are passed to the DayView again.
                View view = getLayoutInflater().inflate(R.layout.timeline_today_current_hour_layout, dayViewTimeline, false);
                view.setTag(true); // đây là view thời gian hiện tại
                eventViews.add(view);
                // time
                int startMinutes = today.get(Calendar.HOUR_OF_DAY) * 60 + today.get(Calendar.MINUTE);
                // The marker is five minutes tall; at 14:20 it covers 860 to 865.
                eventTimes.add(new DayView.EventTimeRange(startMinutes, startMinutes + 5));
                // set data
                dayViewTimeline.setEventViews(eventViews, eventTimes);
                // focus view to event
                Handler handler = new Handler();
                // The 150 ms delay gives the DayView time to lay out before its last event top is
                // read. The marker is the last view added.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewTimeline.smoothScrollTo(0, dayViewTimeline.getLastEventTop());
                    }
                }, 150);
            } else {
                dayViewTimeline.setEventViews(eventViews, eventTimes);
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Xử lý dữ liệu để hiển thị lên timeline (lọc list item luôn luôn trong ngày)
     * */
    private void processDataAllDay() {
        try {
            // check date event
            for (JsonObject jsonObject : listEventInCurrentDate) {
                // event is event all day
                if (!jsonObject.get(EFieldParam.IsDate.name()).isJsonNull() && jsonObject.get(EFieldParam.IsDate.name()).getAsBoolean()) {
                    listEventAllDay.add(jsonObject);
                } else {
                    String eventStart1 = jsonObject.get(EFieldParam.EventStart.name()).getAsString();
                    String eventEnd1 = jsonObject.get(EFieldParam.EventEnd.name()).getAsString();
                    // start
                    Calendar calEventStart = Calendar.getInstance();
                    calEventStart.setTime(DateTimeUtils.getDateFromString(eventStart1).toDate());
                    // end
                    Calendar calEventEnd = Calendar.getInstance();
                    calEventEnd.setTime(DateTimeUtils.getDateFromString(eventEnd1).toDate());
                    // so sánh thời gian start và end của item với ngày đang hiển thị
                    if (!isSameDay(calEventStart, calEventEnd)) {
                        // bắt đầu trong ngày, kết thúc ngày khác
                        if (isSameDay(calEventStart, date)) {
                            // The start is written back unchanged in the same offset pattern, so
                            // both fields share one format.
                            jsonObject.addProperty(EFieldParam.EventStart.name(), DateTimeUtils.convertDateToString(calEventStart.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            calEventStart.set(Calendar.HOUR_OF_DAY, 23);
                            calEventStart.set(Calendar.MINUTE, 59);
                            jsonObject.addProperty(EFieldParam.EventEnd.name(), DateTimeUtils.convertDateToString(calEventStart.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            listEvent.add(jsonObject);
                        } else if (isSameDay(calEventEnd, date)) {
                            // The new start is midnight of the end's own day, which here is the
                            // shown date.
                            calEventStart.setTime(calEventEnd.getTime());
                            calEventStart.set(Calendar.HOUR_OF_DAY, 0);
                            calEventStart.set(Calendar.MINUTE, 0);
                            jsonObject.addProperty(EFieldParam.EventStart.name(), DateTimeUtils.convertDateToString(calEventStart.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            jsonObject.addProperty(EFieldParam.EventEnd.name(), DateTimeUtils.convertDateToString(calEventEnd.getTime(), "yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
                            listEvent.add(jsonObject);
                        } else {
                            listEventAllDay.add(jsonObject);
                        }
                    } else {
                        listEvent.add(jsonObject);
                    }
                }
            }
            // add event all day
            processAddEventAllDay();
            // add event to timeline
            processAddEventToTimeline();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Xử lý dữ liệu (start, end)
     * */
    private void processDataToTimeline() {
        try {
            if (data != null) {
                // clear list
                listEventInCurrentDate.clear();
                listEventAllDay.clear();
                listEvent.clear();
                // process data
                for (JsonElement event : data) {
                    // Each element must be a JSON object, or the cast throws and the pass stops.
                    JsonObject jsonObject = (JsonObject) event;
                    String eventStart = jsonObject.get(EFieldParam.EventStart.name()).getAsString();
                    String eventEnd = jsonObject.get(EFieldParam.EventEnd.name()).getAsString();
                    // start
                    Calendar startTime = Calendar.getInstance();
                    startTime.setTime(DateTimeUtils.getDateFromString(eventStart).toDate());
                    // end
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTime(DateTimeUtils.getDateFromString(eventEnd).toDate());
                    // so sánh xem có trong current ngày không
                    if (isSameDay(startTime, date) || isSameDay(endTime, date) || (startTime.getTimeInMillis() <= date.getTimeInMillis() && date.getTimeInMillis() <= endTime.getTimeInMillis())) {
                        listEventInCurrentDate.add(jsonObject);
                    }
                }
                // check again
                processDataAllDay();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void initData() {

    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        // Processing runs only while the list is empty, that is on first resume, after new data
        // arrived while stopped, or for a day with no matching events.
        if (listEventInCurrentDate != null && listEventInCurrentDate.isEmpty()) {
            processDataToTimeline();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        isRunning = false;
    }

    /*
     * Setter
     * */
    public void setData(JsonArray data) {
        try {
            this.data = data.deepCopy();
            if (isRunning) {
                // While running, the new data is drawn at once.
                processDataToTimeline();
            } else if (listEventInCurrentDate != null) {
                // While stopped, the day list is emptied so the next onResume reprocesses the new
                // data.
                listEventInCurrentDate.clear();
            }
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /*
     * Getter
     * */
    public JsonArray getData() {
        return data;
    }

    public Calendar getDate() {
        return date;
    }
}
