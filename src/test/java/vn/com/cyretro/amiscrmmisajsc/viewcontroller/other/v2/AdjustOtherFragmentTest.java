/*
 * Checks the menu editor's drag and pin behaviour by sending raw touch events to its list inside a
 * bare activity with a tall screen, so that at least eight rows can be laid out at once. setUp
 * adds the fragment and pumps the main looper until eight rows are attached; drag then presses,
 * holds, moves in ten steps and releases, pausing afterwards for the presenter's work off the main
 * thread. rows renders the first eight adapter items as names, a star marking the pinned ones, and
 * the tests compare that string with the expected order.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.adapter.AdjustMoreAdapter;

/**
 * The menu editor: rows are dragged (long press, move, release) to reorder the pinned modules; a drag
 * that would pin a fifth module is taken back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class AdjustOtherFragmentTest {

    /**
     * List of the editor; drag and rows work on its layout manager and adapter.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The callback is left empty because the tests read the adapter and the shown views
        // directly.
        AdjustOtherFragment fragment = AdjustOtherFragment.newInstance((menu, changes) -> {
        });
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        list = fragment.requireView().findViewById(R.id.rcvListMore);
        // Waits at most 300 rounds, each a 10 ms real sleep plus 20 ms of looper time, for eight
        // attached rows; rows() and drag need them, and the loop gives up silently if they never
        // come.
        for (int i = 0; i < 300 && list.getChildCount() < 8; i++) {
            Thread.sleep(10);
            idleFor(20);
        }
    }

    /**
     * Advances Robolectric's paused main looper clock and runs everything due within that span.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Example: a selected item named Worktable becomes "Worktable*", an unselected Product stays
     * "Product"; the first eight entries are returned as a view of the list.
     */
    private List<String> rows() {
        List<String> names = new ArrayList<>();
        for (MenuDetailObject item : ((AdjustMoreAdapter) list.getAdapter()).getData()) {
            names.add(item.getNameField() + (item.isSelect() ? "*" : ""));
        }
        // subList throws if the adapter holds fewer than eight items.
        return names.subList(0, 8);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string, used
     * to find an error message or counter anywhere on screen.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Drags the row at adapter position from onto the row at position to; both must be attached,
     * or findViewByPosition returns null and the drag fails.
     */
    private void drag(int from, int to) throws InterruptedException {
        View row = list.getLayoutManager().findViewByPosition(from);
        View target = list.getLayoutManager().findViewByPosition(to);
        float x = row.getWidth() / 2f;
        float startY = row.getTop() + row.getHeight() / 2f;
        // Moves by the distance between the two rows' tops plus 5 px past it in the direction of
        // travel; e.g. rows 100 px tall, dragging 3 to 2 gives endY = startY - 105.
        float endY = startY + target.getTop() - row.getTop() + (to < from ? -5 : 5);
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, startY, 0));
        // Holds the press for a second of looper time before moving, so it counts as a long press
        // that starts the drag.
        idleFor(1000);
        for (int step = 1; step <= 10; step++) {
            // Ten evenly spaced moves; in the example above each step goes up 10.5 px.
            float y = startY + (endY - startY) * step / 10;
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
            idleFor(30);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, endY, 0));
        idleFor(1000);
        // The presenter checks the drop off the main thread, which takes longer on a busy machine.
        Thread.sleep(1000);
        idleFor(100);
    }

    @Test
    public void aPinnedModuleDraggedAboveAnotherTakesItsPlace() throws InterruptedException {
        // Positions 0 and 5 are the two section labels, which carry no star; the four starred rows
        // between them are the pinned modules.
        assertEquals("[Đã ghim, Worktable*, SaleOrder*, Account*, Opportunity*, Khác, Product, Lead]", rows().toString());
        drag(3, 2);
        assertEquals("[Đã ghim, Worktable*, Account*, SaleOrder*, Opportunity*, Khác, Product, Lead]", rows().toString());
    }

    @Test
    public void aFifthPinnedModuleIsDraggedBack() throws InterruptedException {
        // Product at position 6 is dragged above the second label, into a pinned part that already
        // holds four.
        drag(6, 5);
        assertEquals("[Đã ghim, Worktable*, SaleOrder*, Account*, Opportunity*, Khác, Product, Lead]", rows().toString());
        String message = list.getContext().getString(R.string.adjust_error_pined);
        // The refused move must also show the pin error text somewhere on the screen.
        assertTrue(shows(list.getRootView(), message));
    }

    @Test
    public void unpinningTheFirstPinnedModuleCountsThePinsLeft() throws InterruptedException {
        // Clicks the pin control of the first pinned module, Worktable at position 1.
        list.getLayoutManager().findViewByPosition(1).findViewById(R.id.viewPin).performClick();
        // The presenter finds the boundary off the main thread.
        for (int i = 0; i < 300 && rows().get(1).equals("Worktable*"); i++) {
            Thread.sleep(10);
            idleFor(20);
        }
        idleFor(100);
        // Worktable drops below the second label as an unpinned row, and the three remaining pins
        // move up.
        assertEquals("[Đã ghim, SaleOrder*, Account*, Opportunity*, Khác, Worktable, Product, Lead]", rows().toString());
        // The counter text must now read three of four.
        assertTrue(shows(list.getRootView(), "(3/4)"));
    }
}
