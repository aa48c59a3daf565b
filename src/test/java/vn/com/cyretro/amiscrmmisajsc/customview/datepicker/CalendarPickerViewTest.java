/*
 * Checks how CalendarPickerView builds its selection when set up with a year, a mode, weekdays to
 * deactivate and the first selected dates, in that order. Dates are built at midnight in 2024 and
 * compared as day/month strings made by PickerUtils. One test covers a range that skips Sundays;
 * the other covers a single date with no weekday blocked.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;

@RunWith(RobolectricTestRunner.class)
public class CalendarPickerViewTest {

    private static Date day(int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, so each date is midnight and equal dates compare
        // equal.
        calendar.clear();
        calendar.set(2024, month, dayOfMonth);
        return calendar.getTime();
    }

    private static List<String> days(List<Date> dates) {
        List<String> days = new ArrayList<>();
        for (Date date : dates) {
            // The expected strings such as 8/3 show getMonth counting months from 1.
            days.add(PickerUtils.getDay(date) + "/" + PickerUtils.getMonth(date));
        }
        return days;
    }

    private static CalendarPickerView newPicker() {
        // The picker gets a context wrapped in the app theme.
        return new CalendarPickerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.CRMBlueDefault), null);
    }

    /**
     * As the filter's date sheet builds it: a year, init → mode → deactivated days → selection.
     */
    @Test
    public void aRangeSkipsTheDeactivatedWeekdaysAndTheLastDayCanBePicked() {
        CalendarPickerView picker = newPicker();
        picker.init(day(Calendar.JANUARY, 1), day(Calendar.DECEMBER, 31), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.RANGE)
                .withDeactivateDates(Collections.singletonList(Calendar.SUNDAY))
                .withSelectedDates(Arrays.asList(day(Calendar.MARCH, 8), day(Calendar.MARCH, 12)));
        // 10 March 2024 is a Sunday.
        assertEquals(Arrays.asList("8/3", "9/3", "11/3", "12/3"), days(picker.getSelectedDates()));
        // 17 March 2024 is also a Sunday, so it cannot be picked and selectDate returns false.
        assertFalse(picker.selectDate(day(Calendar.MARCH, 17)));
        // 31 December is the end date passed to init and can be picked. With a full range already
        // chosen, picking it starts a new selection that holds only that day.
        assertTrue(picker.selectDate(day(Calendar.DECEMBER, 31)));
        assertEquals(Collections.singletonList("31/12"), days(picker.getSelectedDates()));
    }

    @Test
    public void withoutDeactivatedDaysASingleDateIsKept() {
        CalendarPickerView picker = newPicker();
        // Calendar weekdays run from 1 (Sunday) to 7 (Saturday), so 8 deactivates no day and the
        // Sundays 10 and 17 March stay selectable.
        picker.init(day(Calendar.JANUARY, 1), day(Calendar.DECEMBER, 31), new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.SINGLE)
                .withDeactivateDates(Collections.singletonList(8))
                .withSelectedDate(day(Calendar.MARCH, 10));
        assertEquals(Collections.singletonList("10/3"), days(picker.getSelectedDates()));
        // In SINGLE mode a new pick replaces the earlier date instead of adding to it.
        assertTrue(picker.selectDate(day(Calendar.MARCH, 17)));
        assertEquals(Collections.singletonList("17/3"), days(picker.getSelectedDates()));
    }
}
