/*
 * Lists the home analysis tabs, each carrying an integer code from 1 to 4 that fromValue maps back
 * to a constant.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog;

/**
 * enum tab phân tích
 */

public enum EHomeType {
    OVERVIEW(1), TARGET(2), ACTIVITY(3),ORDER(4);
    private int value;

    EHomeType(int value) {
        this.value = value;
    }

    public static EHomeType fromValue(int value) {
        switch (value) {
            case 1:
                return OVERVIEW;
            case 2:
                return TARGET;
            case 3:
                return ACTIVITY;
        }
        // Any code other than 1, 2 or 3, including 0 and negatives, falls through to ORDER.
        return ORDER;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
