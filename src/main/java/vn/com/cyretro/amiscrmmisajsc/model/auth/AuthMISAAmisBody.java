/*
 * Builds a snapshot of the signed-in user, company and device, read once in the constructor from
 * the login cache, the settings preferences and Android system values. The constructor parses the
 * cached login JSON to reach the user, decrypts the stored cookie as the session, and takes the
 * device id, push token and model, then sets two fixed fields. After that, getters and setters
 * only expose or overwrite those values; nothing is read from the caches again.
 */
package vn.com.cyretro.amiscrmmisajsc.model.auth;

import android.os.Build;
import android.provider.Settings;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.User;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;

public class AuthMISAAmisBody {

    private String AppInfo;
    private String CompanyCode;
    private String DeviceID;
    private String DeviceInfo;
    private String DeviceToken;
    private String DeviceType;
    private String SessionID;
    private String UserId;
    private String UserName;

    public AuthMISAAmisBody() {
        // ANDROID_ID is read through the application held in MSApplication.ApplicationHolder, so
        // that holder must be set before any instance is created.
        String androidId = Settings.Secure.getString(MSApplication.ApplicationHolder.application.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String jsonLoginData = CacheLogin.getInstance().getString("LOGIN_DATA", "");
        // Precondition: a login must already be cached under LOGIN_DATA and its data must hold a
        // user, because loginResponse, getData() and user are used with no null check, and any
        // exception here escapes the constructor.
        LoginResponse loginResponse = MISACommon.convertJsonToObject(jsonLoginData, LoginResponse.class);
        User user = loginResponse.getData().getUser();
        this.CompanyCode = CacheLogin.getInstance().getString("COMPANY_CODE", "");
        this.UserId = user.getUserID();
        this.UserName = user.getUserName();
        // The session id is the value stored under COOKIE, read through the decrypting accessor
        // instead of the plain getString used for the other keys.
        this.SessionID = CacheLogin.getInstance().getStringDecrypt("COOKIE");
        this.DeviceID = MISACommon.getStringData(androidId);
        // Falls back to an empty string when no push token has been saved under the pushToken key
        // name.
        this.DeviceToken = PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), "");
        // These two literals are set on every instance; only their setters can change them.
        this.DeviceType = "1";
        this.DeviceInfo = Build.MODEL;
        this.AppInfo = "crm2";
    }

    public String getAppInfo() {
        return AppInfo;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public String getDeviceID() {
        return DeviceID;
    }

    public String getDeviceInfo() {
        return DeviceInfo;
    }

    public String getDeviceToken() {
        return DeviceToken;
    }

    public String getDeviceType() {
        return DeviceType;
    }

    public String getSessionID() {
        return SessionID;
    }

    public String getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public void setAppInfo(String AppInfo) {
        this.AppInfo = AppInfo;
    }

    public void setCompanyCode(String CompanyCode) {
        this.CompanyCode = CompanyCode;
    }

    public void setDeviceID(String DeviceID) {
        this.DeviceID = DeviceID;
    }

    public void setDeviceInfo(String DeviceInfo) {
        this.DeviceInfo = DeviceInfo;
    }

    public void setDeviceToken(String DeviceToken) {
        this.DeviceToken = DeviceToken;
    }

    public void setDeviceType(String DeviceType) {
        this.DeviceType = DeviceType;
    }

    public void setSessionID(String SessionID) {
        this.SessionID = SessionID;
    }

    public void setUserId(String UserId) {
        this.UserId = UserId;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
