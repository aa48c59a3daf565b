/*
 * Shows a bottom sheet with a horizontal calendar around a given date; picking a day passes it to
 * the caller and closes the sheet. newInstance stores the start date and the listener in plain
 * fields, which must be set before the view is created. On the first onCreateView the layout is
 * inflated and bound, the title and calendar are set up, the start date is preselected, and half a
 * second later a request fetches the days that have activities. Those days are then marked on the
 * calendar. The request window runs from 30 days before the start date to 60 days after it.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.joda.time.DateTime;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar.Config;
import vn.com.cyretro.amiscrmmisajsc.customview.horizontalcalendar.HorizontalCalendar;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;

public class TimelineCalendarBottomSheet extends BottomSheetDialogFragment {
    /**
     * Caches the inflated layout so later onCreateView calls return the same view without binding
     * or setting up again.
     */
    private View view;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.calendar)
    HorizontalCalendar calendarView;
    private CalendarListener listener;
    /**
     * Raw date strings from the server, replaced on every successful response.
     */
    private ArrayList<String> listDayHaveData;
    private Calendar currentDate;
    /**
     * The date and the listener are kept only in fields, not in fragment arguments.
     */
    public static TimelineCalendarBottomSheet newInstance( Calendar currentDate, CalendarListener listener) {
        TimelineCalendarBottomSheet instace = new TimelineCalendarBottomSheet();
        instace.currentDate = currentDate;
        instace.listener = listener;
        return instace;
    }

    public interface CalendarListener {
        void onDateSelected(DateTime date);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, so the sheet uses the
        // BottomSheetDialog theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflation, binding and setup happen only on the first call.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_calendar_timeline, container, false);
            ButterKnife.bind(this, view);
            initRecyclerView();
        }
        return view;
    }

    /**
     * Loads the days that have activities and marks them on the calendar.
     */

    private void callServiceGetListDayHaveData() {
        try{
            Calendar cal = Calendar.getInstance();
            cal.setTime(currentDate.getTime());
            // Start of the request window, 30 days before the start date.
            cal.add(Calendar.DATE,-30);
            String dateStart = DateTimeUtils.convertDateToString(cal.getTime(),"yyyy-MM-dd");
            // Adding 90 to the start gives an end 60 days after the start date. Both ends are sent
            // in yyyy-MM-dd form.
            cal.add(Calendar.DATE,90);
            String dateEnd = DateTimeUtils.convertDateToString(cal.getTime(),"yyyy-MM-dd");
            // onBegin and onError do nothing, so a failed request simply leaves the calendar
            // unmarked.
            MainRouter.getInstance(getActivity(), "").getListDateHaveActivity(dateStart, dateEnd, new ResponeAmisCRM() {
                @Override
                public void onBegin() {

                }

                @Override
                public void onResult(String response) {
                    ResponseAPI responseAPI = new ResponseAPI(response);
                    // Captures the generic ArrayList<String> type so the JSON data can be parsed
                    // into a list of strings.
                    Type type = new TypeToken<ArrayList<String>>() {
                    }.getType();
                    if (responseAPI.isSuccessApi()) {
                        listDayHaveData = MISACommon.convertJsonStringToList(responseAPI.getData(), type);
                        // A null or empty list leaves the existing marks unchanged.
                        if(listDayHaveData != null && !listDayHaveData.isEmpty()){
                            List<DateTime> datesCustom = new ArrayList<DateTime>();
                            Calendar cal = Calendar.getInstance();
                            for (String date:listDayHaveData){
                                cal.setTime(DateTimeUtils.getDateFromString(date,"dd-MM-yyyy"));
                                // Dates come back as dd-MM-yyyy, unlike the request format. Each
                                // is parsed to a Date, and its millis become a Joda DateTime.
                                datesCustom.add(new DateTime(DateTimeUtils.getDateFromString(date,"dd-MM-yyyy").getTime()));
                            }
                            calendarView.renderCustomMarks(datesCustom);
                            // The new marks are handed over first, then updateMarks is called.
                            calendarView.updateMarks();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    /**
     * Initialises the view.
     */

    private void initRecyclerView() {
        try{
            // Starts with an empty list until the delayed request answers.
            listDayHaveData = new ArrayList<>();
            // Formats the start date as a full month name and year, then uppercases the first
            // character.
            tvTitle.setText(MISACommon.stringUpperFirstChar(DateTimeUtils.convertDateToString(currentDate.getTime(), "MMMM, yyyy")));
            setupCalendar();
            // The no-argument Handler posts to the current thread's looper, here the main thread,
            // so the request starts 500 ms after setup.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    callServiceGetListDayHaveData();
                }
            }, 500);

            // The preselection runs after setupCalendar has attached the listener.
            calendarView.setFirstDateSelect(new DateTime(currentDate.getTimeInMillis()));
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }

    private void setupCalendar(){
        try{
            calendarView.showOrHideTopContainer(false);
            calendarView.setHorizontalExpCalListener(new HorizontalCalendar.HorizontalExpCalListener() {
                @Override
                public void onCalendarScroll(DateTime dateTime) {
                    try{
                        Log.e("onCalendarScroll", dateTime.toString());
                        // On each scroll the title is replaced with the calendar's own title text.
                        tvTitle.setText(calendarView.getTitleText());
                    }catch (Exception e){
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onDateSelected(DateTime date) {
                    try {
                        Log.e("onCalendarSelected", date.toString());
                        // The caller is told before the sheet closes. If the listener throws,
                        // dismiss is skipped and the sheet stays open.
                        listener.onDateSelected(date);
                        dismiss();
                    }catch (Exception e){
                        MISACommon.handleException(e);
                    }
                }

                @Override
                public void onChangeViewPager(Config.ViewPagerType viewPagerType) {
                    // After the pager type changes, the calendar rebuilds its own title view.
                    calendarView.refreshTitleTextView();
                }

                // Direction changes from the pager are ignored.
                @Override
                public void onListenerViewPager(int direction) {
                }
            });
        }catch (Exception e){
            MISACommon.handleException(e);
        }
    }
}
