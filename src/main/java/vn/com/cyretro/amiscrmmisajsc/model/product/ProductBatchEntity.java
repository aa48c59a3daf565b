/*
 * Carries one product batch row: a batch number, an expiry date kept as raw text, four quantity or
 * amount summaries as doubles, a stock identifier as text and two integer ids. Nothing is computed
 * or checked.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

public class ProductBatchEntity {
    private String BatchNumber;
    /**
     * Stored as a String with no parsing here, so its format is whatever the setter supplied, and
     * ordering dates needs parsing first.
     */
    private String ExpiryDate;
    /**
     * Summaries are doubles, so sums built from them can carry binary rounding, e.g. 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double QuantitySummary;
    private double StockQuantitySummary;
    private double ShippingAmountSummary;
    private double ExistAmount;
    /**
     * The stock identifier is text, while ID and FormLayoutID are ints that read 0 until set.
     */
    private String StockIDText;
    private int ID;
    private int FormLayoutID;


    public String getBatchNumber() {
        return BatchNumber;
    }

    public double getExistAmount() {
        return ExistAmount;
    }

    public String getExpiryDate() {
        return ExpiryDate;
    }

    public int getFormLayoutID() {
        return FormLayoutID;
    }

    public int getID() {
        return ID;
    }

    public double getQuantitySummary() {
        return QuantitySummary;
    }

    public double getShippingAmountSummary() {
        return ShippingAmountSummary;
    }

    public String getStockIDText() {
        return StockIDText;
    }

    public double getStockQuantitySummary() {
        return StockQuantitySummary;
    }

    public void setBatchNumber(String batchNumber) {
        BatchNumber = batchNumber;
    }

    public void setExistAmount(double existAmount) {
        ExistAmount = existAmount;
    }

    public void setExpiryDate(String expiryDate) {
        ExpiryDate = expiryDate;
    }

    public void setFormLayoutID(int formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setQuantitySummary(double quantitySummary) {
        QuantitySummary = quantitySummary;
    }

    public void setShippingAmountSummary(double shippingAmountSummary) {
        ShippingAmountSummary = shippingAmountSummary;
    }

    public void setStockIDText(String stockIDText) {
        StockIDText = stockIDText;
    }

    public void setStockQuantitySummary(double stockQuantitySummary) {
        StockQuantitySummary = stockQuantitySummary;
    }
}
