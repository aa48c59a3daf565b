// Stand-in for the ISMAC in-app notification SDK (not served here): told of the notifications after they were asked for.
package vn.com.cyretro.ismaclibrary.listener;

import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

import java.util.List;

public interface OnReceivedNotification {
    void onReceived(List<NotificationEntity> notifications);
}
