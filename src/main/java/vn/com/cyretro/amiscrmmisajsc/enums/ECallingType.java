/*
 * Two calling modes carrying the int values 1 and 2.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum ECallingType {
    NORMAL(1),
    VOIDP(2);

    private int value;

    ECallingType(int value) {
        this.value = value;
    }

    /**
     * Only 1 maps to NORMAL; any other int, such as 0 or 3, maps to VOIDP.
     */
    public static ECallingType fromValue(int value) {
        switch (value) {
            case 1:
                return ECallingType.NORMAL;
            default:
                return ECallingType.VOIDP;
        }
    }

    public int getValue() {
        return value;
    }
}
