/*
 * Gson-mapped settings from CheckBy and Establish. establish starts at -1, so a response without
 * Establish can be told apart from an explicit 0; checkBy defaults to 0.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class CheckProductOrderInQuantity {

    @SerializedName("CheckBy")
    private int checkBy;
    @SerializedName("Establish")
    private int establish = -1;

    public int getCheckBy() {
        return checkBy;
    }

    public int getEstablish() {
        return establish;
    }

    public void setCheckBy(int checkBy) {
        this.checkBy = checkBy;
    }

    public void setEstablish(int establish) {
        this.establish = establish;
    }

}
