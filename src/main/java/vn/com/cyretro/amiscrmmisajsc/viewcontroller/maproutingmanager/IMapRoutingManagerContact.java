/*
 * Declares the contract between the routing map screen and its presenter. The presenter offers two
 * server requests, paged employee routing and default routing by type, and each result comes back
 * through the matching view callback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager;

import vn.com.cyretro.amiscrmmisajsc.api.ResponseAPI;
import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;

public interface IMapRoutingManagerContact {
    interface IView extends IBaseView {
        void onSuccessListByModuleSever(ResponseAPI data);

        void onSuccessGetRoutinDefault(RoutingDefault data);
    }

    interface IPresenter extends IBasePresenter {
        void getRoutingEmployeePaging(String searchText, int start, int status, String organizationUnitDefaultID);

        void getRoutinDefault(int type);
    }
}
