/*
 * Lists the three API environments that DevEnvironment resolves by name from the stored
 * environment string, and maps each to a localized display label.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * Enum môi trường chạy api
 */
public enum EEnvironment {
    /**
     * Môi trường dev
     */
    DEV_EV,
    /**
     * Môi trường test
     */
    TEST_EV,
    /**
     * Môi trường thực
     */
    RELEASE_EV;

    /**
     * Reads labels through the static application holder, so that reference must be set; the final
     * empty return only satisfies the compiler.
     */
    public String getNameDisplay() {
        switch (this) {
            case DEV_EV:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.mobile_local);
            case TEST_EV:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.internet_test);
            case RELEASE_EV:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.release);
        }
        return "";
    }
}
