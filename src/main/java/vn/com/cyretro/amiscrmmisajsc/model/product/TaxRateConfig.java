/*
 * Holds one tax rate option from JSON: an integer enum value, a display text and a numeric rate,
 * each bound to an explicit key. No part of this class ties the text to the value, so it is up to
 * the caller to keep them consistent.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

public class TaxRateConfig {
    @SerializedName("TaxRateEnum")
    private int taxRateEnum;
    @SerializedName("TaxRateText")
    private String taxRateText;
    /**
     * The numeric rate is stored as given, with no range check, and stays 0.0 if the key is
     * absent.
     */
    @SerializedName("TaxRateValue")
    private double taxRateValue;

    public int getTaxRateEnum() {
        return taxRateEnum;
    }

    public String getTaxRateText() {
        return taxRateText;
    }

    public double getTaxRateValue() {
        return taxRateValue;
    }

    public void setTaxRateEnum(int taxRateEnum) {
        this.taxRateEnum = taxRateEnum;
    }

    public void setTaxRateText(String taxRateText) {
        this.taxRateText = taxRateText;
    }

    public void setTaxRateValue(double taxRateValue) {
        this.taxRateValue = taxRateValue;
    }
}
