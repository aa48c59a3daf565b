/*
 * Lists the selectable fonts and turns each one into a label from the app's string resources,
 * which it reads through the application instance held in MSApplication.ApplicationHolder.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum EFont {
    fontDefault,neosans;
    public String getNameDisplay() {
        switch (this) {
            case fontDefault:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.font_default);
            case neosans:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.neosans);
        }
        // Every current constant returns inside the switch, so this line runs only if a constant
        // is added without a case.
        return "";
    }
}
