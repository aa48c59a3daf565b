package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

/**
 * Footer row of the user card; its presence selects UserInfoOutItemBinder, which shows the app
 * version.
 */
public class UserInfoOutItem {
    private String appVersion;

    public UserInfoOutItem(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }
}
