/*
 * Checks that, for each theme in EnumTheme's list, the list position, the cached index and the
 * resolved colour all agree with both style variants and the hover circle drawable. primaryColor
 * reads colorPrimary out of a style, so a style resource can be compared with a colour resource.
 * The last assertions cover inputs outside the list and expect the blue resources or index 0.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorEventTest {

    /**
     * Resolves colorPrimary from the given style. A style without that attribute yields the
     * default 0, which fails the comparison unless the expected colour is also 0.
     */
    private static int primaryColor(Context context, int style) {
        TypedArray array = context.obtainStyledAttributes(style, new int[]{R.attr.colorPrimary});
        try {
            return array.getColor(0, 0);
        } finally {
            // The colour is read before recycle, because a TypedArray must not be used once it is
            // recycled. The finally block recycles it even if getColor throws.
            array.recycle();
        }
    }

    /**
     * The settings screen posts returnStatusCacheTheme(theme colour) and caches the picked position; every
     * screen then turns that index into its styles and drawables, which must all be of the same theme.
     */
    @Test
    public void everyThemeIndexGivesThatThemesColourStylesAndDrawables() {
        Context context = RuntimeEnvironment.getApplication();
        // Each theme's position in this list is the index that the ThemeColorEvent methods below
        // take and return.
        List<EnumTheme> themes = EnumTheme.blue.getListColor();
        for (int index = 0; index < themes.size(); index++) {
            EnumTheme theme = themes.get(index);
            int color = ContextCompat.getColor(context, theme.getThemeColor());
            // returnStatusCacheTheme maps a theme colour resource back to its list position, which
            // is the inverse of indexing the list.
            assertEquals(theme.name(), index, ThemeColorEvent.returnStatusCacheTheme(theme.getThemeColor()));
            // changeThemeResource returns a resolved colour int rather than a resource id, so it
            // is compared with ContextCompat.getColor's result.
            assertEquals(theme.name(), color, ThemeColorEvent.changeThemeResource(context, index));
            assertEquals(theme.name(), color, primaryColor(context, ThemeColorEvent.changeThemeStyleDefault(index)));
            assertEquals(theme.name(), color, primaryColor(context, ThemeColorEvent.changeThemeStyleNeosans(index)));
            // The cast requires the hover circle resource to inflate to a GradientDrawable. Its
            // fill colour is then read through getColor().getDefaultColor().
            GradientDrawable circle = (GradientDrawable) ContextCompat.getDrawable(context, ThemeColorEvent.backgroundHoverCircle(index));
            assertEquals(theme.name(), color, circle.getColor().getDefaultColor());
        }
        // An index or a colour outside the list falls back to blue.
        assertEquals(R.style.CRMBlueDefault, ThemeColorEvent.changeThemeStyleDefault(themes.size()));
        assertEquals(R.drawable.focus_click_able_hover_blue, ThemeColorEvent.hoverItem(-1));
        assertEquals(0, ThemeColorEvent.returnStatusCacheTheme(R.color.colorThemeRedHover));
    }
}
