package unnamed;

import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.INotification;

/**
 * Default bodies of the callbacks of {@link INotification.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class NotificationCallbackHelper {
    private NotificationCallbackHelper() {
    }

    public static void onSuccessGetNotification(INotification.View self, List<?> dataNotification, boolean isLoadMore) {
    }

    public static void onSuccessNotiSameType(INotification.View self, List<?> lstNotiSameType) {
    }

    public static void onSuccessNotificationAsAllRead(INotification.View self) {
    }

    public static void onSuccessNotificationAsRead(INotification.View self, String notificationID) {
    }
}
