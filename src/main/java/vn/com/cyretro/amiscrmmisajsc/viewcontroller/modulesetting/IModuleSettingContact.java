/*
 * Contract between the module settings screen and its presenter: the presenter loads field
 * definitions and setting data, and hands the view a field list through onSuccessDataSort.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface IModuleSettingContact {

    interface View extends BeginCallAPIAmisCRM {

        void onSuccessDataSort(List<ItemFieldObject> listDataSort);
    }

    interface Presenter {

        void loadDataSort();

        List<ItemFieldObject> loadDataField();

        void loadDataRecycleView();
    }
}
