package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.rulecontact;

import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.AppSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.SettingFragment;

/**
 * Page of the rules for saving to the phone's contacts (display format, what to do with an
 * existing contact, deleting duplicates): the contact group of the settings tree, shown by
 * SettingFragment as a nested page that back pops.
 */
public class RuleContactFragment extends SettingFragment {

    public static RuleContactFragment newInstance() {
        RuleContactFragment fragment = new RuleContactFragment();
        // SettingFragment.newInstance keeps the rows and builds the arguments.
        fragment.setArguments(newInstance(AppSettingManager.getSettingLevelTwo(SettingEnum.contact), 1,
                SettingEnum.contact.getNameEnumVi()).getArguments());
        return fragment;
    }
}
