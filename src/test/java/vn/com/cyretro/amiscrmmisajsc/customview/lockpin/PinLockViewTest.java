package vn.com.cyretro.amiscrmmisajsc.customview.lockpin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.IndicatorDots;
import vn.com.cyretro.amiscrmmisajsc.customview.lockpin.andrognito.pinlockview.PinLockView;

@RunWith(RobolectricTestRunner.class)
public class PinLockViewTest {

    private PinLockView pinLockView;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        pinLockView = new PinLockView(context);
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
                events.add("change " + pinLength + " " + intermediatePin);
            }
        });
    }

    private void press(String key) {
        View found = findKey(pinLockView, key);
        assertTrue("no key " + key, found != null);
        found.performClick();
    }

    private static View findKey(ViewGroup group, String key) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && key.equals(((TextView) child).getText().toString())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findKey((ViewGroup) child, key);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void sixDigitsCompleteThePinAndFurtherKeysAreIgnored() {
        for (String key : new String[]{"1", "2", "3", "4", "5", "6", "7"}) {
            press(key);
        }
        assertEquals("change 5 12345", events.get(4));
        assertEquals("complete 123456", events.get(5));
        assertEquals(6, events.size());
    }

    @Test
    public void deletingTheLastDigitReportsEmptyAndDeleteOnEmptyDoesNothing() {
        press("9");
        press("\u232B");
        press("\u232B");
        assertEquals("[change 1 9, empty]", events.toString());
    }

    @Test
    public void shorterPinLengthAndResetStartAgain() {
        pinLockView.setPinLength(4);
        press("1");
        press("2");
        pinLockView.resetPinLockView();
        for (String key : new String[]{"5", "6", "7", "8"}) {
            press(key);
        }
        assertEquals("complete 5678", events.get(events.size() - 1));
    }

    @Test
    public void attachedDotsFollowTheTypedDigits() {
        IndicatorDots dots = new IndicatorDots(RuntimeEnvironment.getApplication());
        pinLockView.attachIndicatorDots(dots);
        assertEquals(6, dots.getChildCount());
        press("4");
        press("2");
        android.graphics.drawable.GradientDrawable first = (android.graphics.drawable.GradientDrawable) dots.getChildAt(1).getBackground();
        android.graphics.drawable.GradientDrawable third = (android.graphics.drawable.GradientDrawable) dots.getChildAt(2).getBackground();
        assertEquals(android.graphics.Color.DKGRAY, first.getColor().getDefaultColor());
        assertEquals(android.graphics.Color.TRANSPARENT, third.getColor().getDefaultColor());
    }
}
