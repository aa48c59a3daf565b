package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * One revenue-recognition row of a sale order (SaleOrderRecordSale related list).
 */
public class RevenueRecognition {
    @SerializedName("ID")
    private int id;

    public int getId() {
        return id;
    }
}
