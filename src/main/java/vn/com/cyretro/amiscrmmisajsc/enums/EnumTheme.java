/*
 * Maps each app color theme to its style resource, its color resource and a numeric index, with
 * blue as the fallback in every lookup. The listColor constant is not a color of its own:
 * getListColor can be called on any constant, and each of the three lookups treats listColor like
 * blue.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;

/**
 * enum cho các theme của ứng dụng
 */
public enum EnumTheme {
    blue,
    red,
    orange,
    green,
    pink,
    purple,
    listColor;


    /**
     * Builds a new list of the six color constants on each call, leaving out listColor; the order
     * matches getTheme, so index 2 holds orange and orange.getTheme() is 2.
     */
    public List<EnumTheme> getListColor() {
        List<EnumTheme> listColor = new ArrayList<>();
        listColor.add(EnumTheme.blue);
        listColor.add(EnumTheme.red);
        listColor.add(EnumTheme.orange);
        listColor.add(EnumTheme.green);
        listColor.add(EnumTheme.pink);
        listColor.add(EnumTheme.purple);
        return listColor;
    }

    /**
     * get về theme của ứng dụng(đỏ,cam, xanh lá...)
     *
     * @return
     */
    public int getStyleTheme() {
        switch (this) {
            case blue:
                return R.style.CRMBlueDefault;
            case red:
                return R.style.CRMRedDefault;
            case orange:
                return R.style.CRMOrangeDefault;
            case green:
                return R.style.CRMGreenDefault;
            case pink:
                return R.style.CRMPinkDefault;
            case purple:
                return R.style.CRMPurpleDefault;
        }
        // Reached for listColor, which has no case of its own.
        return R.style.CRMBlueDefault;
    }

    /**
     * get color của theme
     *
     * @return
     */
    public int getThemeColor() {
        switch (this) {
            case blue:
                return R.color.colorThemeBlue;
            case red:
                return R.color.colorThemeRed;
            case orange:
                return R.color.colorThemeOrange;
            case green:
                return R.color.colorThemeGreen;
            case pink:
                return R.color.colorThemePink;
            case purple:
                return R.color.colorThemePurple;
        }
        return R.color.colorThemeBlue;
    }

    /**
     * Returns the theme's position 0 to 5 in getListColor; listColor returns 0, the same as blue.
     */
    public int getTheme() {
        switch (this) {
            case blue:
                return 0;
            case red:
                return 1;
            case orange:
                return 2;
            case green:
                return 3;
            case pink:
                return 4;
            case purple:
                return 5;
        }
        return 0;
    }
}
