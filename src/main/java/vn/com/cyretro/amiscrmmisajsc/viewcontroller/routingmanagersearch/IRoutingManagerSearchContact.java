/*
 * Defines the contract between the routing employee search screen and its presenter. The presenter
 * fetches a routing default by id, or one page of employees filtered by search text, offset,
 * status and organization unit, and the view receives each result through its matching callback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanagersearch;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;

public interface IRoutingManagerSearchContact {
    interface IView extends IBaseView {


        void onSuccessListByModuleSever(List<EmployeeRouting> data);

        void onSuccessGetRoutinDefault(RoutingDefault routingDefault);


    }

    interface IPresenter extends IBasePresenter {
        void getRoutinDefault(int routingId);

        void getRoutingEmployeePaging(String searchText, int start, int status, String organizationUnitFilterID);

    }
}
