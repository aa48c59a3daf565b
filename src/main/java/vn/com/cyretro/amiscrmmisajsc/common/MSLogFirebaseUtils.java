/*
 * Sends a FakeGPS analytics event through FirebaseAnalyticsCommon with the caller's type and
 * sub-type. The JSON payload describes the device, OS, a version label, the server domain and the
 * current user's name. Failures are passed to MISACommon.handleException.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import android.content.Context;

import com.google.gson.JsonObject;

import vn.com.cyretro.amiscrmmisajsc.api.DevEnvironment;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.AnalyticsEvent;
import vn.com.cyretro.amiscrmmisajsc.common.analytics.FirebaseAnalyticsCommon;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;

public class MSLogFirebaseUtils {
    public static void onLogCheckFakeGPS(Context context ,String type, String subType){
        try{
            JsonObject jsonData = new JsonObject();
            jsonData.addProperty("Device", (android.os.Build.BRAND + " " + ContextCommon.getDeviceName() + "(" +android.os.Build.MODEL) + ")");
            jsonData.addProperty("OS", ("Android " + android.os.Build.VERSION.RELEASE));
            jsonData.addProperty("Version", "R " + 5);
            jsonData.addProperty("Domain", (DevEnvironment.getInstance().getBaseURL().replace("https://", "")));
            jsonData.addProperty("Name", CurrentUser.getInstance() .getFullName());
            FirebaseAnalyticsCommon.logEvent(context, type, subType, AnalyticsEvent.FakeGPS.name(), jsonData,false);
        }catch (Exception ex){
            MISACommon.handleException(ex);
        }

    }
}
