/*
 * Contract between the notification screen and its presenter. Presenter lists the calls the screen
 * can make: paged loading, marking one or all as read, same-type lookup and the new-item count.
 * View receives the results. Four of View's success callbacks have default bodies that pass this
 * view to NotificationCallbackHelper. onSuccessNewNotificationCount is the only method declared
 * here without a default body.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

import unnamed.NotificationCallbackHelper;

public interface INotification {

    interface Presenter{
        ArrayList<NotificationEntity> getListISMACNotification();


        void getNotificationApi(int currentPage, boolean loadMore);

        void updateNotificationAsRead(String NotificationID);

        void updateNotificationAsAllRead();


        void getNotiSameType(JsonObject jParamNotificationSameType);

        void newNotificationCount(boolean isLuckySaleMode);
    }
    interface View extends BeginCallAPIAmisCRM{

        /**
         * Implementers may override this; the default hands this view and the page to the helper.
         */
        default void onSuccessGetNotification(List<PushNotificationObject> dataNotification, boolean isLoadMore) {
            NotificationCallbackHelper.onSuccessGetNotification(this, dataNotification, isLoadMore);
        }

        default void onSuccessNotificationAsRead(String notificationID) {
            NotificationCallbackHelper.onSuccessNotificationAsRead(this, notificationID);
        }

        default void onSuccessNotificationAsAllRead() {
            NotificationCallbackHelper.onSuccessNotificationAsAllRead(this);
        }

        default void onSuccessNotiSameType(List<ItemCommonObject> lstNotiSameType) {
            NotificationCallbackHelper.onSuccessNotiSameType(this, lstNotiSameType);
        }

        /**
         * Must be implemented by every View, since it has no default body.
         */
        void onSuccessNewNotificationCount(int countNew, boolean isLuckySaleMode);
    }


}
