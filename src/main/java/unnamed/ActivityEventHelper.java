package unnamed;

import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.ListTenantItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;

/**
 * Default bodies of the callbacks of {@link IMainContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ActivityEventHelper {
    private ActivityEventHelper() {
    }

    public static void onGetEnvironmentSuccess(IMainContact.View self, ListTenantItem tenantItem) {
    }

    public static void onSentEventShowNotification(IMainContact.View self, int badge) {
    }

    public static void onSuccessOwnerPermission(IMainContact.View self, List<?> ownerPermissionObjects) {
    }

    public static void onSuccessTimeUpdateLayout(IMainContact.View self, List<?> layoutManagerItems) {
    }

    public static void onUpgradeApp(IMainContact.View self) {
    }
}
