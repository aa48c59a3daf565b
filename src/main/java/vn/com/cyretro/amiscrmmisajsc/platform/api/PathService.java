/*
 * Holds the relative endpoint paths used by APIService; none start with "/", so Retrofit appends
 * them to the base URL's path instead of replacing it.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.api;

public class PathService {

    public static final String PATH_Login = "api/account/login";
    public static final String PATH_LoginWithOTP = "api/Account/loginwithotp";
    public static final String PATH_LoginWithOTPAnotherWay = "api/Account/loginwithotpanotherway";
    public static final String PATH_ResendOTP = "api/Account/resendotp";
    public static final String PATH_LoginWithTenant = "api/Account/loginwithtenant";
    /**
     * Relative to the CRM auth base URL, so it resolves to ".../crm/api/auth/mobile" or
     * ".../crm/api/authnew/mobile".
     */
    public static final String PATH_AuthCRM  = "mobile";

}
