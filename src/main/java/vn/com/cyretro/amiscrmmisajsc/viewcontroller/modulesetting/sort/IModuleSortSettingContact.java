/*
 * Defines the contract between the sort-setting screen and its presenter: the view receives API
 * call events and the field list, and the presenter loads that list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

import unnamed.RecyclerDataHelper;

public interface IModuleSortSettingContact {
    interface View extends BeginCallAPIAmisCRM {
        /**
         * By default, hands the loaded fields and this view to RecyclerDataHelper.
         */
        default void onSuccessLoadDataRecycleView(List< ItemFieldObject >  itemFieldObjectList) {
            RecyclerDataHelper.onSuccessLoadDataRecycleView(this, itemFieldObjectList);
        }

    }

    interface Presenter {
        void loadDataRecycleView();


    }
}
