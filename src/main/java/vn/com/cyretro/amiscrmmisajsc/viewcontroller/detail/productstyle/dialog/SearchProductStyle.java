/*
 * Holds one stock row returned for a product's serial-number search. Gson fills the warehouse
 * text, the quantity total and up to five serial values from the capitalised JSON keys named in
 * the annotations. The adapter then reads them back through the getters to build a list row.
 * Fields absent from the JSON keep their defaults: null for the strings and 0.0 for the quantity.
 * Each instance also carries a locally generated identifier used to tell rows apart.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.productstyle.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.UUID;

public class SearchProductStyle{
    @SerializedName("StockIDText")
    private String stockIDText;
    @SerializedName("StockQuantitySummary")
    private double stockQuantitySummary;
    @SerializedName("SerialNumber1")
    private String serialNumber1;
    @SerializedName("SerialNumber2")
    private String serialNumber2;
    @SerializedName("SerialNumber3")
    private String serialNumber3;
    @SerializedName("SerialNumber4")
    private String serialNumber4;
    @SerializedName("SerialNumber5")
    private String serialNumber5;
    /**
     * No annotation names a JSON key for this field, so it normally keeps the random UUID assigned
     * at construction. Gson runs the implicit no-argument constructor, which gives every parsed
     * row a distinct value that the adapter returns from checkItemsTheSame.
     */
    private String searchProductStyleID = UUID.randomUUID().toString();

    public String getSearchProductStyleID() {
        return searchProductStyleID;
    }

    public String getStockIDText() {
        return stockIDText;
    }

    public double getStockQuantitySummary() {
        return stockQuantitySummary;
    }

    public String getSerialNumber1() {
        return serialNumber1;
    }

    public String getSerialNumber2() {
        return serialNumber2;
    }

    public String getSerialNumber3() {
        return serialNumber3;
    }

    public String getSerialNumber4() {
        return serialNumber4;
    }

    public String getSerialNumber5() {
        return serialNumber5;
    }

    public void setSearchProductStyleID(String searchProductStyleID) {
        this.searchProductStyleID = searchProductStyleID;
    }

    public void setStockIDText(String stockIDText) {
        this.stockIDText = stockIDText;
    }

    public void setStockQuantitySummary(double stockQuantitySummary) {
        this.stockQuantitySummary = stockQuantitySummary;
    }

    public void setSerialNumber1(String serialNumber1) {
        this.serialNumber1 = serialNumber1;
    }

    public void setSerialNumber2(String serialNumber2) {
        this.serialNumber2 = serialNumber2;
    }

    public void setSerialNumber3(String serialNumber3) {
        this.serialNumber3 = serialNumber3;
    }

    public void setSerialNumber4(String serialNumber4) {
        this.serialNumber4 = serialNumber4;
    }

    public void setSerialNumber5(String serialNumber5) {
        this.serialNumber5 = serialNumber5;
    }
}
