/*
 * Provides the same singleton store pattern over the "Setting_Cached" preferences file. It reads
 * the application from MSApplication.ApplicationHolder, reuses one Editor for every write, and
 * commits each change synchronously. Unlike the response cache, its constructor has no try block,
 * so a failure while opening the file escapes from getInstance. _Cache then stays null, and the
 * next call tries again.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.SharedPreferences;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public class CacheSetting {
    public final static String VERSION_CODE_CACHE_SETTING = "versioncodecachesetting";
    private static CacheSetting _Cache;
    private final String PREF_NAME = "Setting_Cached";
    private SharedPreferences _sharedPreferences;
    /**
     * Reused by every write, so a commit also persists anything staged earlier on this editor.
     */
    private SharedPreferences.Editor _editor;

    private CacheSetting() {
        _sharedPreferences = MSApplication.ApplicationHolder.application.getSharedPreferences(PREF_NAME, 0);
        _editor = _sharedPreferences.edit();
    }

    /**
     * Synchronized so that two threads calling first cannot each create an instance.
     */
    public static synchronized CacheSetting getInstance() {
        if (_Cache == null) {
            _Cache = new CacheSetting();
        }
        return _Cache;
    }

    /**
     * Removes one key and commits at once; a missing key is not an error.
     */
    public void clear(String key) {
        _editor.remove(key);
        _editor.commit();
    }

    public void clearAll() {
        _editor.clear();
        _editor.commit();
    }

    public boolean getBoolean(String key) {
        return _sharedPreferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        // An absent key reads as -1; use the overload with a default when -1 is meaningful.
        return _sharedPreferences.getInt(key, -1);
    }

    public String getString(String key) {
        // Returns null for an absent key.
        return _sharedPreferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        // Writes with a null key are dropped without notice.
        if (key == null) {
            return;
        }
        _editor.putBoolean(key, value);
        _editor.commit();
    }

    public void putInt(String key, int value) {
        if (key == null) {
            return;
        }
        _editor.putInt(key, value);
        _editor.commit();
    }

    public void putLong(String key, long value) {
        if (key == null) {
            return;
        }
        _editor.putLong(key, value);
        _editor.commit();
    }

    public void putString(String key, String value) {
        if (key == null) {
            return;
        }
        // A null value clears the key. The putString that follows with null is also a removal in
        // SharedPreferences.
        if (value == null) {
            _editor.remove(key);
        }
        _editor.putString(key, value);
        _editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return _sharedPreferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return _sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return _sharedPreferences.getString(key, defaultValue);
    }

    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    public long getLong(String key) {
        // Returns -1 when the key is absent.
        return _sharedPreferences.getLong(key, -1);
    }
}
