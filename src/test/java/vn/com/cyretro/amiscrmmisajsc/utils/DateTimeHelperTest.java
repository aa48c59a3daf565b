/*
 * Checks the date ranges returned by DateTimeHelper. Each result is a start and an end, running
 * from 00:00:00.000 on the first day to 23:59:59.999 on the last. Fixed dates come from day() and
 * are compared as formatted text. The week, today and yesterday ranges depend on the clock, so
 * they are checked by whether they contain the current time, by weekday and by adjacency.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeHelperTest {

    /**
     * Milliseconds are included so that a .999 end is checked exactly. The default time zone is
     * the same one that Calendar.getInstance uses in day().
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes every field, milliseconds included, so each input sits at exactly
        // 15:30:10.000, a time the helpers must reset. The month argument is the zero-based
        // Calendar constant.
        calendar.clear();
        calendar.set(year, month, dayOfMonth, 15, 30, 10);
        return calendar.getTime();
    }

    private static void assertRange(String from, String to, Date[] range) {
        assertEquals(from, FORMAT.format(range[0]));
        assertEquals(to, FORMAT.format(range[1]));
    }

    @Test
    public void monthsRunFromTheFirstToTheLastDayIncludingLeapFebruary() {
        assertRange("2024-03-01 00:00:00.000", "2024-03-31 23:59:59.999", DateTimeHelper.getThisMonth(day(2024, Calendar.MARCH, 31)));
        // From 31 March 2024, last month is February, which ends on the 29th in that leap year, so
        // the day of the month is not carried over.
        assertRange("2024-02-01 00:00:00.000", "2024-02-29 23:59:59.999", DateTimeHelper.getLastMonth(day(2024, Calendar.MARCH, 31)));
        // Going back from January crosses into December of the previous year.
        assertRange("2023-12-01 00:00:00.000", "2023-12-31 23:59:59.999", DateTimeHelper.getLastMonth(day(2024, Calendar.JANUARY, 15)));
    }

    @Test
    public void quartersAreCalendarQuartersAndTheLastOneMayBeInThePreviousYear() {
        // 20 May falls in the second quarter (April to June), so the last quarter is January to
        // March. From 2 February the last quarter is the fourth quarter of 2023.
        assertRange("2024-04-01 00:00:00.000", "2024-06-30 23:59:59.999", DateTimeHelper.getThisQuarter(day(2024, Calendar.MAY, 20)));
        assertRange("2024-01-01 00:00:00.000", "2024-03-31 23:59:59.999", DateTimeHelper.getLastQuarter(day(2024, Calendar.MAY, 20)));
        assertRange("2023-10-01 00:00:00.000", "2023-12-31 23:59:59.999", DateTimeHelper.getLastQuarter(day(2024, Calendar.FEBRUARY, 2)));
    }

    @Test
    public void yearsAndHalfYears() {
        assertRange("2024-01-01 00:00:00.000", "2024-12-31 23:59:59.999", DateTimeHelper.getThisYear(day(2024, Calendar.AUGUST, 8)));
        assertRange("2023-01-01 00:00:00.000", "2023-12-31 23:59:59.999", DateTimeHelper.getLastYear(day(2024, Calendar.AUGUST, 8)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day(2024, Calendar.AUGUST, 8));
        // For 8 August, getSixMonthBefore gives January to June and getSixMonthAfter gives July to
        // December, the two halves of the calendar's year.
        assertRange("2024-01-01 00:00:00.000", "2024-06-30 23:59:59.999", DateTimeHelper.getSixMonthBefore(calendar));
        assertRange("2024-07-01 00:00:00.000", "2024-12-31 23:59:59.999", DateTimeHelper.getSixMonthAfter(calendar));
        // The caller's calendar is left as it was.
        assertEquals(Calendar.AUGUST, calendar.get(Calendar.MONTH));
        assertEquals(8, calendar.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void weeksRunFromMondayToSundayAndHoldToday() {
        Date now = new Date();
        Date[] thisWeek = DateTimeHelper.getThisWeek();
        Calendar from = Calendar.getInstance();
        from.setTime(thisWeek[0]);
        Calendar to = Calendar.getInstance();
        to.setTime(thisWeek[1]);
        assertEquals(Calendar.MONDAY, from.get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, to.get(Calendar.DAY_OF_WEEK));
        // The current time must lie inside this week's range, ends included.
        assertTrue(!now.before(thisWeek[0]) && !now.after(thisWeek[1]));

        Date[] lastWeek = DateTimeHelper.getLastWeek();
        // Last week must end 1 ms before this week starts, within a tolerance of one hour
        // (3,600,000 ms), such as a daylight-saving change between the weeks would give.
        assertEquals(thisWeek[0].getTime() - 1, lastWeek[1].getTime(), 3_600_000L);
    }

    @Test
    public void todayAndYesterdayAreWholeDays() {
        Date[] today = DateTimeHelper.getToday();
        Date[] yesterday = DateTimeHelper.getYesterday();
        Date now = new Date();
        assertTrue(!now.before(today[0]) && !now.after(today[1]));
        assertTrue(FORMAT.format(today[0]).endsWith("00:00:00.000"));
        assertTrue(FORMAT.format(yesterday[1]).endsWith("23:59:59.999"));
        // Yesterday must end 1 ms before today starts, within the same one-hour tolerance.
        assertEquals(today[0].getTime() - 1, yesterday[1].getTime(), 3_600_000L);
    }
}
