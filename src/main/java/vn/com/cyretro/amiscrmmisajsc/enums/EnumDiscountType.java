/*
 * Discount distribution modes with codes AddLine = 1, DistributedByQuantity = 2 and
 * DistributedByMoney = 3, read through getType.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EnumDiscountType {
    AddLine(1), DistributedByQuantity(2), DistributedByMoney(3);

    private int type;
    EnumDiscountType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
