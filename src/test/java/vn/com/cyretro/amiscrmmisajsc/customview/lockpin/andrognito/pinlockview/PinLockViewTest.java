/*
 * Drives PinLockView by clicking its keys, found by tag, and checks the listener events and the
 * indicator dots together. setUp attaches the dots before the listener, as the PIN screens do.
 * Each digit reports the PIN so far until the sixth completes it, and erasing to nothing reports
 * empty. resetPinLockView clears the PIN and the dots.
 */
package vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The keypad as the PIN screens use it: dots attached, a listener that checks the complete PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class PinLockViewTest {

    private final PinLockView pinLockView = new PinLockView(RuntimeEnvironment.getApplication());
    private final IndicatorDots dots = new IndicatorDots(RuntimeEnvironment.getApplication());
    /**
     * JUnit creates a new instance for each test, so the view, dots and event list start fresh
     * every time.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        pinLockView.attachIndicatorDots(dots);
        pinLockView.setPinLockListener(new PinLockView.PinLockListener() {
            @Override
            public void onComplete(String pin) {
                events.add("complete " + pin);
            }

            @Override
            public void onEmpty() {
                events.add("empty");
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                events.add(pinLength + " " + intermediatePin);
            }
        });
    }

    private void type(String keys) {
        for (String key : keys.split("")) {
            pinLockView.findViewWithTag(key).performClick();
        }
    }

    private int filledDots() {
        int filled = 0;
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable dot = (GradientDrawable) dots.getChildAt(i).getBackground();
            // A dot counts as filled when its background colour is anything but transparent.
            filled += dot.getColor().getDefaultColor() != Color.TRANSPARENT ? 1 : 0;
        }
        return filled;
    }

    @Test
    public void sixDigitsCompleteThePinAndKeysPastItAreIgnored() {
        type("12345");
        // The fifth digit gives the fifth event, carrying the length 5 and the PIN so far.
        assertEquals("5 12345", events.get(4));
        assertEquals(5, filledDots());
        type("67");
        // The sixth digit reports completion instead of a change, and the seventh adds no event,
        // so there are still six events.
        assertEquals("complete 123456", events.get(5));
        assertEquals(6, events.size());
        assertEquals(6, filledDots());
    }

    @Test
    public void deletingToEmptyReportsEmptyAndAResetStartsAgain() {
        type("9\u232B\u232B");
        // Erasing the only digit reports empty. Erasing again with nothing entered adds no event.
        assertEquals("[1 9, empty]", events.toString());
        type("12");
        pinLockView.resetPinLockView();
        // Reset clears the dots as well as the PIN, so the next six digits complete a new one.
        assertEquals(0, filledDots());
        type("654321");
        assertEquals("complete 654321", events.get(events.size() - 1));
    }
}
