/*
 * Lays out a DayView with four events given in minutes of the day and checks where they land in a
 * 1000 px width. The first two overlap and share the width. The later, separate event gets more
 * width. The marker, tagged true, sets the last event top.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.timeline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DayViewTest {

    @Test
    public void overlappingEventsShareTheWidthAndTheMarkerSpansIt() {
        Context context = RuntimeEnvironment.getApplication();
        DayView dayView = new DayView(context);
        View first = new View(context);
        View second = new View(context);
        View later = new View(context);
        View marker = new View(context);
        marker.setTag(true);
        // 9:00–10:00 and 9:30–11:00 overlap, while 12:00–13:00 and the 14:00–14:05 marker stand
        // alone.
        dayView.setEventViews(Arrays.asList(first, second, later, marker), Arrays.asList(
                new DayView.EventTimeRange(9 * 60, 10 * 60),
                new DayView.EventTimeRange(9 * 60 + 30, 11 * 60),
                new DayView.EventTimeRange(12 * 60, 13 * 60),
                new DayView.EventTimeRange(14 * 60, 14 * 60 + 5)));
        // The width is exact and the height unspecified, so the view chooses its own height.
        dayView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        dayView.layout(0, 0, dayView.getMeasuredWidth(), dayView.getMeasuredHeight());

        assertTrue(first.getRight() <= second.getLeft());
        assertEquals(first.getWidth(), second.getWidth());
        assertTrue(later.getWidth() > first.getWidth() * 3 / 2);
        // The second event starts 30 of the first's 60 minutes later, so its top is half the
        // first's height lower.
        assertEquals(second.getTop() - first.getTop(), first.getHeight() / 2);
        assertTrue(marker.getWidth() > first.getWidth() * 3 / 2);
        assertEquals(marker.getTop(), dayView.getLastEventTop());
        // The one-hour event's height times 24 gives the measured height, so the view is a full
        // day of equal hours.
        assertEquals(24 * (later.getHeight()), dayView.getMeasuredHeight());
    }
}
