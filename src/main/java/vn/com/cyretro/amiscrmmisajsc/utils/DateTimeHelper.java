package vn.com.cyretro.amiscrmmisajsc.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * Date ranges of the report periods. Each method returns {from, to}: from is the first day of the
 * period at 00:00:00.000 and to is its last day at 23:59:59.999, in the device's time zone. Weeks
 * run from Monday to Sunday, quarters are January-March, April-June, July-September and
 * October-December, and the half-years are January-June and July-December.
 */
public class DateTimeHelper {

    public static Date[] getToday() {
        Calendar calendar = Calendar.getInstance();
        return range(calendar, calendar);
    }

    public static Date[] getYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return range(calendar, calendar);
    }

    public static Date[] getThisWeek() {
        return week(Calendar.getInstance());
    }

    public static Date[] getLastWeek() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return week(calendar);
    }

    public static Date[] getThisMonth(Date date) {
        return months(calendarOf(date), 1);
    }

    public static Date[] getLastMonth(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -1);
        return months(calendar, 1);
    }

    public static Date[] getThisQuarter(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        return months(calendar, 3);
    }

    public static Date[] getLastQuarter(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) / 3 * 3);
        calendar.add(Calendar.MONTH, -3);
        return months(calendar, 3);
    }

    public static Date[] getThisYear(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        return months(calendar, 12);
    }

    public static Date[] getLastYear(Date date) {
        Calendar calendar = calendarOf(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.MONTH, Calendar.JANUARY);
        calendar.add(Calendar.YEAR, -1);
        return months(calendar, 12);
    }

    /**
     * First half of the given calendar's year. The calendar itself is not changed.
     */
    public static Date[] getSixMonthBefore(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.MONTH, Calendar.JANUARY);
        return months(start, 6);
    }

    /**
     * Second half of the given calendar's year. The calendar itself is not changed.
     */
    public static Date[] getSixMonthAfter(Calendar calendar) {
        Calendar start = (Calendar) calendar.clone();
        start.set(Calendar.DAY_OF_MONTH, 1);
        start.set(Calendar.MONTH, Calendar.JULY);
        return months(start, 6);
    }

    private static Calendar calendarOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Monday to Sunday of the week that holds the given day.
     */
    private static Date[] week(Calendar day) {
        Calendar start = (Calendar) day.clone();
        // Days since Monday: Monday 0 ... Sunday 6.
        int daysFromMonday = (start.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        start.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.DAY_OF_MONTH, 6);
        return range(start, end);
    }

    /**
     * count whole months from the first day of the start calendar's month.
     */
    private static Date[] months(Calendar start, int count) {
        Calendar first = (Calendar) start.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = (Calendar) first.clone();
        last.add(Calendar.MONTH, count);
        last.add(Calendar.DAY_OF_MONTH, -1);
        return range(first, last);
    }

    private static Date[] range(Calendar firstDay, Calendar lastDay) {
        Calendar from = (Calendar) firstDay.clone();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MILLISECOND, 0);
        Calendar to = (Calendar) lastDay.clone();
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);
        to.set(Calendar.MILLISECOND, 999);
        return new Date[]{from.getTime(), to.getTime()};
    }
}
