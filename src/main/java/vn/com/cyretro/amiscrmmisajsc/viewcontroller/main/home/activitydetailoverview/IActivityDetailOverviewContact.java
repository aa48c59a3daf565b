/*
 * Contract between the activity detail fragment and its presenter: the view asks for data with
 * getDataOverByName and receives the module amounts back through getAllAmountActivitySuccess.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.report.ModuleActivity;

public interface IActivityDetailOverviewContact {

    interface IPresenter extends IBasePresenter {
        void getDataOverByName(JsonObject item, String keyword, int offset, int pageSize, String moduleName);
    }

    interface IView extends IBaseView {
        void getAllAmountActivitySuccess(List<ModuleActivity> moduleList);

    }
}
