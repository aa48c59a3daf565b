package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import android.content.Context;
import android.util.AttributeSet;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * @Class Name : CalendarPickerView
 * @Description : Month list for picking a date or a range, done by the times-square library's
 * CalendarPickerView (com.squareup:android-times-square). On top of it: init takes the last day
 * itself (the library's end date is exclusive), and withDeactivateDates turns off days of the
 * week (Calendar.DAY_OF_WEEK values, 1 Sunday to 7 Saturday); such days are greyed and cannot be
 * picked.
 */
public class CalendarPickerView extends com.squareup.timessquare.CalendarPickerView {

    private final List<Integer> deactivateDays = new ArrayList<>();
    private Date minDate;
    private Date lastDate;
    private SelectionMode selectionMode = SelectionMode.SINGLE;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDateSelectableFilter(date -> !deactivateDays.contains(dayOfWeek(date)));
    }

    /**
     * Shows minDate to lastDate, both included, in SINGLE mode with nothing deactivated. Month
     * titles and weekday names follow the device locale; dateFormat is not used for them.
     */
    public FluentInitializer init(Date minDate, Date lastDate, SimpleDateFormat dateFormat) {
        this.minDate = minDate;
        this.lastDate = lastDate;
        deactivateDays.clear();
        selectionMode = SelectionMode.SINGLE;
        initRange();
        return new FluentInitializer();
    }

    private void initRange() {
        Calendar end = Calendar.getInstance();
        end.setTime(lastDate);
        end.add(Calendar.DAY_OF_MONTH, 1);
        super.init(minDate, end.getTime(), Locale.getDefault());
    }

    /**
     * The last day given to init.
     */
    public Date getLastDate() {
        return lastDate;
    }

    private static int dayOfWeek(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public class FluentInitializer extends com.squareup.timessquare.CalendarPickerView.FluentInitializer {

        FluentInitializer() {
            CalendarPickerView.this.super();
        }

        @Override
        public FluentInitializer inMode(SelectionMode mode) {
            selectionMode = mode;
            super.inMode(mode);
            return this;
        }

        /**
         * The month cells are rebuilt with these days turned off; the mode is kept, selections
         * come after this call.
         */
        public FluentInitializer withDeactivateDates(List<Integer> deactivateDates) {
            deactivateDays.clear();
            deactivateDays.addAll(deactivateDates);
            initRange();
            super.inMode(selectionMode);
            return this;
        }

        @Override
        public FluentInitializer withSelectedDate(Date selectedDate) {
            super.withSelectedDate(selectedDate);
            return this;
        }

        @Override
        public FluentInitializer withSelectedDates(Collection<Date> selectedDates) {
            super.withSelectedDates(selectedDates);
            return this;
        }
    }
}
