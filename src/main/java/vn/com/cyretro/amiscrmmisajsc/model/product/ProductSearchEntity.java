/*
 * Holds one product row from a search result, as Gson reads it from JSON. Only productAsyncId and
 * usageUnitID carry @SerializedName, mapping to "AsyncID" and "UsageUnitID". Every other field
 * matches the JSON key spelled exactly like its Java name under Gson's default naming, so
 * ProductCode reads "ProductCode". The class has only plain getters and setters, with no computed
 * values.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

public class ProductSearchEntity {
    private int ID;
    @SerializedName("AsyncID")
    private String productAsyncId;
    private String ProductCode;
    private String ProductName;
    private String ProductCategoryID;
    private String ProductCategoryIDText;
    /**
     * This field is lowercase, so under default naming it maps to the key "price". Gson matches
     * keys by case, so a "Price" key would leave it at 0.0.
     */
    private double price;
    @SerializedName("UsageUnitID")
    private int usageUnitID;
    private String UsageUnitIDText;
    /**
     * Boxed, unlike price, so a missing "UnitPrice" key leaves null instead of 0.0.
     */
    private Double UnitPrice;
    private int FormLayoutID;
    /**
     * The three summary fields are primitive doubles, so each is 0.0 when its key is missing.
     */
    private double QuantitySummary;
    private double StockQuantitySummary;
    private double ShippingAmountSummary;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getProductCategoryID() {
        return ProductCategoryID;
    }

    public void setProductCategoryID(String productCategoryID) {
        ProductCategoryID = productCategoryID;
    }

    public String getProductCategoryIDText() {
        return ProductCategoryIDText;
    }

    public void setProductCategoryIDText(String productCategoryIDText) {
        ProductCategoryIDText = productCategoryIDText;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getUsageUnitID() {
        return usageUnitID;
    }

    public void setUsageUnitID(int usageUnitID) {
        this.usageUnitID = usageUnitID;
    }

    public String getUsageUnitIDText() {
        return UsageUnitIDText;
    }

    public void setUsageUnitIDText(String usageUnitIDText) {
        UsageUnitIDText = usageUnitIDText;
    }

    public Double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        UnitPrice = unitPrice;
    }

    public int getFormLayoutID() {
        return FormLayoutID;
    }

    public void setFormLayoutID(int formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public double getQuantitySummary() {
        return QuantitySummary;
    }

    public void setQuantitySummary(double quantitySummary) {
        QuantitySummary = quantitySummary;
    }

    public double getStockQuantitySummary() {
        return StockQuantitySummary;
    }

    public void setStockQuantitySummary(double stockQuantitySummary) {
        StockQuantitySummary = stockQuantitySummary;
    }

    public double getShippingAmountSummary() {
        return ShippingAmountSummary;
    }

    public void setShippingAmountSummary(double shippingAmountSummary) {
        ShippingAmountSummary = shippingAmountSummary;
    }

    /**
     * The accessor name differs from the JSON key. The value is read from and written to "AsyncID"
     * because of the field annotation.
     */
    public String getProductAsyncId() {
        return productAsyncId;
    }

    public void setProductAsyncId(String productAsyncId) {
        this.productAsyncId = productAsyncId;
    }
}
