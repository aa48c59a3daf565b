/*
 * Builds base URLs for API calls from the stored environment name, a company code and cached login
 * settings. Each getInstance overload writes the class's static fields and returns a new instance.
 * getBaseURL, getBaseURLSubAddress and getBaseURLSubAddressDataDemo therefore read whatever the
 * latest getInstance call stored, on any instance. getBaseURLSubAddress builds on getBaseURL by
 * appending a path chosen by environment, sub-address and login flags. All three URL methods
 * return an empty string when the environment name does not match an EEnvironment constant.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.configs.APIConfig;

/**
 * Lớp môi trường chạy
 */
public class DevEnvironment {
    private static final String BASE_URL = "https://api.amis.vn";
    /**
     * Static, so shared by every instance; the no-argument getInstance sets it to empty when the
     * login cache holds no company code.
     */
    private static String companyCode;
    /**
     * Name of an EEnvironment constant, read from PreManager by every getInstance overload and
     * resolved with valueOf by the URL methods.
     */
    private static String environment;
    /**
     * The three-argument getInstance sets this flag; the other overloads reset it to false.
     */
    private static boolean isGetEnvironmentPlatform; //trả về môi trường của platform không xét đến demo

    /**
     * Takes the company code from the login cache and clears the platform flag.
     */
    public static DevEnvironment getInstance() {
        DevEnvironment devEnvironment = new DevEnvironment();
        companyCode = CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), "");
        isGetEnvironmentPlatform = false;
        environment = PreManager.getInstance().getEnvironment();
        return devEnvironment;
    }

    public static DevEnvironment getInstance(String companyCode) {
        DevEnvironment devEnvironment = new DevEnvironment();
        DevEnvironment.companyCode = companyCode;
        isGetEnvironmentPlatform = false;
        environment = PreManager.getInstance().getEnvironment();
        return devEnvironment;
    }

    /**
     * Only overload that can set the platform flag, which makes RELEASE_EV use the cached domain
     * and, outside demo mode, the short business path for Report.
     */
    public static DevEnvironment getInstance(String companyCode, boolean isGetEnvironmentPlatform) {
        DevEnvironment devEnvironment = new DevEnvironment();
        DevEnvironment.companyCode = companyCode;
        environment = PreManager.getInstance().getEnvironment();
        DevEnvironment.isGetEnvironmentPlatform = isGetEnvironmentPlatform;
        return devEnvironment;
    }

    /**
     * Returns scheme plus host with no trailing slash; DEV_EV and TEST_EV put the company code in
     * front of a fixed host suffix, while RELEASE_EV may use the cached domain instead.
     */
    public String getBaseURL() {
        String sBaseURL = "";
        try {
            EEnvironment eEnvironment = EEnvironment.valueOf(environment);
            switch (eEnvironment) {
                case DEV_EV:
                    sBaseURL = "https://" + companyCode + ".amis.misa.local";
                    break;
                case TEST_EV:
                    sBaseURL = "https://" + companyCode + ".amis.vn";
                    break;
                case RELEASE_EV:
                    // A stored scheme other than the default marks a server on this machine: DOMAIN
                    // then serves every login mode.
                    String scheme = CacheLogin.getInstance().getString("HTTP_PREFIX", APIConfig.HTTP_PREFIX);
                    // Three cases: the platform flag or a non-default scheme takes the cached
                    // DOMAIN; otherwise a true isLoginMisaAmis flag also takes DOMAIN; only a
                    // default-scheme, non-platform, unflagged login builds the host from
                    // companyCode, e.g. company code "abc" gives host "abc" plus the public
                    // suffix.
                    String domain = isGetEnvironmentPlatform || !scheme.equals(APIConfig.HTTP_PREFIX) ? CacheLogin.getInstance().getString("DOMAIN", "amisapp.misa.vn") :
                            CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false) ? CacheLogin.getInstance().getString("DOMAIN", "amisapp.misa.vn")
                                    : companyCode + ".amis.vn";
                    sBaseURL = scheme + domain;
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            // An unknown or null environment name lands here and leaves the result empty.
            e.printStackTrace();
        }

        return sBaseURL;
    }

    /**
     * Appends to getBaseURL a path chosen by subAddress; the comparisons are case-sensitive, so
     * "report" does not match "Report" and falls through to the mobile path.
     */
    public String getBaseURLSubAddress(String subAddress) {
        String sBaseURL = "";
        try {
            EEnvironment eEnvironment = EEnvironment.valueOf(environment);
            switch (eEnvironment) {
                case DEV_EV:
                    if (subAddress.equals("auth"))
                        sBaseURL = getBaseURL() + "/crm2apiauth/";
                    else if (subAddress.equals("Report"))
                        sBaseURL = getBaseURL() + "/crm2apibussiness/";
                    else if (subAddress.equals("refresh"))
                        sBaseURL = getBaseURL() + "/crm2apiauth/refreshtoken/";
                    else
                        sBaseURL = getBaseURL() + "/CRM2ApiMobile/";
                    break;
                case TEST_EV:
                    // TEST_EV inserts subAddress itself, e.g. "auth" gives the base plus
                    // "/auth/mobile/", so no name mapping applies here.
                    sBaseURL = getBaseURL() + "/" + subAddress + "/mobile/";
                    break;
                case RELEASE_EV:
                    // The demo flag comes from the settings store, not the login cache, and
                    // switches each path to its "new" variant.
                    boolean isDemo = PreSettingManager.getInstance().getBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
                    if(isDemo){
                        boolean isLoginMisaAmis = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false);
                        if (subAddress.equals("auth")) {
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/authnew/" : "/v2/crm2/api/authnew/");
                        } else if (subAddress.equals("Report"))
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/businessnew/" : "/v2/crm2/api/businessnew/");
                        else if (subAddress.equals("location"))
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/common/" : "/v2/crm2/api/common/");
                        else if (subAddress.equals("amis")) {
                            // The amis sub-address ignores getBaseURL and returns a fixed absolute
                            // base, in both demo and normal mode.
                            sBaseURL = "https://api.amis.vn/api/";
                        } else if (subAddress.equals("refresh")) {
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/auth/refreshtokennew/" : "/v2/crm2/api/auth/refreshtokennew/");
                        } else {
                            // Any other subAddress gets the mobile path; isLoginMisaAmis picks the
                            // short path instead of the versioned one.
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/CRM/Api/MobileNew/" : "/v2/CRM2/Api/MobileNew/");
                        }
                    }else{
                        boolean isLoginMisaAmis = CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false);
                        if (subAddress.equals("auth"))
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/auth/" : "/v2/crm2/api/auth/");
                        else if (subAddress.equals("Report")) {
                            // Only place the platform flag changes the path: it forces the short
                            // business path even when isLoginMisaAmis is false.
                            if (isGetEnvironmentPlatform)
                                sBaseURL = getBaseURL() + "/crm/api/business/";
                            else
                                sBaseURL = getBaseURL() + (isLoginMisaAmis ?  "/crm/api/business/":"/v2/crm2/api/business/");
                        } else if (subAddress.equals("location"))
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/common/" : "/v2/crm2/api/common/");
                        else if (subAddress.equals("amis")) {
                            sBaseURL = "https://api.amis.vn/api/";
                        } else if (subAddress.equals("refresh"))
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/crm/api/auth/refreshtoken/" : "/v2/crm2/api/auth/refreshtoken/");
                        else
                            sBaseURL = getBaseURL() + (isLoginMisaAmis ? "/CRM/Api/Mobile/" : "/v2/CRM2/Api/Mobile/");
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBaseURL;
    }
    /**
     * Returns only a path with no scheme or host, so the caller must join it to a base; for
     * DEV_EV, "auth" gives "/crm2apiauth/auth" and "report" gives "/crm2apireport/mobile/".
     */
    public String getBaseURLSubAddressDataDemo(String subAddress) {
        String sBaseURL = "";
        try {
            String urlPathDemo = "/crm2api" + subAddress;
            EEnvironment eEnvironment = EEnvironment.valueOf(environment);
            switch (eEnvironment) {
                case DEV_EV:
                    if (subAddress.equals("auth"))
                        sBaseURL = urlPathDemo + "/auth";
                    else
                        sBaseURL = urlPathDemo + "/mobile/";
                    break;
                case TEST_EV:
                    sBaseURL = "/" + subAddress + "/mobile/";
                    break;
                case RELEASE_EV:
                    sBaseURL = "/" + subAddress + "/mobile/";
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sBaseURL;
    }
}
