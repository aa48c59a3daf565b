package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

/**
 * Empty marker item; its presence in the settings list selects SettingDividerBinder, the space
 * between two groups of rows.
 */
public class SettingDivider {
}
