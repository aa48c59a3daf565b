/*
 * Gives named accessors for login-session settings, stored through the shared CacheLogin. Every
 * value lands in the same "LOGIN_CRM" file as the encrypted credentials, and clear() here erases
 * them too. getEnvironment works out an environment name from the stored build type. Instances are
 * created lazily in the same way as CacheLogin.
 */
package vn.com.cyretro.amiscrmmisajsc.preference;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.api.EEnvironment;
import vn.com.cyretro.amiscrmmisajsc.enums.BuildType;

public class PreManager {
    static final String ENVIRONMENTDEV = "environmentDev";
    static final String AUTHOR = "loginInfo";
    static final String BUILD_TYPE = "BUILD_TYPE";
    public static final String CONTROL_DATA_API = "controldataapi";
    private static PreManager mInstance;
    private CacheLogin mPreferenceHelper;

    public PreManager(Context context) {
        // Goes through CacheLogin.getInstance, so if CacheLogin already exists this context is
        // ignored.
        mPreferenceHelper = CacheLogin.getInstance(context);
    }

    public static PreManager getInstance() {
        return mInstance;
    }

    public static PreManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PreManager(context);
        }
        return mInstance;
    }

    /**
     * clear cache
     */
    public void clear() {
        mPreferenceHelper.clear();
    }

    public String getAuthor() {
        return mPreferenceHelper.getString(AUTHOR, "");
    }

    public void setAuthor(String loginInfo) {
        mPreferenceHelper.putString(AUTHOR, loginInfo);
    }

    public int getBuildType() {
        // Returns BuildType.LOCAL when no build type has been stored.
        return mPreferenceHelper.getInt(BUILD_TYPE, BuildType.LOCAL);
    }

    public void setBuildType(int buildType) {
        mPreferenceHelper.putInt(BUILD_TYPE, buildType);
    }

    /**
     * Example: a LOCAL build type gives DEV_EV's name and a RELEASE build type gives RELEASE_EV's
     * name, whatever setEnvironment stored. Any other build type reads the ENVIRONMENTDEV key and
     * falls back to DEV_EV's name.
     */
    public String getEnvironment() {
        int buildType = getBuildType();
        String env;
        switch (buildType) {
            case BuildType.LOCAL:
                env = EEnvironment.DEV_EV.name();
                break;

            case BuildType.RELEASE:
                env = EEnvironment.RELEASE_EV.name();
                break;
            default:
                env = mPreferenceHelper.getString(ENVIRONMENTDEV, EEnvironment.DEV_EV.name());
                break;
        }
        return env;
    }

    public void setEnvironment(String type) {
        // Only affects getEnvironment when the build type is neither LOCAL nor RELEASE.
        mPreferenceHelper.putString(ENVIRONMENTDEV, type);
    }

    public void setFilterbyModule(String filterType, String value) {
        // filterType is used as the raw key in the login file, so it must not match any other key
        // stored there.
        mPreferenceHelper.putString(filterType, value);
    }

    public boolean getControlDataApi() {
        // Defaults to true when the value was never set.
        return mPreferenceHelper.getBoolean(CONTROL_DATA_API, true);
    }

    public void setControlDataApi(boolean value) {
        mPreferenceHelper.putBoolean(CONTROL_DATA_API, value);
    }
}
