/*
 * Holds one set of summary figures read from JSON: discount, tax, to-currency and total amounts,
 * each as a plain field and a matching OC field. Gson fills the fields by their @SerializedName
 * keys, and the class only stores and returns the values; nothing here derives one figure from
 * another.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate;

import com.google.gson.annotations.SerializedName;

public class DataAggregateSubFormItem {

    /**
     * A key missing from the JSON leaves its field at 0.0, since these are primitive doubles with
     * no initializer, so a caller cannot tell an absent figure from a real zero.
     */
    @SerializedName("DiscountSummary")
    private double discountSummary;

    @SerializedName("DiscountSummaryOC")
    private double discountSummaryOC;

    @SerializedName("TaxSummary")
    private double taxSummary;

    @SerializedName("TaxSummaryOC")
    private double taxSummaryOC;

    @SerializedName("ToCurrencySummary")
    private double toCurrencySummary;

    @SerializedName("ToCurrencySummaryOC")
    private double toCurrencySummaryOC;

    @SerializedName("TotalSummary")
    private double totalSummary;

    @SerializedName("TotalSummaryOC")
    private double totalSummaryOC;

    public double getDiscountSummary(){
        return discountSummary;
    }

    public double getDiscountSummaryOC(){
        return discountSummaryOC;
    }

    public double getTaxSummary(){
        return taxSummary;
    }

    public double getTaxSummaryOC(){
        return taxSummaryOC;
    }

    public double getToCurrencySummary(){
        return toCurrencySummary;
    }

    public double getToCurrencySummaryOC(){
        return toCurrencySummaryOC;
    }

    public double getTotalSummary(){
        return totalSummary;
    }

    public double getTotalSummaryOC(){
        return totalSummaryOC;
    }

    public void setDiscountSummary(double discountSummary) {
        this.discountSummary = discountSummary;
    }

    public void setDiscountSummaryOC(double discountSummaryOC) {
        this.discountSummaryOC = discountSummaryOC;
    }

    public void setTaxSummary(double taxSummary) {
        this.taxSummary = taxSummary;
    }

    public void setTaxSummaryOC(double taxSummaryOC) {
        this.taxSummaryOC = taxSummaryOC;
    }

    public void setToCurrencySummary(double toCurrencySummary) {
        this.toCurrencySummary = toCurrencySummary;
    }

    public void setToCurrencySummaryOC(double toCurrencySummaryOC) {
        this.toCurrencySummaryOC = toCurrencySummaryOC;
    }

    public void setTotalSummary(double totalSummary) {
        this.totalSummary = totalSummary;
    }

    public void setTotalSummaryOC(double totalSummaryOC) {
        this.totalSummaryOC = totalSummaryOC;
    }
}
