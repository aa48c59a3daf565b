/*
 * Pairs a presenter request for one page of report rows with the view callback that receives the
 * decoded rows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview;

import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrderDetailData;

public interface IOrderDetailOverviewContact {

    interface IPresenter extends IBasePresenter {

        /**
         * start is the zero-based row offset and limit is the page size; typeModule is sent as the
         * layout name and also selects the module's cached settings.
         */
        void getDataOverByName(JsonObject timePeriod, String keyword, int start, int limit, String typeModule);

    }

    interface IView extends IBaseView {
        void getDataOverByNameSuccess(List<OrderDetailData> data);
    }
}
