/*
 * Gson-mapped debt check settings read from TypeDebt and TypeWarningDebt. With the implicit
 * no-argument constructor, Gson runs the field initialiser. A response lacking TypeWarningDebt
 * therefore leaves it at 1, while a missing TypeDebt gives 0.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class CheckProductOrderExceedsDebt {

    @SerializedName("TypeDebt")
    private int typeDebt;
    @SerializedName("TypeWarningDebt")
    private int typeWarningDebt = 1;

    public int getTypeDebt() {
        return typeDebt;
    }

    public int getTypeWarningDebt() {
        return typeWarningDebt;
    }

    public void setTypeDebt(int typeDebt) {
        this.typeDebt = typeDebt;
    }

    public void setTypeWarningDebt(int typeWarningDebt) {
        this.typeWarningDebt = typeWarningDebt;
    }

}
