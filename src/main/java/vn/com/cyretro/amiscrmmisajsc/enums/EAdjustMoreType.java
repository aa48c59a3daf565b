/*
 * Two row kinds, ITEM (1) and TITLE (2), mapped back from ints by fromValue.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EAdjustMoreType {
    ITEM(1),
    TITLE(2);

    private int value;

    EAdjustMoreType(int value) {
        this.value = value;
    }

    /**
     * Only 2 yields TITLE; every other int, such as 0, yields ITEM.
     */
    public static EAdjustMoreType fromValue(int value) {
        switch (value) {
            case 2:
                return TITLE;
            default:
                return ITEM;
        }
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
