/*
 * Maps a theme index from 0 to 5 to one of six theme colors. changeTheme resolves the actual color
 * value through a Context. changeThemeApplication returns only the color resource id, which still
 * has to be resolved before it can be used as a color. Both methods send any unknown index to red
 * rather than to index 0, and the two switch tables must stay in step when a theme is added.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.R;

public class ThemeUtils {
    /**
     * Theme indexes accepted by both methods.
     */
    public static final int THEME_BLUE = 0;
    public static final int THEME_RED = 1;
    public static final int THEME_ORANGE = 2;
    public static final int THEME_GREEN = 3;
    public static final int THEME_PINK = 4;
    public static final int THEME_PURPLE = 5;

    public static int changeTheme(Context context, int theme) {
        int value;
        switch (theme) {
            case THEME_BLUE:
                value = context.getResources().getColor(R.color.colorThemeBlue);
                break;
            case THEME_RED:
                value = context.getResources().getColor(R.color.colorThemeRed);
                break;
            case THEME_ORANGE:
                value = context.getResources().getColor(R.color.colorThemeOrange);
                break;
            case THEME_GREEN:
                value = context.getResources().getColor(R.color.colorThemeGreen);
                break;
            case THEME_PINK:
                value = context.getResources().getColor(R.color.colorThemePink);
                break;
            case THEME_PURPLE:
                value = context.getResources().getColor(R.color.colorThemePurple);
                break;
            // Unknown indexes, e.g. -1 or 6, fall back to the red theme color.
            default:
                value = context.getResources().getColor(R.color.colorThemeRed);
                break;
        }
        return value;
    }

    /**
     * Returns a resource id such as R.color.colorThemeBlue, not a color value; passing it where a
     * color int is expected gives the wrong color.
     */
    public static int changeThemeApplication(int theme) {
        int value;
        switch (theme) {
            case THEME_BLUE:
                value = R.color.colorThemeBlue;
                break;
            case THEME_RED:
                value = R.color.colorThemeRed;
                break;
            case THEME_ORANGE:
                value = R.color.colorThemeOrange;
                break;
            case THEME_GREEN:
                value = R.color.colorThemeGreen;
                break;
            case THEME_PINK:
                value = R.color.colorThemePink;
                break;
            case THEME_PURPLE:
                value = R.color.colorThemePurple;
                break;
            default:
                value = R.color.colorThemeRed;
                break;
        }
        return value;
    }
}
