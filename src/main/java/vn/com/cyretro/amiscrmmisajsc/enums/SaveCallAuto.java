/*
 * Three call-saving options, each mapped to its own localized label. getDisplayText reads strings
 * through the application instance held in MSApplication.ApplicationHolder, so that holder must be
 * set before any label is requested.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum  SaveCallAuto {
    nosave, showdialogsave, autosave;

    public String getDisplayText() {
        switch (this) {
            case nosave: {
                return MSApplication.ApplicationHolder.application.getString(R.string.nosave);
            }
            case showdialogsave: {
                return MSApplication.ApplicationHolder.application.getString(R.string.showdialogsave);
            }
            case autosave: {
                return MSApplication.ApplicationHolder.application.getString(R.string.autosave);
            }
            default: {
                return "";
            }
        }
    }
}
