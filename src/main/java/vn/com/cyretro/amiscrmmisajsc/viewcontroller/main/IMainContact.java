/*
 * Defines the contract between the main screen and its presenter. The presenter requests owner
 * permissions, common settings, the environment, module display names, layout update times,
 * notifications and a token. The view, which also extends BeginCallAPIAmisCRM, receives results
 * through callbacks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.LayoutManagerItem;
import vn.com.cyretro.amiscrmmisajsc.model.permission.OwnerPermissionObject;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;

import unnamed.ActivityEventHelper;

public interface IMainContact {
    /**
     * Each default callback passes the view itself and the result to the matching
     * ActivityEventHelper method. An implementer overrides a callback only to replace that
     * handling.
     */
    interface View extends BeginCallAPIAmisCRM {
        default void onUpgradeApp() {
            ActivityEventHelper.onUpgradeApp(this);
        }

        default void onGetEnvironmentSuccess(ListTenantItem tenantItem) {
            ActivityEventHelper.onGetEnvironmentSuccess(this, tenantItem);
        }

        default void onSuccessOwnerPermission(List<OwnerPermissionObject> ownerPermissionObjects) {
            ActivityEventHelper.onSuccessOwnerPermission(this, ownerPermissionObjects);
        }

        default void onSentEventShowNotification(int badge) {
            ActivityEventHelper.onSentEventShowNotification(this, badge);
        }

        default void onSuccessTimeUpdateLayout(List<LayoutManagerItem> layoutManagerItems) {
            ActivityEventHelper.onSuccessTimeUpdateLayout(this, layoutManagerItems);
        }
    }

    interface Presenter {
        void getOwnerPermission();

        void onDetachView();

        void getCommonSetting();

        void onGetEnvironment(String domain, ListTenantItem tenantItem);

        void getModuleDisplay(List<OwnerPermissionObject> ownerPermissionObjects);

        void getTimeUpdateLayout();

        /**
         * Takes a report type and a flag telling whether to show a dialog.
         */
        void processShowNotification(int typeRealReport, boolean isShowDialog);

        void getTokenStringEe(String tokenEe);
    }


}
