/*
 * Maps a service key to the base URL of that backend service, built from the cached scheme prefix
 * and domain plus a fixed path for each service.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.api;

import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.entities.configs.APIConfig;

public class MisaService {

    /**
     * These keys are switch labels for getServiceURL, not URLs.
     */
    public static final String PERMISSION = "PERMISSION";

    public static final String LOGIN = "LOGIN";
    public static final String USER_INFO = "USER_INFO";
    public static final String API_RECRUITMENT = "API_RECRUITMENT";

    public static final String AUTH_CRM = "AUTH_CRM";
    /**
     * The query ends with "username=", so a user name appended to this string becomes that
     * parameter's value.
     */
    public static final String LINK_FORGOT_PASSWORD = "https://id.example/account/forgotpassword?returnUrl=%2Fconnect&username=";


    public static String getServiceURL(String endPoint){
        // Domain and prefix are read from CacheLogin on every call, so a changed cache entry
        // affects the next client built.
        String domain = CacheLogin.getInstance().getString("DOMAIN", "app.example");
        String server = CacheLogin.getInstance().getString("HTTP_PREFIX", APIConfig.HTTP_PREFIX) + domain;
        switch (endPoint){
            case API_RECRUITMENT:
                server += "/apis/recruitmentmobileapi/"  ;
                break;
            case LOGIN:
                server += "/APIS/AuthenAPI/";
                break;
            case PERMISSION:
                server += "/APIS/RecruitmentAPI/api/";
                break;
            case AUTH_CRM:
                // The demo-environment flag in PreSettingManager selects the authnew path instead
                // of auth.
                server += (PreSettingManager.getInstance().getBoolean(EKeyCache.isDemoServiceEnvironment.name(), false) ? "/crm/api/authnew/" : "/crm/api/auth/" );
                break;
            case USER_INFO:
                server += "/APIS/managementapi/api/system/";
                break;
            default:
                // Unknown keys fall back to the recruitment mobile API path.
                server += "/apis/recruitmentmobileapi/"  ;
                break;
        }
        return server;
    }

}
