/*
 * Connects the app to the ISMAC notification library. It fetches and reads the stored notification
 * list, registers a view with a token along with a local receiver for count changes, and opens the
 * library's notification screen.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.List;

import vn.com.cyretro.ismaclibrary.ISMAC;
import vn.com.cyretro.ismaclibrary.UserISMAC;
import vn.com.cyretro.ismaclibrary.notification.NotificationActivity;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;

public class ISMACController {

    public static String APP_CODE = "YOUR_ISMAC_APP_CODE";

    public static List<NotificationEntity> getListNotification(Context context) {
        try{
            UserISMAC user = new UserISMAC(0,1 , "VN");
            // The returned list is what XMLHelper reads after the fetch call, and any exception
            // yields null rather than an empty list.
            ISMAC.getNotificationFromiSMAC(context, user, null, APP_CODE);
            XMLHelper xmlHelper = new XMLHelper();
            return xmlHelper.getAllNotifications(context);
        }catch (Exception ex){
            MISACommon.handleException(ex);
            return null;
        }

    }

    public static void init(Context context, String token, BroadcastReceiver receiver) {
        UserISMAC user = new UserISMAC(0,1 , "vi-VN");
        ISMAC.sendView(context, user, token, APP_CODE);
        // The receiver stays registered with LocalBroadcastManager until the caller unregisters it
        // from the same manager.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter("CountNotifycationChanged"));
    }

    public void startNotificationActivity(Context context){
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }
}
