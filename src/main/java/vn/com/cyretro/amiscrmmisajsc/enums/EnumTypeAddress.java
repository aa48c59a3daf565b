/*
 * Gives the numeric codes 1 and 2 for the two address kinds, read through getType.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * enum về loại địa chỉ
 */
public enum EnumTypeAddress {
    AddressOrder(1),
    AddressShipping(2);

    private int type;

    EnumTypeAddress(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
