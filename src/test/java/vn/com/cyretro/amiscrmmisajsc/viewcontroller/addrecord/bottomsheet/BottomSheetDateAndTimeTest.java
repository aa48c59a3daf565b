/*
 * Checks the date and time bottom sheet in a bare AppCompatActivity, with no server session. The
 * sheet starts on a set date, its hour and minute wheels are typed into, and Done must hand
 * exactly one Date to the callback, with the date kept and the time replaced. The main looper is
 * idled after show and after the click, so the sheet's pending main-thread work runs before its
 * views are read.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * The date and time sheet of the product and record forms: the wheels the user sets give the date Done
 * returns.
 */
@RunWith(RobolectricTestRunner.class)
public class BottomSheetDateAndTimeTest {

    /**
     * Locale.US keeps parsing and formatting the same whatever the machine's default locale is.
     * The pattern has minute precision, so seconds play no part in the comparison.
     */
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    /**
     * Types a value into a wheel and leaves it, as a user does on the wheel's middle row.
     */
    private static void enter(NumberPicker wheel, String value) {
        // The last EditText child found is kept. If a wheel has no such child, input stays null
        // and the lines below throw.
        EditText input = null;
        for (int i = 0; i < wheel.getChildCount(); i++) {
            if (wheel.getChildAt(i) instanceof EditText) {
                input = (EditText) wheel.getChildAt(i);
            }
        }
        input.setText(value);
        // Calling the wheel's own focus listener with false makes it take the typed text as its
        // value, as losing focus does.
        input.getOnFocusChangeListener().onFocusChange(input, false);
    }

    @Test
    public void doneReturnsTheDateWithTheTimeSetOnTheWheels() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Date> returned = new ArrayList<>();
        BottomSheetDateAndTime sheet = new BottomSheetDateAndTime();
        sheet.setDateSelected(FORMAT.parse("2024-03-12 09:05"));
        sheet.setCallbackTimeInterface(returned::add);
        sheet.show(activity.getSupportFragmentManager(), "date");
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup picker = sheet.requireView().findViewById(R.id.datePicker);
        // Children 1 and 2 of the picker are used as the hour and minute wheels. 09:05 becomes
        // 17:45, while the date part 2024-03-12 set above must stay.
        enter((NumberPicker) picker.getChildAt(1), "17");
        enter((NumberPicker) picker.getChildAt(2), "45");
        View done = sheet.requireView().findViewById(R.id.btn_done);
        done.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One callback call only: Done must not report the date twice.
        assertEquals(1, returned.size());
        assertEquals("2024-03-12 17:45", FORMAT.format(returned.get(0)));
    }
}
