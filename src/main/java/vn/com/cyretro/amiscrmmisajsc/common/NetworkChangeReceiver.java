/*
 * A broadcast receiver that reruns ContextCommon.checkInternetConnection on each broadcast it
 * receives and reports any exception to MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NetworkChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            ContextCommon.checkInternetConnection(context);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

}
