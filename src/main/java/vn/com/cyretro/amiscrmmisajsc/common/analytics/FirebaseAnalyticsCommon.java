package vn.com.cyretro.amiscrmmisajsc.common.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;

/**
 * Sends the app's usage events and user properties to Firebase Analytics. A failure is only
 * logged, so the caller's action always goes on.
 */
public class FirebaseAnalyticsCommon {

    private static final String PARAM_MODULE = "Module";
    private static final String PARAM_SCREEN = "Screen";

    /**
     * Logs the event under its own name. A standard event also carries the module and the screen
     * it came from (when given); a custom event carries only its own params. params may be null.
     */
    public static void logEvent(Context context, String module, String screen, String event, JsonObject params, boolean customEvent) {
        try {
            Bundle bundle = new Bundle();
            if (!customEvent) {
                if (StringUtils.checkNullOrEmptyString(module)) {
                    bundle.putString(PARAM_MODULE, module);
                }
                if (StringUtils.checkNullOrEmptyString(screen)) {
                    bundle.putString(PARAM_SCREEN, screen);
                }
            }
            if (params != null) {
                for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                    putParam(bundle, entry.getKey(), entry.getValue());
                }
            }
            FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Sets a user property, e.g. the company code or the screen last used in a module.
     */
    public static void logUserProperties(Context context, String key, String value) {
        try {
            FirebaseAnalytics.getInstance(context).setUserProperty(key, value);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Numbers keep their type; everything else is sent as text.
     */
    private static void putParam(Bundle bundle, String key, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return;
        }
        if (value.isJsonPrimitive() && ((JsonPrimitive) value).isNumber()) {
            Number number = value.getAsNumber();
            if (number.doubleValue() == Math.rint(number.doubleValue())) {
                bundle.putLong(key, number.longValue());
            } else {
                bundle.putDouble(key, number.doubleValue());
            }
        } else if (value.isJsonPrimitive()) {
            bundle.putString(key, value.getAsString());
        } else {
            bundle.putString(key, value.toString());
        }
    }
}
