// Stand-in for the ISMAC in-app notification SDK (not served here): there is no notification server here, so asking for notifications
// hands the registered listener the ones kept on the device (XMLHelper); the unread total and the content
// of the notification being opened are kept in the app's preferences.
package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import vn.com.cyretro.ismaclibrary.listener.OnReceivedNotification;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;

import java.util.List;

public class ISMAC {
    private static final String PREFERENCES = "ismac";
    private static final String KEY_TOTAL = "TotalNotification";
    private static final String KEY_CONTENT_DETAIL = "ContentDetail";
    private static OnReceivedNotification onReceivedNotification;

    /**
     * Would tell the server the app was opened; there is none.
     */
    public static void sendView(Context context, UserISMAC user, String token, String appCode) {
    }

    /**
     * Hands the kept notifications to the listener (on the main thread, so one registered right after
     * this call gets them too).
     */
    public static void getNotificationFromiSMAC(Context context, UserISMAC user, String token, String appCode) {
        Context appContext = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onReceivedNotification != null) {
                List<NotificationEntity> notifications = new XMLHelper().getAllNotifications(appContext);
                onReceivedNotification.onReceived(notifications);
            }
        });
    }

    public static void setOnReceivedNotification(OnReceivedNotification listener) {
        onReceivedNotification = listener;
    }

    public static int GetTotalNotification(Context context) {
        return preferences(context).getInt(KEY_TOTAL, 0);
    }

    public static void SetTotalNotification(Context context, int total) {
        preferences(context).edit().putInt(KEY_TOTAL, total).apply();
    }

    public static String GetContentDetail(Context context) {
        return preferences(context).getString(KEY_CONTENT_DETAIL, "");
    }

    public static void SetContentDetail(Context context, String contentDetail) {
        preferences(context).edit().putString(KEY_CONTENT_DETAIL, contentDetail).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
