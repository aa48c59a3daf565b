package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.displayview;

import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.AppSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.SettingFragment;

/**
 * Page of the display layout (smart views when adding, editing, in detail and related tabs, and
 * the horizontal layout): the layout group of the settings tree, shown by SettingFragment as a
 * nested page that back pops.
 */
public class DisplayViewFragment extends SettingFragment {

    public static DisplayViewFragment newInstance() {
        DisplayViewFragment fragment = new DisplayViewFragment();
        // SettingFragment.newInstance keeps the rows and builds the arguments.
        fragment.setArguments(newInstance(AppSettingManager.getSettingLevelTwo(SettingEnum.layout), 1,
                SettingEnum.layout.getNameEnumVi()).getArguments());
        return fragment;
    }
}
