package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import java.util.Calendar;
import java.util.Date;

/**
 * @Class Name : PickerUtils
 * @Description : Day, month (1 to 12) and year of a date picked on CalendarPickerView, in the
 * device's time zone.
 */
public class PickerUtils {

    private PickerUtils() {
    }

    public static int getDay(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    private static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
