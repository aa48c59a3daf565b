package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Singleton over the general "PREFERENCE_CRM" preferences file (field display switches, menus,
 * cached lists by key). getInstance(Context) must run once first (MSApplication does it).
 */
public class PreferenceHelper {
    public static final String SP_NAME = "PREFERENCE_CRM";
    private static PreferenceHelper mInstance;
    private SharedPreferences mSharedPreferences;

    private PreferenceHelper(Context context) {
        this.mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance() {
        return mInstance;
    }

    /**
     * Only the first Context is used; later calls return the same instance.
     */
    public static PreferenceHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreferenceHelper(context.getApplicationContext());
        }
        return mInstance;
    }

    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return mSharedPreferences.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getString(String key, String def) {
        return mSharedPreferences.getString(key, def);
    }

    public void putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }
}
