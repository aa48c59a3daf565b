/*
 * Model of one row, read by SettingItemBinder on each bind. The setting, icon, main title and view
 * type are fixed at construction. The subtitle, switch state and bottom-sheet options can change
 * afterwards. The four constructors chain to the five-argument one, so each sets the fixed fields
 * the same way and only adds a rounding, a switch state, or both. Otherwise isChecked stays false,
 * and lstSettingCall stays null until setLstSettingCall runs.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.binder;

import androidx.annotation.DrawableRes;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.model.setting.SettingBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EItemListRoundType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2.SettingUtils;

/**
 * One settings row: the setting it stands for, its icon, titles, what it shows at its end, its
 * rounding inside the group, the switch state and, for bottom-sheet rows, the options.
 */
public class SettingItem {
    private final SettingEnum settingEnum;
    /**
     * A drawable resource id, passed straight to setImageResource when the row is bound.
     */
    @DrawableRes
    private final int icon;
    private final String mainTitle;
    private String subTitle;
    private final ESettingViewType viewType;
    /**
     * Rows not given a rounding are middle rows of their group.
     */
    private EItemListRoundType roundType = EItemListRoundType.NORMAL;
    /**
     * Switch state; SettingItemBinder writes it back here when the user flips the switch.
     */
    private boolean isChecked;
    private List<SettingBottomSheet> lstSettingCall;

    public SettingItem(SettingEnum settingEnum, @DrawableRes int icon, String mainTitle, String subTitle, ESettingViewType viewType) {
        this.settingEnum = settingEnum;
        this.icon = icon;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.viewType = viewType;
    }

    public SettingItem(SettingEnum settingEnum, @DrawableRes int icon, String mainTitle, String subTitle, ESettingViewType viewType, EItemListRoundType roundType) {
        this(settingEnum, icon, mainTitle, subTitle, viewType);
        // The chained constructor runs first, and then this rounding replaces the NORMAL default.
        this.roundType = roundType;
    }

    public SettingItem(SettingEnum settingEnum, @DrawableRes int icon, String mainTitle, String subTitle, ESettingViewType viewType, boolean isChecked) {
        this(settingEnum, icon, mainTitle, subTitle, viewType);
        this.isChecked = isChecked;
    }

    public SettingItem(SettingEnum settingEnum, @DrawableRes int icon, String mainTitle, String subTitle, ESettingViewType viewType, EItemListRoundType roundType, boolean isChecked) {
        // Goes through the rounding constructor, then sets the switch state.
        this(settingEnum, icon, mainTitle, subTitle, viewType, roundType);
        this.isChecked = isChecked;
    }

    public SettingEnum getSettingEnum() {
        return settingEnum;
    }

    public int getIcon() {
        return icon;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public ESettingViewType getViewType() {
        return viewType;
    }

    public EItemListRoundType getRoundType() {
        return roundType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<SettingBottomSheet> getLstSettingCall() {
        return lstSettingCall;
    }

    /**
     * Builds the options of the call bottom sheet with the given choice marked.
     */
    public void setLstSettingCall(SaveCallAuto selected) {
        lstSettingCall = SettingUtils.initListSettingBottomSheet();
        for (SettingBottomSheet settingBottomSheet : lstSettingCall) {
            // Marks only the options whose SaveCallAuto is the same constant as the choice. For
            // example, choosing the second of three options leaves the flags false, true, false. A
            // null choice marks no option unless an option itself has a null SaveCallAuto.
            settingBottomSheet.setSelected(settingBottomSheet.getSaveCallAuto() == selected);
        }
    }
}
