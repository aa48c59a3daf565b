/*
 * Declares the contract between the routing-manager screen and its presenter. The presenter
 * fetches the default routing for an organization and pages employee routes, and it reports each
 * result back through the matching view callback.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.base.IBasePresenter;
import vn.com.cyretro.amiscrmmisajsc.base.IBaseView;
import vn.com.cyretro.amiscrmmisajsc.model.routing.EmployeeRouting;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingDefault;

public interface IRoutingManagerContact  {
    interface IView extends IBaseView{
        void onSuccessGetRoutinDefault(RoutingDefault routingDefault);

        void onSuccessListByModuleSever(List<EmployeeRouting> employeeRoutings);
    }

    interface IPresenter extends IBasePresenter{
        void getRoutinDefault(int organizeId);

        //Get danh sách lộ trình nhân viên phân trang
        void getRoutingEmployeePaging
                (String searchText, int pageIndex, int pageSize, String listOrgnization);
    }
}
