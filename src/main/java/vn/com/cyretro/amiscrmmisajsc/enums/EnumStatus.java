/*
 * Maps employee status codes 0 to 3 to localized labels, either from a raw int through
 * getTextByType or from a constant through getDisplayText; both read strings from the application
 * object held in MSApplication.ApplicationHolder, so that field must be set before either is
 * called.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * enum cho status của Employee
 */
public enum EnumStatus {
    All(0),
    IsActive(1),
    Absent(2),
    StopWorking(3);
    private int type;

    EnumStatus(int type) {
        this.type = type;
    }

    /**
     * Takes the same codes the constructors assign, e.g. 2 gives the Absent label; any code
     * outside 0 to 3 yields an empty string.
     */
    public static String getTextByType(int type) {
        switch (type) {
            case 0:
                return MSApplication.ApplicationHolder.application.getString(R.string.all);
            case 1:
                return MSApplication.ApplicationHolder.application.getString(R.string.is_active);
            case 2:
                return MSApplication.ApplicationHolder.application.getString(R.string.absent);
            case 3:
                return MSApplication.ApplicationHolder.application.getString(R.string.stop_working);
        }
        return "";
    }

    /**
     * Returns the same label getTextByType gives for this constant's type; the empty-string
     * fallback is reached only if a constant has no case here.
     */
    public String getDisplayText() {
        switch (this) {
            case All:
                return MSApplication.ApplicationHolder.application.getString(R.string.all);
            case IsActive:
                return MSApplication.ApplicationHolder.application.getString(R.string.is_active);
            case Absent:
                return MSApplication.ApplicationHolder.application.getString(R.string.absent);
            case StopWorking:
                return MSApplication.ApplicationHolder.application.getString(R.string.stop_working);
        }
        return "";
    }

    public int getType() {
        return type;
    }
}
