package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

/**
 * What a settings row shows at its end: an arrow to another page (MORE), a switch (RADIOBUTTON),
 * an arrow to a bottom sheet of choices (BOTTOMSHEET), or nothing (NOTHING).
 */
public enum ESettingViewType {
    MORE,
    RADIOBUTTON,
    BOTTOMSHEET,
    NOTHING
}
