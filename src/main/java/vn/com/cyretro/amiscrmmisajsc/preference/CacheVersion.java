/*
 * Provides the same singleton key/value store as the other cache classes, backed here by the
 * "Version_Cached" preferences file. It reaches the application through
 * MSApplication.ApplicationHolder, so that holder must be set before the first getInstance. One
 * Editor is shared by all writes, and each write commits synchronously. If construction throws,
 * nothing is cached and a later call tries again.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.SharedPreferences;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public class CacheVersion {
    private static CacheVersion _Cache;
    private final String PREF_NAME = "Version_Cached";
    private SharedPreferences _sharedPreferences;
    /**
     * One editor for the object's lifetime; each commit writes all changes staged on it so far.
     */
    private SharedPreferences.Editor _editor;

    private CacheVersion() {
        _sharedPreferences = MSApplication.ApplicationHolder.application.getSharedPreferences(PREF_NAME, 0);
        _editor = _sharedPreferences.edit();
    }

    /**
     * Synchronized lazy creation, so one instance exists per process.
     */
    public static synchronized CacheVersion getInstance() {
        if (_Cache == null) {
            _Cache = new CacheVersion();
        }
        return _Cache;
    }

    public void clear(String key) {
        _editor.remove(key);
        _editor.commit();
    }

    /**
     * Removes every key in "Version_Cached" only; the other preference files are untouched.
     */
    public void clearAll() {
        _editor.clear();
        _editor.commit();
    }

    public boolean getBoolean(String key) {
        return _sharedPreferences.getBoolean(key, false);
    }

    public int getInt(String key) {
        // An absent key reads as -1.
        return _sharedPreferences.getInt(key, -1);
    }

    public String getString(String key) {
        return _sharedPreferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        // A null key is ignored.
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
        // A null value removes the key; the putString with null that follows is also a removal.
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
        // An absent key reads as -1.
        return _sharedPreferences.getLong(key, -1);
    }
}
