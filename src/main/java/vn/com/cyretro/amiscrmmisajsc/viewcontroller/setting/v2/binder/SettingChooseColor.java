package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

/**
 * Marker item of the theme colour row; its presence in the settings list selects
 * SettingChooseColorBinder, which lists the colours of EnumTheme.
 */
public class SettingChooseColor {
}
