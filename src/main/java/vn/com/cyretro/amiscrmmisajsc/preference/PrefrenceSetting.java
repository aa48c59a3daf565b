/*
 * Wraps the private "Setting" SharedPreferences file with typed getters and chainable putters.
 * getInstance(Context) creates one shared instance from the first context it receives, and the
 * no-argument getInstance returns null until then. Each put opens a new editor and applies it,
 * which updates memory at once and writes to disk in the background.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * file SharedPreferences store
 */
public class PrefrenceSetting {
    public static final String CACHE_SETTING = "Setting";
    /**
     * Null until getInstance(Context) runs; never reset afterwards.
     */
    private static PrefrenceSetting mInstance;

    /**
     * Prefer getInstance(Context) to share one instance; put methods return this, so chained calls
     * stay on the object they started from.
     */
    public PrefrenceSetting(Context context) {
        // MODE_PRIVATE limits the file to this app.
        this.mSharedPreferences = context.getSharedPreferences(CACHE_SETTING, Context.MODE_PRIVATE);
    }

    public static PrefrenceSetting getInstance() {
        return mInstance;
    }

    public static PrefrenceSetting getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PrefrenceSetting(context);
        }
        return mInstance;
    }

    /**
     * Assigned only in the constructor. It has no initializer, so declaring it after the
     * constructor does not change when it is set.
     */
    private SharedPreferences mSharedPreferences;

    public void clear() {
        // Erases every key in "Setting", including those written through PreSettingManager.
        mSharedPreferences.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean def) {
        // def is returned when the key is absent.
        return mSharedPreferences.getBoolean(key, def);
    }

    public float getFloat(String key, float def) {
        return mSharedPreferences.getFloat(key, def);
    }

    public int getInt(String key, int def) {
        return mSharedPreferences.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return mSharedPreferences.getLong(key, def);
    }

    public String getString(String key, String def) {
        return mSharedPreferences.getString(key, def);
    }

    public PrefrenceSetting putBoolean(String key, boolean value) {
        // A fresh editor per call; chaining returns this so that calls stay on the same instance.
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public PrefrenceSetting putFloat(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
        return this;
    }

    public PrefrenceSetting putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public PrefrenceSetting putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
        return this;
    }

    public PrefrenceSetting putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        // A null value removes the key, as SharedPreferences treats putString with null.
        return this;
    }

    //Version Cache
    public final static String VERSION_CODE_CACHE_FORM_LAYOUT = "versioncodecacheformlayout";
}
