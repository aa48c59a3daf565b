/*
 * Keeps a process-wide key/value store in the "Response_Cached" preferences file. It reaches the
 * file through the application object held by MSApplication.ApplicationHolder, so it needs no
 * Context, but that holder must be set before the first getInstance. One Editor, created in the
 * constructor, serves every write, and each write commits synchronously on the calling thread. The
 * three public key names are constants for callers.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.SharedPreferences;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class CacheResponse {
    public static final String STAGE_MODULE = "STAGE_MODULE";
    public static final String DATA_MODULE = "DATA_MODULE";
    public static final String KEY_MODULE = "KEY_MODULE";
    private static CacheResponse _Cache;
    private final String PREF_NAME = "Response_Cached";
    private SharedPreferences _sharedPreferences;
    /**
     * Shared by all writers, so edits staged by one method are persisted by whichever commit comes
     * next.
     */
    private SharedPreferences.Editor _editor;

    private CacheResponse() {
        try {
            // Mode 0 is the private mode, the same value as Context.MODE_PRIVATE.
            _sharedPreferences = MSApplication.ApplicationHolder.application.getSharedPreferences(PREF_NAME, 0);
            _editor = _sharedPreferences.edit();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized CacheResponse getInstance() {
        if (_Cache == null) {
            _Cache = new CacheResponse();
        }
        return _Cache;
    }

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
        // An absent key reads as -1; use the overload with a default when -1 can be a real value.
        return _sharedPreferences.getInt(key, -1);
    }

    public String getString(String key) {
        // Returns null for an absent key.
        return _sharedPreferences.getString(key, null);
    }

    public void putBoolean(String key, boolean value) {
        // A null key is silently ignored rather than written.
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
        // A null value removes the key. The following putString with null is also treated as a
        // removal by SharedPreferences, so the key ends up absent either way.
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
