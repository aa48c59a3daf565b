/*
 * Declares the contract between the module activity list screen and its presenter: the presenter
 * loads one page of detail rows for the given filters, and the view receives the resulting list.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;

public interface IModuleActivityContact {
    interface IView extends IBaseView {
        void getDataOverByNameSuccess(List<OrderDetailData> listData);
    }

    interface IPresenter extends IBasePresenter {
        void getDataOverByName(boolean isSortModifiedDateAsc, JsonObject timePeriodOverView, String filterKey, int startIndex, int pageSize, String moduleName);

    }
}
