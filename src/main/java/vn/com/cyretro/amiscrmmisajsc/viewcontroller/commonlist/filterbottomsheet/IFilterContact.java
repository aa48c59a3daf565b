/*
 * Contract between the filter sheet's view and its presenter: the presenter starts the data loads
 * and the view receives the results. The begin and error callbacks come from BeginCallAPIAmisCRM,
 * which View extends.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.filterbottomsheet;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldChoose;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface IFilterContact {
    interface View extends BeginCallAPIAmisCRM {
        void getListDataSelectSuccess(List<FieldChoose> fieldChooseList, ItemFieldObject field, int position);

        void onSuccessDataSort(List<ItemFieldObject> fieldChooseList);

        /**
         * tag, item and position echo the values that were passed to getUserList.
         */
        void onSuccessGetUserList(List<AssignUserObject> listUser, String tag, ItemFieldObject item, int position);
    }

    interface Presenter {
        void  loadDataSort();

        void loadDataSelect(ItemFieldObject field, int position, int subPosition,String value);

        void getUserList(JsonObject param, String tag, ItemFieldObject item, int position);
    }
}
