/*
 * Holds stock figures for one product in one stock: ids and codes for both, ordered and orderable
 * quantities, a unit id, a ratio and an operator id. Each field's SerializedName sets its JSON
 * key, so Java names such as productId can differ in case from keys such as ProductId.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class ProductQuantityInStock {
    @SerializedName("StockCode")
    private String StockCode;

    @SerializedName("StockId")
    private long StockId;

    @SerializedName("ProductId")
    private long productId;

    @SerializedName("ProductCode")
    private String productCode;

    /**
     * The quantities are doubles, so fractional amounts pass through. No relation between
     * QuantityOrder and QuantityCanOrder is enforced.
     */
    @SerializedName("QuantityOrder")
    private double quantityOrder;

    @SerializedName("QuantityCanOrder")
    private double quantityCanOrder;

    @SerializedName("UnitID")
    private String unitID;

    /**
     * Ratio and OperatorID are boxed types, so a key missing from the JSON leaves them null rather
     * than 0. Callers that unbox getRatio or getOperatorID must check for null first.
     */
    @SerializedName("Ratio")
    private Double ratio;

    @SerializedName("OperatorID")
    private Integer operatorID;

    public Integer getOperatorID() {
        return operatorID;
    }

    public String getProductCode() {
        return productCode;
    }

    public long getProductId() {
        return productId;
    }

    public double getQuantityCanOrder() {
        return quantityCanOrder;
    }

    public double getQuantityOrder() {
        return quantityOrder;
    }

    public Double getRatio() {
        return ratio;
    }

    public String getStockCode() {
        return StockCode;
    }

    public long getStockId() {
        return StockId;
    }

    public String getUnitID() {
        return unitID;
    }

    public void setOperatorID(Integer operatorID) {
        this.operatorID = operatorID;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setQuantityCanOrder(double quantityCanOrder) {
        this.quantityCanOrder = quantityCanOrder;
    }

    public void setQuantityOrder(double quantityOrder) {
        this.quantityOrder = quantityOrder;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setStockCode(String stockCode) {
        StockCode = stockCode;
    }

    public void setStockId(long stockId) {
        StockId = stockId;
    }

    public void setUnitID(String unitID) {
        this.unitID = unitID;
    }

}
