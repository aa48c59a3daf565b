/*
 * Shows the timeline's calendar sheet for today on the main screen and checks its title and day
 * picking. The test finds the shown month's page in the calendar's pager and taps the cell reading
 * 20. It then checks that the callback got that day of this month and that the sheet closed.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.DateTimeUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * The calendar sheet of the activity timeline, shown on the main screen as the timeline's calendar
 * button shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineCalendarBottomSheetTest {
    /**
     * Started before each test; stopped after only if starting succeeded.
     */
    private AppSession session;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    @Test
    public void theSheetShowsItsMonthAndADayTappedIsHandedBackAndClosesIt() {
        MainScreen main = MainScreen.open();
        Calendar today = Calendar.getInstance();
        AtomicReference<DateTime> picked = new AtomicReference<>();
        // The callback stores the chosen date for the assertions below.
        TimelineCalendarBottomSheet sheet = TimelineCalendarBottomSheet.newInstance(today, picked::set);
        sheet.show(main.activity.getSupportFragmentManager(), sheet.getTag());
        AppSession.await(() -> sheet.getView() != null);

        // The title is today's month and year, formatted as "MMMM, yyyy" with its first letter
        // upper-cased.
        assertEquals(MISACommon.stringUpperFirstChar(DateTimeUtils.convertDateToString(today.getTime(), "MMMM, yyyy")),
                ((TextView) sheet.getView().findViewById(R.id.tvTitle)).getText().toString());
        // The calendar's second child is taken to be its month pager.
        ViewPager pages = (ViewPager) ((ViewGroup) sheet.getView().findViewById(R.id.calendar)).getChildAt(1);
        View day = null;
        for (int i = 0; i < pages.getChildCount() && day == null; i++) {
            // Pager pages are tagged with their position, so the page tagged with the current item
            // is the month on screen.
            if (Integer.valueOf(pages.getCurrentItem()).equals(pages.getChildAt(i).getTag())) {
                ViewGroup month = (ViewGroup) pages.getChildAt(i);
                // The first seven children of the month page are not searched; day 20 exists in
                // every month.
                for (int cell = 7; cell < month.getChildCount() && day == null; cell++) {
                    if ("20".contentEquals(((TextView) month.getChildAt(cell).findViewById(R.id.text)).getText())) {
                        day = month.getChildAt(cell);
                    }
                }
            }
        }
        assertNotNull(day);
        Views.click(day, 0);
        AppSession.settle(300);
        assertNotNull(picked.get());
        assertEquals(20, picked.get().getDayOfMonth());
        // Calendar months count from 0 and Joda months from 1: May is 4 + 1 = 5.
        assertEquals(today.get(Calendar.MONTH) + 1, picked.get().getMonthOfYear());
        // Picking a day is expected to dismiss the sheet.
        assertFalse(sheet.isAdded());
    }
}
