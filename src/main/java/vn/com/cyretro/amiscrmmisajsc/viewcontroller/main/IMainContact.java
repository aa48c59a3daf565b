package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;

/**
 * Contract between the main screen and its presenter: the presenter loads data and reports back
 * through View callbacks.
 */
public interface IMainContact {
    /**
     * The View also takes the API-call callbacks from BeginCallAPIAmisCRM.
     */
    interface View extends BeginCallAPIAmisCRM {
        void onUpgradeApp();

        void onGetEnvironmentSuccess(ListTenantItem tenantItem);

        void onSuccessOwnerPermission(List<OwnerPermissionObject> ownerPermissionObjects);

        /**
         * badge is the notification count for the view to display.
         */
        void onSentEventShowNotification(int badge);

        void onSuccessTimeUpdateLayout(List<LayoutManagerItem> layoutManagerItems);
    }

    interface Presenter {
        void getOwnerPermission();

        void onDetachView();

        void getCommonSetting();

        void onGetEnvironment(String domain, ListTenantItem tenantItem);

        void getModuleDisplay(List<OwnerPermissionObject> ownerPermissionObjects);

        void getTimeUpdateLayout();

        void processShowNotification(int typeRealReport, boolean isShowDialog);

        void getTokenStringEe(String tokenEe);
    }


}
