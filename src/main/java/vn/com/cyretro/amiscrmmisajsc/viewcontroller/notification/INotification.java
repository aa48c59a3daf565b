package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;

/**
 * Contract between the notification presenter and its view.
 */
public interface INotification {

    interface Presenter{
        ArrayList<NotificationEntity> getListISMACNotification();


        /**
         * Results arrive in View.onSuccessGetNotification, which carries an isLoadMore flag.
         */
        void getNotificationApi(int currentPage, boolean loadMore);

        void updateNotificationAsRead(String NotificationID);

        void updateNotificationAsAllRead();


        void getNotiSameType(JsonObject jParamNotificationSameType);

        /**
         * The flag comes back unchanged in View.onSuccessNewNotificationCount.
         */
        void newNotificationCount(boolean isLuckySaleMode);
    }
    interface View extends BeginCallAPIAmisCRM{

        void onSuccessGetNotification(List<PushNotificationObject> dataNotification, boolean isLoadMore);

        void onSuccessNotificationAsRead(String notificationID);

        void onSuccessNotificationAsAllRead();

        void onSuccessNotiSameType(List<ItemCommonObject> lstNotiSameType);

        void onSuccessNewNotificationCount(int countNew, boolean isLuckySaleMode);
    }


}
