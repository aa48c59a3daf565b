/*
 * Lists the days of the week starting with Monday and gives each a localized label from the
 * application's string resources.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;

/**
 * Declaration order fixes ordinal(): monday is 0 and sunday is 6.
 */
public enum EWeek {
    monday,
    tuesday,
    wednesday,
    thursday,
    friday,
    saturday,
    sunday,
    ;

    public String getNameDisplay() {
        switch (this) {
            case monday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.monday);
            case tuesday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.tuesday);
            case wednesday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.wednesday);
            case thursday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.thursday);
            case friday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.friday);
            case saturday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.saturday);
            case sunday:
                return MSApplication.ApplicationHolder.application.getResources().getString(R.string.sunday);


        }
        // Every current constant returns inside the switch, so this line runs only if a constant
        // is added without a case.
        return "";
    }
}
