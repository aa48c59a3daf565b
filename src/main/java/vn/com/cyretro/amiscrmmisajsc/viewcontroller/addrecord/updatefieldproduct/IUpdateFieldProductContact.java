package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.FieldSelect;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

/**
 * class IUpdateFieldProductContact
 */
public interface IUpdateFieldProductContact {
    /**
     * class IView
     */
    interface IView extends IBaseView {
        /**
         * Receives the options loaded for a select-type column, together with the type code and
         * column that asked for them.
         */
        void onSuccessDataByTypeControlSelect(int typeControl, ColumnItem columnItem,
                                              List<FieldSelect> mObjectList);

        /**
         * hàm call api thành công hiển thị dữ liệu
         *
         * @param formulaObject formulaObject
         * @param productItem   productItem
         * @param position      position
         * @param columnItem    columnItem
         * @param total         dữ liệu
         * @param success       success
         */
        void onSuccessCalculateCustomFormula(JSONObject formulaObject, ProductItem productItem, int position, ColumnItem columnItem, double total, boolean success);

        void onSuccessGetUsageUnit(List<UsageUnitEntity> usageUnitEntityList);
    }

    /**
     * class IPresenter
     */
    interface IPresenter extends IBasePresenter {
        /**
         * Paired with onSuccessDataByTypeControlSelect, which takes the same typeControl and
         * columnItem.
         */
        void getDataByTypeControlSelect(int typeControl, ColumnItem columnItem,
                                        String keyWord, int getTopResult);

        /**
         * Paired with onSuccessCalculateCustomFormula, which carries the same productItem,
         * position and columnItem back together with the total and a success flag.
         */
        void calculateCustomFormula(JSONObject item, ProductItem productItem, int position, ColumnItem columnItem, JsonObject formulaResult);
    }
}
