/*
 * Lists the two mail choices (crm, gmail) and maps each to a string resource label, calling
 * getString on the held application instance.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum EMail {
    crm, gmail;

    public String getDisplayText() {
        switch (this) {
            case crm:
                return MSApplication.ApplicationHolder.application.getString(R.string.crm_version);
            case gmail:
                return MSApplication.ApplicationHolder.application.getString(R.string.gmail);
        }
        // Every current constant returns inside the switch, so this line runs only if a constant
        // is added without a case.
        return "";
    }
}
