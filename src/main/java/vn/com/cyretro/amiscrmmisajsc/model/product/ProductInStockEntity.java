/*
 * Stores one product's stock row: product id, name, code and category, the stock id and name, the
 * main unit as an id string and a name, a separate unit name, a permission type and three quantity
 * or amount summaries. Values are kept exactly as set and nothing is derived here. The same type
 * also serves as the total row in ProductInStockRootEntity.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

public class ProductInStockEntity {
    /**
     * The three summaries are doubles that are never recalculated from one another; each reads 0.0
     * until its setter runs.
     */
    private double ShippingAmountSummary;
    private int ProductID;
    private String ProductName;
    private String ProductCode;
    private int ProductCategoryID;
    private int StockID;
    private String StockName;
    /**
     * Unlike the product, category and stock ids, which are ints, the main unit id is a String, so
     * compare it with equals rather than ==.
     */
    private String MainUnitID;
    private String MainUnitName;
    private double StockQuantitySummary;
    private double QuantitySummary;
    /**
     * A raw int with no range check; a new instance reads 0.
     */
    private int PermissionType;
    /**
     * Held apart from MainUnitName; nothing here keeps the two in step.
     */
    private String UnitName;

    public String getMainUnitID() {
        return MainUnitID;
    }

    public String getMainUnitName() {
        return MainUnitName;
    }

    public int getPermissionType() {
        return PermissionType;
    }

    public int getProductCategoryID() {
        return ProductCategoryID;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public int getProductID() {
        return ProductID;
    }

    public String getProductName() {
        return ProductName;
    }

    public double getQuantitySummary() {
        return QuantitySummary;
    }

    public double getShippingAmountSummary() {
        return ShippingAmountSummary;
    }

    public int getStockID() {
        return StockID;
    }

    public String getStockName() {
        return StockName;
    }

    public double getStockQuantitySummary() {
        return StockQuantitySummary;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setMainUnitID(String mainUnitID) {
        MainUnitID = mainUnitID;
    }

    public void setMainUnitName(String mainUnitName) {
        MainUnitName = mainUnitName;
    }

    public void setPermissionType(int permissionType) {
        PermissionType = permissionType;
    }

    public void setProductCategoryID(int productCategoryID) {
        ProductCategoryID = productCategoryID;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public void setQuantitySummary(double quantitySummary) {
        QuantitySummary = quantitySummary;
    }

    public void setShippingAmountSummary(double shippingAmountSummary) {
        ShippingAmountSummary = shippingAmountSummary;
    }

    public void setStockID(int stockID) {
        StockID = stockID;
    }

    public void setStockName(String stockName) {
        StockName = stockName;
    }

    public void setStockQuantitySummary(double stockQuantitySummary) {
        StockQuantitySummary = stockQuantitySummary;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }
}
