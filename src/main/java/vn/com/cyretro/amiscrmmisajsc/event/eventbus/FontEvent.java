package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Posted when the font setting changes. The static helpers give the theme style of a theme index
 * for each font family.
 */
public class FontEvent {
    private String font;

    public FontEvent(String font) {
        this.font = font;
    }

    public String getFont() {
        return font;
    }

    public static int getFontDefault(int themeIndex) {
        return ThemeColorEvent.changeThemeStyleDefault(themeIndex);
    }

    public static int getFontNeosans(int themeIndex) {
        return ThemeColorEvent.changeThemeStyleNeosans(themeIndex);
    }
}
