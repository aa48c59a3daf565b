/*
 * Lists the event names that a notification can carry. It offers a case-insensitive check of
 * whether a raw name is one of them, and a test for the sharing events.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

//Trạng thái notification thông báo
public enum ENotificationEvenName {
    MIGRATING,
    RequireLogout,
    CHANGE_OWNER,
    MASS_CHANGE_OWNER,
    CHANGE_RELATED_USER,
    SHARE,
    MASS_SHARE,
    ASSIGNMENT_RULE,
    RELATED_ACTIVITY_EXPIRED,
    EVENT_AUTOMATION_CHANGE,
    IMPORT,
    IMPORT_CONFIRM_ACCOUNT,
    AFTER_SCORED,
    CHANGE_TO_RECORED_STATUS,
    CHANGE_TO_REFUSE_STATUS,
    CHANGE_TO_SUGGEST_STATUS,
    RECEIVE_MESSAGE_FB,
    RECEIVE_FEED_FB,
    EXPORT_ALL,
    VIEW_DETAIL_MODULE,
    SALEORDER_CHANGE_ONB,
    EXPORT_COMPARE_REPORT,
    ACTIVITY_EXPIRED,
    EVENT_AUTO_SENT_NOTIFY_WF,
    EVENT_SEND_NOTIFY_WF;


    /**
     * Returns false at once for null or empty input, using MISACommon.isNullOrEmpty, so no
     * comparison runs on null. Otherwise it scans values() in a linear search, ignoring case. For
     * example, "share" matches SHARE and "mass_share" matches MASS_SHARE, but "MASS SHARE" with a
     * space matches nothing.
     */
    public static boolean isModuleExist(String name) {
        if (MISACommon.isNullOrEmpty(name)) {
            return false;
        }
        for (ENotificationEvenName e : ENotificationEvenName.values()) {
            if (e.name().equalsIgnoreCase(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only SHARE and MASS_SHARE return true. Every other constant, including ones added later,
     * falls to default and returns false.
     */
    public boolean isShareEvent() {
        switch (this) {
            case SHARE:
            case MASS_SHARE:
                return true;

            default:
                return false;
        }
    }
}
