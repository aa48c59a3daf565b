/*
 * Builds the three options shown in the save-call bottom sheet, each pairing an icon with a
 * SaveCallAuto value, in the order no save, ask, auto save.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.v2;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.model.setting.SettingBottomSheet;

public class SettingUtils {
    public static List<SettingBottomSheet> initListSettingBottomSheet() {
        List<SettingBottomSheet> lst = new ArrayList<>();
        try {
            lst.add(new SettingBottomSheet(R.drawable.ic_phone_reject_24, SaveCallAuto.nosave));
            lst.add(new SettingBottomSheet(R.drawable.ic_warning24, SaveCallAuto.showdialogsave));
            lst.add(new SettingBottomSheet(R.drawable.ic_repeat24, SaveCallAuto.autosave));
            return lst;
        } catch (Exception e) {
            MISACommon.handleException(e);
            return lst;
        }
    }
}
