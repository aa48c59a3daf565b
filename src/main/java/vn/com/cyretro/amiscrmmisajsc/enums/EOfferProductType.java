/*
 * Stores a numeric code on each product match mode, ALL = 1 and ANY = 2, and converts codes back
 * to constants.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EOfferProductType {
    ALL(1), ANY(2);

    private int value;
    EOfferProductType(int value) {
        this.value = value;
    }
    /**
     * Any value other than 2 yields ALL, so 0, 1 and -5 all return ALL. It matches on literal
     * numbers rather than on getValue, so a value changed through setValue is not reflected here.
     */
    public static EOfferProductType fromValue(int value) {
        switch (value) {
            case 1:
                return ALL;
            case 2:
                return ANY;
            default:
                return ALL;
        }
    }

    public int getValue() {
        return value;
    }

    /**
     * Changes the field on the shared enum constant, so the new value is seen everywhere that
     * constant is used.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
