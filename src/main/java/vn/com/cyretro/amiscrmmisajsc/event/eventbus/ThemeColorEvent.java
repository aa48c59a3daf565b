package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EnumTheme;

/**
 * Posted when the user picks a theme colour; carries the theme index (the position in
 * EnumTheme.getListColor(), the value cached under "CHANGE THEME APP SETTING "). The static
 * helpers turn a theme index into the colours, drawables and styles of that theme. An index
 * outside the list falls back to blue, the first theme.
 */
public class ThemeColorEvent {
    // One entry per theme, in the order of EnumTheme.getListColor(): blue, red, orange, green,
    // pink, purple.
    private static final int[] HOVER_COLOR = {R.color.colorThemeBlueHover, R.color.colorThemeRedHover,
            R.color.colorThemeOrangeHover, R.color.colorThemeGreenHover, R.color.colorThemePinkHover,
            R.color.colorThemePurpleHover};
    private static final int[] HOVER_ITEM = {R.drawable.focus_click_able_hover_blue, R.drawable.focus_click_able_hover_red,
            R.drawable.focus_click_able_hover_orange, R.drawable.focus_click_able_hover_green,
            R.drawable.focus_click_able_hover_pink, R.drawable.focus_click_able_hover_purple};
    private static final int[] HOVER_ITEM_BORDER_TOP = {R.drawable.focus_border_top_hover_blue,
            R.drawable.focus_border_top_hover_red, R.drawable.focus_border_top_hover_orange,
            R.drawable.focus_border_top_hover_green, R.drawable.focus_border_top_hover_pink,
            R.drawable.focus_border_top_hover_purple};
    private static final int[] SELECT_ITEM_BORDER_TOP = {R.drawable.style_border_top_select_blue,
            R.drawable.style_border_top_select_red, R.drawable.style_border_top_select_orange,
            R.drawable.style_border_top_select_green, R.drawable.style_border_top_select_pink,
            R.drawable.style_border_top_select_purple};
    private static final int[] BACKGROUND_CIRCLE = {R.drawable.bg_circle_blue, R.drawable.bg_circle_red,
            R.drawable.bg_circle_orange, R.drawable.bg_circle_green, R.drawable.bg_circle_pink,
            R.drawable.bg_circle_purple};
    private static final int[] ASC_ACTIVE = {R.drawable.bg_asc_active_blue, R.drawable.bg_asc_active_red,
            R.drawable.bg_asc_active_orange, R.drawable.bg_asc_active_green, R.drawable.bg_asc_active_pink,
            R.drawable.bg_asc_active_purple};
    private static final int[] ASC_UNACTIVE = {R.drawable.bg_asc_unactive_blue, R.drawable.bg_asc_unactive_red,
            R.drawable.bg_asc_unactive_orange, R.drawable.bg_asc_unactive_green, R.drawable.bg_asc_unactive_pink,
            R.drawable.bg_asc_unactive_purple};
    private static final int[] DESC_ACTIVE = {R.drawable.bg_desc_active_blue, R.drawable.bg_desc_active_red,
            R.drawable.bg_desc_active_orange, R.drawable.bg_desc_active_green, R.drawable.bg_desc_active_pink,
            R.drawable.bg_desc_active_purple};
    private static final int[] DESC_UNACTIVE = {R.drawable.bg_desc_unactive_blue, R.drawable.bg_desc_unactive_red,
            R.drawable.bg_desc_unactive_orange, R.drawable.bg_desc_unactive_green,
            R.drawable.bg_desc_unactive_pink, R.drawable.bg_desc_unactive_purple};
    private static final int[] STYLE_NEOSANS = {R.style.CRMBlueNeosans, R.style.CRMRedNeosans,
            R.style.CRMOrangeNeosans, R.style.CRMGreenNeosans, R.style.CRMPinkNeosans, R.style.CRMPurpleNeosans};
    // Alpha of the translucent theme colour used for map circles and selected rows.
    private static final int HOVER_MAP_ALPHA = 0x40;

    private int color;

    public ThemeColorEvent(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    /**
     * Position of the theme index in the theme list, 0 (blue) when out of range.
     */
    private static int position(int themeIndex) {
        return themeIndex >= 0 && themeIndex < HOVER_COLOR.length ? themeIndex : 0;
    }

    private static EnumTheme theme(int themeIndex) {
        return EnumTheme.blue.getListColor().get(position(themeIndex));
    }

    /**
     * Theme index of a theme colour resource (EnumTheme.getThemeColor()), 0 when none matches.
     */
    public static int returnStatusCacheTheme(int themeColorRes) {
        List<EnumTheme> themes = EnumTheme.blue.getListColor();
        for (int i = 0; i < themes.size(); i++) {
            if (themes.get(i).getThemeColor() == themeColorRes) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Colour resource of the theme.
     */
    public static int changeThemeColor(int themeIndex) {
        return theme(themeIndex).getThemeColor();
    }

    /**
     * Colour value of the theme.
     */
    public static int changeThemeResource(Context context, int themeIndex) {
        return ContextCompat.getColor(context, changeThemeColor(themeIndex));
    }

    /**
     * Colour value of a progress bar's reached part.
     */
    public static int changeThemeCirCleProgress(Context context, int themeIndex) {
        return changeThemeResource(context, themeIndex);
    }

    /**
     * Colour resource of a hovered or selected row.
     */
    public static int themeHoverColor(int themeIndex) {
        return HOVER_COLOR[position(themeIndex)];
    }

    /**
     * Translucent theme colour value, for map circles and selected rows.
     */
    public static int themeHoverMapColor(Context context, int themeIndex) {
        return ColorUtils.setAlphaComponent(changeThemeResource(context, themeIndex), HOVER_MAP_ALPHA);
    }

    /**
     * Row background that shows the theme hover colour while pressed.
     */
    public static int hoverItem(int themeIndex) {
        return HOVER_ITEM[position(themeIndex)];
    }

    /**
     * Same as hoverItem with rounded top corners, for the first row of a sheet.
     */
    public static int hoverItemBorderTop(int themeIndex) {
        return HOVER_ITEM_BORDER_TOP[position(themeIndex)];
    }

    /**
     * Selected first row of a sheet: hover colour with rounded top corners.
     */
    public static int selectItemBorderTop(int themeIndex) {
        return SELECT_ITEM_BORDER_TOP[position(themeIndex)];
    }

    /**
     * Circle filled with the theme colour.
     */
    public static int backgroundHoverCircle(int themeIndex) {
        return BACKGROUND_CIRCLE[position(themeIndex)];
    }

    public static int ascActive(int themeIndex) {
        return ASC_ACTIVE[position(themeIndex)];
    }

    public static int ascUnActive(int themeIndex) {
        return ASC_UNACTIVE[position(themeIndex)];
    }

    public static int descActive(int themeIndex) {
        return DESC_ACTIVE[position(themeIndex)];
    }

    public static int descUnActive(int themeIndex) {
        return DESC_UNACTIVE[position(themeIndex)];
    }

    /**
     * Theme style with the default font.
     */
    public static int changeThemeStyleDefault(int themeIndex) {
        return theme(themeIndex).getStyleTheme();
    }

    /**
     * Theme style with the Neosans font.
     */
    public static int changeThemeStyleNeosans(int themeIndex) {
        return STYLE_NEOSANS[position(themeIndex)];
    }
}
