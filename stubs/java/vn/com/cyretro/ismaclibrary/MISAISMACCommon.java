// Stand-in for the ISMAC in-app notification SDK (not served here): small helpers of the SDK.
package vn.com.cyretro.ismaclibrary;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class MISAISMACCommon {
    public static final String ACTION_COUNT_CHANGED = "CountNotifycationChanged";

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    public static boolean checkNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Tells the receivers in this process that the unread count changed.
     */
    public static void raiseLocalBroadcast_CountNotifycation(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_COUNT_CHANGED));
    }
}
