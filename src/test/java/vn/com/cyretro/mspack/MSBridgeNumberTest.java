/*
 * Tests the MSBridgeNumber badge view, built from a themed application context and from attributes
 * made with Robolectric's AttributeSetBuilder. The count comes either from the
 * msNotificationNumber attribute or from setNumberNotification. Counts above 99 show as 99+, and
 * blank or missing counts hide the number. A tap on the root reports that root view to the
 * listener.
 */
package vn.com.cyretro.mspack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import vn.com.cyretro.mspack.bridgenumber.MSBridgeNumber;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MSBridgeNumberTest {

    /**
     * Wraps the application in an AppCompat theme so the badge's layout can resolve themed
     * attributes when it inflates.
     */
    private static Context themed() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light);
    }

    private static MSBridgeNumber badge(String number) {
        org.robolectric.android.AttributeSetBuilder attrs = Robolectric.buildAttributeSet();
        // With no number, the attribute is left out entirely, which tests the default.
        if (number != null) {
            attrs.addAttribute(R.attr.msNotificationNumber, number);
        }
        return new MSBridgeNumber(themed(), attrs.build());
    }

    @Test
    public void countsAboveNinetyNineAreCappedAndBlankCountsHide() {
        MSBridgeNumber badge = badge(null);
        TextView number = badge.findViewById(R.id.tvNumberNotification);

        // 150 is above 99, so the text is capped to 99+.
        badge.setNumberNotification("150");
        assertEquals("99+", number.getText().toString());
        assertEquals(View.VISIBLE, number.getVisibility());

        // 99 itself shows unchanged, so the cap starts above 99.
        badge.setNumberNotification("99");
        assertEquals("99", number.getText().toString());

        // Whitespace counts as blank, which hides the number.
        badge.setNumberNotification("  ");
        assertEquals(View.GONE, number.getVisibility());

        badge.setNumberNotification("3");
        // null also hides a number that was showing before.
        badge.setNumberNotification(null);
        assertEquals(View.GONE, number.getVisibility());
    }

    @Test
    public void theCountGivenInTheLayoutShowsAndAMissingOneHides() {
        TextView given = badge("7").findViewById(R.id.tvNumberNotification);
        assertEquals("7", given.getText().toString());
        assertEquals(View.VISIBLE, given.getVisibility());

        TextView missing = badge(null).findViewById(R.id.tvNumberNotification);
        // With no attribute, the text stays at 0 but the number is hidden.
        assertEquals("0", missing.getText().toString());
        assertEquals(View.GONE, missing.getVisibility());
    }

    @Test
    public void aTapReportsTheBadgesRootView() {
        MSBridgeNumber badge = badge("1");
        List<View> tapped = new ArrayList<>();
        badge.setOnItemClickListener(tapped::add);

        View root = badge.findViewById(R.id.root);
        root.performClick();

        assertEquals(1, tapped.size());
        // The listener receives the root view itself, not the badge.
        assertSame(root, tapped.get(0));
    }
}
