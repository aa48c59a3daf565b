/*
 * Links a screen that gets the loaded field list for a wheel picker with a presenter that starts
 * that loading.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.field;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface IModuleDisplaySettingContact {
    interface View extends BeginCallAPIAmisCRM {
        void onSuccessloadDataWeelPicker(List<ItemFieldObject> fieldObjectList);
    }

    interface Presenter {
        void loadDataWeelPicker();
    }
}
