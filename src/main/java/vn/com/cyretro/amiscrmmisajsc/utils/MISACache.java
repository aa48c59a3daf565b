package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * Process-wide singleton over the app's default SharedPreferences.
 * MSApplication.ApplicationHolder.application must be set before the first getInstance.
 */
public class MISACache {
    private SharedPreferences _sharedPreferences;
    private static MISACache _Cache;


    /**
     * Hàm khời tạo của đối tượng MISACache
     */
    private MISACache() {
        _sharedPreferences = PreferenceManager.getDefaultSharedPreferences(MSApplication.ApplicationHolder.application);
    }

    /**
     * synchronized so concurrent first calls create only one instance.
     */
    public static synchronized MISACache getInstance() {
        if (_Cache == null)
            _Cache = new MISACache();
        return _Cache;
    }

    /**
     * Matches keys that contain prefix anywhere, not only at the start. Each match is removed with
     * its own apply.
     */
    public void clearByPrefix(String prefix) {
        for (Map.Entry<String, ?> entry : _sharedPreferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.contains(prefix)) {
                clear(entry.getKey());
            }
        }
    }

    /**
     * Lấy giá trị theo key
     *
     * @param key
     * @return
     */
    public int getInt(String key) {
        // A missing key returns -1, so a stored -1 can't be told apart from absence.
        return _sharedPreferences.getInt(key, -1);
    }


    public String getString(String key) {
        // A missing key returns null.
        return _sharedPreferences.getString(key, null);
    }

    /**
     * Lấy giá trị theo key
     *
     * @param key
     * @return
     */
    public int getInt(String key, int defaultValue) {
        return _sharedPreferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return _sharedPreferences.getString(key, defaultValue);
    }

    /**
     * Xóa chuỗi giá trị theo key
     *
     * @param key
     */
    public void clear(String key) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        _sharedPreferences.edit().remove(key).apply();
    }

    /**
     * Xóa toàn bộ giá trị
     */

    public void clearAll() {
        _sharedPreferences.edit().clear().apply();
    }

    /**
     * Kiểm tra giá trị có tồn tại key không?
     *
     * @param key
     */

    public boolean contains(String key) {
        return _sharedPreferences.contains(key);
    }

    /**
     * Hàm lấy giá trị bool theo key
     *
     * @param key
     * @return
     */

    public boolean getBoolean(String key) {
        // A missing key reads as false.
        return _sharedPreferences.getBoolean(key, false);
    }

    public long getLong(String key, long defaultVal) {
        return _sharedPreferences.getLong(key, defaultVal);
    }

    public boolean isExistKey(String key) {
        return _sharedPreferences.contains(key);
    }

    public void putBoolean(String key, boolean value) {
        _sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        _sharedPreferences.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        _sharedPreferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        _sharedPreferences.edit().putString(key, value).apply();
    }

    public void putStringApply(String key, String value) {
        // Same behaviour as putString.
        _sharedPreferences.edit().putString(key, value).apply();
    }

}
