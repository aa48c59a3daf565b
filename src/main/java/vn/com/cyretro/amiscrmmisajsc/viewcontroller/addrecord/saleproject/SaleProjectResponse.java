package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject;

import com.google.gson.annotations.SerializedName;

/**
 * A sale project to link a record to: its code, stored as the field's value, and its name, shown.
 */
public class SaleProjectResponse {
    @SerializedName("SaleProjectCode")
    private String saleProjectCode;
    @SerializedName("SaleProjectName")
    private String saleProjectName;

    public SaleProjectResponse(String saleProjectCode, String saleProjectName) {
        this.saleProjectCode = saleProjectCode;
        this.saleProjectName = saleProjectName;
    }

    public String getSaleProjectCode() {
        return saleProjectCode;
    }

    public String getSaleProjectName() {
        return saleProjectName;
    }
}
