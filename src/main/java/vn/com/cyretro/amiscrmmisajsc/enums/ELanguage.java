/*
 * Lists the supported languages (vi, en) and gives each a localized label from the string
 * resources of the application instance held in MSApplication.ApplicationHolder.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum ELanguage {
    vi, en;

    public String getNameDisplay() {
        switch (this) {
            case vi:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.language_vi);
            case en:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.language_en);
        }
        // Every current constant returns inside the switch, so this line runs only if a constant
        // is added without a case.
        return "";
    }
}
