package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.sortbottomsheet;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

/**
 * Contract between the sort sheet and its presenter.
 */
public interface ISortContact {
    interface View extends BeginCallAPIAmisCRM {
        /**
         * Receives the module's fields, from which the sort fields are picked.
         */
        void onSuccessDataSort(List<ItemFieldObject> listDataField);
    }

    interface Presenter {
        void loadDataSort();
    }
}
