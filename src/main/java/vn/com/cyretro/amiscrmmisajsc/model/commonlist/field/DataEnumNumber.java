/*
 * Pairs one EnumNumber value with a boolean check flag; a plain holder with no JSON mapping
 * annotations and no logic of its own.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

import vn.com.cyretro.amiscrmmisajsc.enums.EnumNumber;

public class DataEnumNumber {

    private EnumNumber enumNumber;
    private boolean isCheck;

    public EnumNumber getEnumNumber() {
        return enumNumber;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setEnumNumber(EnumNumber enumNumber) {
        this.enumNumber = enumNumber;
    }
}
