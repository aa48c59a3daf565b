/*
 * Wraps the private "LOGIN_CRM" SharedPreferences file with typed getters and setters. It adds an
 * encrypt and decrypt pair that runs strings through MISACommon before storing them and after
 * reading them. getInstance(Context) creates one shared instance lazily, and the no-argument
 * getInstance returns whatever that call stored. Each put opens its own editor and applies the
 * change asynchronously, so a value read back right away in the same process already reflects the
 * write.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.Context;
import android.content.SharedPreferences;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class CacheLogin {
    public static final String SP_NAME = "LOGIN_CRM";
    /**
     * Set only by getInstance(Context) and never reset, with no synchronization around the null
     * check.
     */
    private static CacheLogin mInstance;
    private SharedPreferences mSharedPreferences;

    /**
     * Prefer getInstance(Context) to share one instance; put methods return this, so chained calls
     * stay on the object they started from.
     */
    public CacheLogin(Context context) {
        this.mSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null until getInstance(Context) has run at least once.
     */
    public static CacheLogin getInstance() {
        return mInstance;
    }

    /**
     * Only the context from the first call is used; later calls return the existing instance and
     * ignore their argument.
     */
    public static CacheLogin getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CacheLogin(context);
        }
        return mInstance;
    }

    public void clear() {
        mSharedPreferences.edit().clear().apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return mSharedPreferences.getBoolean(key, def);
    }

    /**
     * Reads the stored text, "" when the key is absent, and decrypts it. Any exception goes to
     * handleException and "" is returned, so a decryption failure and an absent key give the same
     * result.
     */
    public String getStringDecrypt(String key) {
        String decoded = "";
        String encoded = mSharedPreferences.getString(key, "");
        try {
            decoded = MISACommon.decrypt(encoded);

        } catch (Exception ex) {
            MISACommon.handleException(ex);
            decoded = "";
        }
        return decoded;
    }

    /**
     * Every put opens a fresh editor and applies it right away, so several chained puts make
     * several separate writes.
     */
    public CacheLogin putBoolean(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
        return this;
    }

    public CacheLogin putFloat(String key, float value) {
        mSharedPreferences.edit().putFloat(key, value).apply();
        return this;
    }

    public CacheLogin putInt(String key, int value) {
        mSharedPreferences.edit().putInt(key, value).apply();
        return this;
    }

    public CacheLogin putLong(String key, long value) {
        mSharedPreferences.edit().putLong(key, value).apply();
        return this;
    }

    public CacheLogin putString(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
        return this;
    }

    /**
     * If encryption throws, the exception is handled and "" is still written, replacing any
     * earlier value under the key. This returns void, unlike the plain puts, so it cannot be
     * chained.
     */
    public void putStringEncrypt(String key, String value) {
        String encoded = "";
        try {
            encoded = MISACommon.encrypt(value);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
        mSharedPreferences.edit().putString(key, encoded).apply();
    }

    /**
     * Uses the fixed key "CACHE_PASSWORD"; read it back with getStringDecrypt using the same key.
     */
    public void setPreferencePassword(String password) {
        putStringEncrypt("CACHE_PASSWORD", password);
    }

    /**
     * Uses the fixed key "CACHE_MISA_ID"; read it back with getStringDecrypt using the same key.
     */
    public void setPreferenceUsername(String username) {
        putStringEncrypt("CACHE_MISA_ID", username);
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
}
