/*
 * Forwards typed reads and writes to the shared PrefrenceSetting, so every value lands in the
 * "Setting" preferences file. It is created lazily through getInstance(Context), and the
 * no-argument getInstance returns null before that call. Each getter's second argument is the
 * default returned when the key is absent. The fragment-list pair stores one string under a fixed
 * EKeyCache key.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;

public class PreSettingManager {
    /**
     * Assigned only by getInstance(Context); no synchronization around the check.
     */
    private static PreSettingManager mInstance;
    /********************* [BEGIN] - Application state parameter ***************************/
    private Context context;
    private PrefrenceSetting mPrefrenceSetting;

    /********************* [END] - Application state parameter ***************************/
    public PreSettingManager(Context context) {
        this.context = context;
        // If PrefrenceSetting already exists, this context is not used for it.
        mPrefrenceSetting = PrefrenceSetting.getInstance(context);
    }


    public static PreSettingManager getInstance() {
        return mInstance;
    }

    public static PreSettingManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreSettingManager(context);
        }
        return mInstance;
    }

    /*********************************************** [BEGIN] - Function setdefault value to preference ***************************************************/

    public Boolean getBoolean(String key, boolean download) {
        // The second argument is the default for an absent key. The primitive result is boxed, so
        // this never returns null.
        return mPrefrenceSetting.getBoolean(key,download);
    }

    public void setBoolean(String key, boolean value){
        // The chained return value of the put is discarded; the write is applied asynchronously.
        mPrefrenceSetting.putBoolean(key,value);
    }

    public String getString(String key, String value){
        // value is the default returned when the key is absent, not a value that gets written.
        return mPrefrenceSetting.getString(key,value);
    }

    public void setString(String key, String value){
        mPrefrenceSetting.putString(key,value);
    }

    public void setInt(String key, int value){
        mPrefrenceSetting.putInt(key,value);
    }

    public int getInt(String key, int value){
        // value is only the fallback for an absent key.
        return mPrefrenceSetting.getInt(key,value);
    }

    public void setLong(String key, long value){
        mPrefrenceSetting.putLong(key,value);
    }

    public long getLong(String key, long value){
        // The fallback applies only when the key is absent; a long stored under this key is
        // returned as is.
        return mPrefrenceSetting.getLong(key,value);
    }

    public float getFloat(String key, float value){
        return mPrefrenceSetting.getFloat(key,value);

    }

    public void setFloat(String key, float value){
        mPrefrenceSetting.putFloat(key,value);
    }

    public String getListCacheFragment() {
        // Returns "" when the fragment list has never been saved.
        return mPrefrenceSetting.getString(EKeyCache.cacheFragmentDefaultList.toString(), "");
    }

    public void setCacheListFragment(String data) {
       // Uses the same EKeyCache key as getListCacheFragment, so the two must change together.
       mPrefrenceSetting.putString(EKeyCache.cacheFragmentDefaultList.toString(), data);
    }


    /*********************************************** [END] - Function setdefault value to preference ***************************************************/
}
