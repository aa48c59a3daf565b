/*
 * Three options, question, override and skip, each mapped to a display string from the
 * application's resources.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

public enum EContactOverrideExist {
    question,
    override,
    skip;

    /**
     * Reads through MSApplication.ApplicationHolder.application, which must be set before this
     * runs; every constant has a case, so the empty string is only a fallback.
     */
    public String getNameDisplay() {
        switch (this) {
            case override:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.override);
            case skip:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.skip);
            case question:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.question);
        }
        return "";
    }
}
