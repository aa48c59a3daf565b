/*
 * Two name-order options whose labels come from application string resources.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum EDisplayFormat {
    nameFirst,
    nameAfter;

    /**
     * Both constants have a case, so the trailing empty string is not reached; the application
     * held by MSApplication.ApplicationHolder must exist when this runs.
     */
    public String getNameDisplay() {
        switch (this) {
            case nameAfter:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_after);
            case nameFirst:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.name_first);
        }
        return "";
    }
}
