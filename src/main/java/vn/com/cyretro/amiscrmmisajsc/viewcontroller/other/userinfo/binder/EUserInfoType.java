/*
 * Row kinds for UserInfoSection1, which defaults to NOTHING; its binder special-cases LOGOUT.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

public enum EUserInfoType {
    NOTHING,
    LOGOUT,
    RATING,
    FEEDBACK,
    CENTERSUPPORT,
    CALLINGCENTERSUPPORT,
    CHOOSECOMPANY,
    LOGFILE,
    SHAREAPP
}
