/*
 * Gson fills each SerializedName field from a unit record. When the user edits a unit, the screens
 * read it through getters and overwrite the conversion fields through setters: unit, rate,
 * operator and the four conversion prices. Most fields are boxed, so a key missing from the reply
 * leaves null, and unboxing such a getter's result into a primitive throws NullPointerException.
 * initDefault has no SerializedName, so under Gson's default settings it is still read and written
 * under its own field name.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

/**
 * One unit of measure of a product (Product/GetUnitbyProduct and the unit lists of the product
 * screens): the unit, its conversion to the product's base unit (operator 1 multiplies, 2
 * divides, by the rate), its prices and the product's default stock. initDefault marks a unit
 * built on the screen from the product line itself rather than loaded.
 */
public class UsageUnitEntity {
    @SerializedName("ProductID")
    private Integer productID;
    @SerializedName("ProductCode")
    private String productCode;
    @SerializedName("AsyncID")
    private String asyncID;
    @SerializedName("UsageUnitID")
    private Integer usageUnitID;
    @SerializedName("UsageUnitIDText")
    private String usageUnitIDText;
    @SerializedName("ConversionUnitID")
    private Integer conversionUnitID;
    @SerializedName("ConversionUnitIDText")
    private String conversionUnitIDText;
    /**
     * The rate works with ConversionOperatorID to express one unit in base units. For example,
     * with rate 12, operator 1 gives 1 × 12 = 12 base units and operator 2 gives 1 / 12 of a base
     * unit.
     */
    @SerializedName("ConversionRate")
    private Double conversionRate;
    @SerializedName("ConversionOperatorID")
    private Integer conversionOperatorID;
    @SerializedName("ConversionOperatorIDText")
    private String conversionOperatorIDText;
    /**
     * The UnitPrice fields are read-only here. Only the ConversionUnitPrice set below has setters,
     * so on-screen price edits land in that second set and leave these loaded values unchanged.
     */
    @SerializedName("UnitPrice")
    private Double unitPrice;
    @SerializedName("UnitPrice1")
    private Double unitPrice1;
    @SerializedName("UnitPrice2")
    private Double unitPrice2;
    @SerializedName("UnitPriceFixed")
    private Double unitPriceFixed;
    @SerializedName("ConversionUnitPrice")
    private Double conversionUnitPrice;
    @SerializedName("ConversionUnitPrice1")
    private Double conversionUnitPrice1;
    @SerializedName("ConversionUnitPrice2")
    private Double conversionUnitPrice2;
    @SerializedName("ConversionUnitPriceFixed")
    private Double conversionUnitPriceFixed;
    @SerializedName("DefaultStockID")
    private Integer defaultStockID;
    @SerializedName("DefaultStockIDText")
    private String defaultStockIDText;
    /**
     * The formula is kept as the raw string from the reply and is not evaluated in this class.
     */
    @SerializedName("QuantityFormula")
    private String quantityFormula;
    /**
     * The class declares no constructor, so a unit built with new, or loaded from a reply without
     * this key, starts false until setInitDefault(true) is called.
     */
    private boolean initDefault;

    public Integer getProductID() {
        return productID;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getAsyncID() {
        return asyncID;
    }

    public Integer getUsageUnitID() {
        return usageUnitID;
    }

    /**
     * Setting an ID does not touch its Text field. UsageUnitIDText has no setter at all, and
     * ConversionUnitIDText needs its own setter call.
     */
    public void setUsageUnitID(Integer usageUnitID) {
        this.usageUnitID = usageUnitID;
    }

    public String getUsageUnitIDText() {
        return usageUnitIDText;
    }

    public Integer getConversionUnitID() {
        return conversionUnitID;
    }

    public void setConversionUnitID(Integer conversionUnitID) {
        this.conversionUnitID = conversionUnitID;
    }

    public String getConversionUnitIDText() {
        return conversionUnitIDText;
    }

    public void setConversionUnitIDText(String conversionUnitIDText) {
        this.conversionUnitIDText = conversionUnitIDText;
    }

    public Double getConversionRate() {
        return conversionRate;
    }

    /**
     * This setter takes a primitive double, so it can set the rate but never put back null.
     * getConversionRate() can still return null for a loaded unit whose reply lacked the rate.
     */
    public void setConversionRate(double conversionRate) {
        this.conversionRate = conversionRate;
    }

    public Integer getConversionOperatorID() {
        return conversionOperatorID;
    }

    /**
     * The operator ID and its display text are separate fields, so the screen must set both to
     * keep them matching.
     */
    public void setConversionOperatorID(Integer conversionOperatorID) {
        this.conversionOperatorID = conversionOperatorID;
    }

    public String getConversionOperatorIDText() {
        return conversionOperatorIDText;
    }

    public void setConversionOperatorIDText(String conversionOperatorIDText) {
        this.conversionOperatorIDText = conversionOperatorIDText;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public Double getUnitPrice1() {
        return unitPrice1;
    }

    public Double getUnitPrice2() {
        return unitPrice2;
    }

    public Double getUnitPriceFixed() {
        return unitPriceFixed;
    }

    public Double getConversionUnitPrice() {
        return conversionUnitPrice;
    }

    public void setConversionUnitPrice(Double conversionUnitPrice) {
        this.conversionUnitPrice = conversionUnitPrice;
    }

    public Double getConversionUnitPrice1() {
        return conversionUnitPrice1;
    }

    public void setConversionUnitPrice1(Double conversionUnitPrice1) {
        this.conversionUnitPrice1 = conversionUnitPrice1;
    }

    public Double getConversionUnitPrice2() {
        return conversionUnitPrice2;
    }

    public void setConversionUnitPrice2(Double conversionUnitPrice2) {
        this.conversionUnitPrice2 = conversionUnitPrice2;
    }

    public Double getConversionUnitPriceFixed() {
        return conversionUnitPriceFixed;
    }

    public void setConversionUnitPriceFixed(Double conversionUnitPriceFixed) {
        this.conversionUnitPriceFixed = conversionUnitPriceFixed;
    }

    public Integer getDefaultStockID() {
        return defaultStockID;
    }

    public String getDefaultStockIDText() {
        return defaultStockIDText;
    }

    public String getQuantityFormula() {
        return quantityFormula;
    }

    public boolean isInitDefault() {
        return initDefault;
    }

    public void setInitDefault(boolean initDefault) {
        this.initDefault = initDefault;
    }
}
