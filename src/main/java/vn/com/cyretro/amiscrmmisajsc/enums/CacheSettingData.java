/*
 * Two string constants used as keys; the second keeps its trailing space as part of its value.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public class CacheSettingData {
    public static final String CACHE_SAVE_KEY_LANGUAGE = "CACHE SAVE KEY LANGUAGE";
    public static final String CHANGE_THEME_APP_SETTING = "CHANGE THEME APP SETTING ";
}
