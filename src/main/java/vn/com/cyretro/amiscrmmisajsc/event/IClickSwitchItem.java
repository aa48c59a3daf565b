/*
 * Declares a switch callback with a position, the SwitchButton, a checked flag and a SettingEnum.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import com.kyleduo.switchbutton.SwitchButton;

import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;

public interface IClickSwitchItem {
    void onClickSwitch(int position,SwitchButton view, boolean isChecked, SettingEnum settingEnum);
}
