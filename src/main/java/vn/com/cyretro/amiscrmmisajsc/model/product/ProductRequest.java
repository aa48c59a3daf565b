/*
 * Holds one product line in the form Gson reads from and writes to JSON. Each field maps to a JSON
 * key, either by its @SerializedName value or, where there is none, by the field's own name under
 * Gson's default naming. Apart from plain getters and setters there is no logic, so no field is
 * computed from another here. Totals, taxes and discounted prices hold whatever the JSON or a
 * caller put in. Primitive fields fall back to 0 or false when a key is absent. Boxed Integer,
 * Double and Boolean fields stay null instead, so a caller can tell a value that was not sent from
 * a zero.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;

/**
 * Field names mix lowerCamel and UpperCamel. Gson looks only at the field name or its annotation,
 * never at accessor names such as getiD or getmISAEntityState. Renaming an accessor leaves the
 * JSON unchanged, but renaming a field that has no annotation changes its key.
 */
public class ProductRequest {
    @SerializedName("AsyncID")
    private String asyncID;
    /**
     * Read and written as "ID". Because it is an int, a missing key leaves 0, so an unset id and a
     * real 0 look the same.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("TableName")
    private String tableName;
    /**
     * Kept as a bare int code. This class gives the values no meaning and does not check their
     * range.
     */
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("ProductID")
    private int productID;
    @SerializedName("ProductCode")
    private String productCode;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("UnitID")
    private int unitID;
    @SerializedName("UnitIDText")
    private String unitIDText;
    @SerializedName("Amount")
    private double amount;
    /**
     * Unlike the double amounts around it, price is a String. Gson's string adapter also accepts a
     * JSON number here, so 12.5 in the JSON is stored as the text "12.5". Callers must parse it
     * before doing arithmetic.
     */
    @SerializedName("Price")
    private String price;
    /**
     * Boxed, so it is null when the key is absent. With Gson's default settings a null value is
     * left out of the written JSON instead of being sent as null.
     */
    @SerializedName("TaxPercentID")
    private Integer taxPercentID;
    @SerializedName("TaxPercentIDText")
    private String taxPercentIDText;
    @SerializedName("DiscountPercent")
    private double discountPercent;
    @SerializedName("Discount")
    private double discount;
    @SerializedName("DiscountOC")
    private double discountOC;
    /**
     * Declared as int, so Gson reads it with an integer parse. A JSON value such as 2.5 makes
     * reading fail, while 2 or 2.0 reads as 2.
     */
    @SerializedName("ShippingAmount")
    private int shippingAmount;
    @SerializedName("Total")
    private double total;
    @SerializedName("TotalOC")
    private double totalOC;
    @SerializedName("Tax")
    private double tax;
    @SerializedName("TaxOC")
    private double taxOC;
    /**
     * The field is capitalised, unlike its neighbours, but the annotation still pins the key to
     * "SortOrder".
     */
    @SerializedName("SortOrder")
    private Integer SortOrder;
    @SerializedName("StockID")
    private Integer stockID;
    @SerializedName("StockIDText")
    private String stockIDText;
    @SerializedName("Description")
    private String description;
    @SerializedName("UsageUnitID")
    private int usageUnitID;
    @SerializedName("UsageUnitIDText")
    private String usageUnitIDText;
    @SerializedName("ToCurrency")
    private double toCurrency;
    @SerializedName("ToCurrencyOC")
    private double toCurrencyOC;
    @SerializedName("SerialNumber")
    private String serialNumber;
    /**
     * Nullable. Nothing in this class fills it from price, tax or taxPercentID.
     */
    @SerializedName("PriceAfterTax")
    private  Double priceAfterTax;
    @SerializedName("SaleDescription")
    private String saleDescription;
    /**
     * No annotation, so the key is the field name "PromotionID". Its accessors sit between
     * unrelated fields, but declaration order does not affect Gson's mapping.
     */
    private String PromotionID;
    public String getPromotionID() {
        return PromotionID;
    }

    public String getPromotionIDText() {
        return PromotionIDText;
    }

    public String getPromotionMasterRowID() {
        return PromotionMasterRowID;
    }
    /**
     * The only key written in snake_case, "serial_type". A JSON object that sends "SerialType"
     * leaves this field null.
     */
    @SerializedName("serial_type")
    private String serialType;
    private String PromotionIDText;
    private Double Ratio;
    @SerializedName("ProductIDText")
    private String productIDText;

    public String getProductIDText() {
        return productIDText;
    }

    public void setProductIDText(String productIDText) {
        this.productIDText = productIDText;
    }

    public Double getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public Double getToCurrencyAfterDiscount() {
        return ToCurrencyAfterDiscount;
    }

    public Double getToCurrencyOCAfterDiscount() {
        return ToCurrencyOCAfterDiscount;
    }

    private String PromotionMasterRowID;
    private Double UsageUnitPrice;
    private Double UsageUnitAmount;

    private String BatchNumber;
    /**
     * The key is "IsPromotionDiscount", exactly as the field is named. The accessors drop the "Is"
     * prefix (isPromotionDiscount and setPromotionDiscount), but that does not affect the JSON.
     */
    private boolean IsPromotionDiscount;
    @SerializedName("Avatar")
    private String avatar;

    public void setSaleOrderProductID(Integer saleOrderProductID) {
        SaleOrderProductID = saleOrderProductID;
    }

    /**
     * Boxed and without an annotation, so it maps to "SaleOrderProductID" and stays null until it
     * is set or read.
     */
    private Integer SaleOrderProductID;

    private boolean IsDiscountOverall;
    private boolean IsDiscountDirectly;

    /**
     * Returns the boxed IsPromotion, which is null when neither the JSON nor setPromotion supplied
     * it. Assigning the result to a boolean then throws NullPointerException.
     */
    public Boolean getPromotion() {
        return IsPromotion;
    }

    public void setPromotion(Boolean promotion) {
        IsPromotion = promotion;
    }

    private Boolean IsPromotion;
    private Double PriceAfterDiscount;
    @SerializedName("SaleOrderID")
    private Integer saleOrderID;
    @SerializedName("SaleOrderIDText")
    private String saleOrderIDText;

    /**
     * Unlike IsDiscountOverall and IsPromotionDiscount, this field starts with a lowercase "is",
     * so its JSON key is "isAllowDuplicate". A missing key leaves false.
     */
    private boolean isAllowDuplicate;

    public String getDescriptionProduct() {
        return descriptionProduct;
    }

    public void setDescriptionProduct(String descriptionProduct) {
        this.descriptionProduct = descriptionProduct;
    }

    /**
     * Maps to "DescriptionProduct", separate from "Description" and "SaleDescription". None of the
     * three is copied into another.
     */
    @SerializedName("DescriptionProduct")
    private String descriptionProduct;

    public void setPromotionRowID(String promotionRowID) {
        PromotionRowID = promotionRowID;
    }

    private String PromotionRowID;

    public void setPromotionID(String promotionID) {
        PromotionID = promotionID;
    }

    public boolean isAllowDuplicate() {
        return isAllowDuplicate;
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        isAllowDuplicate = allowDuplicate;
    }

    public void setPromotionIDText(String promotionIDText) {
        PromotionIDText = promotionIDText;
    }

    public void setPromotionMasterRowID(String promotionMasterRowID) {
        PromotionMasterRowID = promotionMasterRowID;
    }

    public void setPriceAfterDiscount(Double priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    public void setToCurrencyAfterDiscount(Double toCurrencyAfterDiscount) {
        ToCurrencyAfterDiscount = toCurrencyAfterDiscount;
    }

    public void setToCurrencyOCAfterDiscount(Double toCurrencyOCAfterDiscount) {
        ToCurrencyOCAfterDiscount = toCurrencyOCAfterDiscount;
    }

    /**
     * These two fields and PriceAfterDiscount have no annotation and use their field names as
     * keys. Like priceAfterTax, they hold only what was set.
     */
    private Double ToCurrencyAfterDiscount;
    private Double ToCurrencyOCAfterDiscount;
    /**
     * The size and weight fields (Width, Mass, Radius, Height, Length) are all boxed Doubles, so
     * an unsent value stays null instead of 0.0.
     */
    @SerializedName("Width")
    private Double Width;
    @SerializedName("Mass")
    private Double Mass;
    @SerializedName("Radius")
    private Double Radius;
    @SerializedName("Height")
    private Double Height;

    public Double getWidth() {
        return Width;
    }

    public void setWidth(Double width) {
        Width = width;
    }

    public Double getLength() {
        return Length;
    }

    public void setLength(Double length) {
        Length = length;
    }

    public Double getRadius() {
        return Radius;
    }

    public void setRadius(Double radius) {
        Radius = radius;
    }

    public Double getHeight() {
        return Height;
    }

    public void setHeight(Double height) {
        Height = height;
    }

    public Double getMass() {
        return Mass;
    }

    public void setMass(Double mass) {
        Mass = mass;
    }

    /**
     * Declared after its own accessors, which Java allows. The annotation keeps the key "Length"
     * whatever the position.
     */
    @SerializedName("Length")
    private Double Length;
    private Integer OperatorID;
    private String OperatorIDText;
    /**
     * Kept as raw text. This class does no date parsing or format checking, so any string passes
     * through unchanged.
     */
    private String ExpireDate;
    /**
     * A primitive double with no annotation: the key is "ExistAmount", and it is 0.0 when absent.
     */
    private double ExistAmount;
    /**
     * Typed as Object, so Gson picks a runtime type from the JSON itself. A number such as 5 comes
     * back as Double 5.0, a string as String, an array as a List and an object as a Map. Callers
     * must check the type before casting.
     */
    @SerializedName("CustomField1")
    private Object CustomField1;
    @SerializedName("CustomField2")
    private Object CustomField2;
    @SerializedName("CustomField3")
    private Object CustomField3;
    @SerializedName("CustomField4")
    private Object CustomField4;
    @SerializedName("CustomField5")
    private Object CustomField5;
    @SerializedName("CustomField6")
    private Object CustomField6;
    @SerializedName("CustomField7")
    private Object CustomField7;
    @SerializedName("CustomField8")
    private Object CustomField8;
    @SerializedName("CustomField9")
    private Object CustomField9;
    @SerializedName("CustomField10")
    private Object CustomField10;

    public Double getRatio() {
        return Ratio;
    }

    public String getBatchNumber() {
        return BatchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        BatchNumber = batchNumber;
    }

    public Object getCustomField1() {
        return CustomField1;
    }

    public Object getCustomField2() {
        return CustomField2;
    }

    public Object getCustomField3() {
        return CustomField3;
    }

    public Object getCustomField4() {
        return CustomField4;
    }

    public Object getCustomField5() {
        return CustomField5;
    }

    public Object getCustomField6() {
        return CustomField6;
    }

    public Object getCustomField7() {
        return CustomField7;
    }

    public Object getCustomField8() {
        return CustomField8;
    }

    public Object getCustomField9() {
        return CustomField9;
    }

    public Object getCustomField10() {
        return CustomField10;
    }

    public void setCustomField1(Object customField1) {
        CustomField1 = customField1;
    }

    public void setCustomField2(Object customField2) {
        CustomField2 = customField2;
    }

    public void setCustomField3(Object customField3) {
        CustomField3 = customField3;
    }

    public void setCustomField4(Object customField4) {
        CustomField4 = customField4;
    }

    public void setCustomField5(Object customField5) {
        CustomField5 = customField5;
    }

    public void setCustomField6(Object customField6) {
        CustomField6 = customField6;
    }

    public void setCustomField7(Object customField7) {
        CustomField7 = customField7;
    }

    public void setCustomField8(Object customField8) {
        CustomField8 = customField8;
    }

    public void setCustomField9(Object customField9) {
        CustomField9 = customField9;
    }

    public void setCustomField10(Object customField10) {
        CustomField10 = customField10;
    }

    public void setUsageUnitPrice(Double usageUnitPrice) {
        UsageUnitPrice = usageUnitPrice;
    }

    public void setUsageUnitAmount(Double usageUnitAmount) {
        UsageUnitAmount = usageUnitAmount;
    }

    public Double getUsageUnitPrice() {
        return UsageUnitPrice;
    }

    public Double getUsageUnitAmount() {
        return UsageUnitAmount;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public void setExistAmount(double existAmount) {
        ExistAmount = existAmount;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public double getExistAmount() {
        return ExistAmount;
    }

    public Integer getOperatorID() {
        return OperatorID;
    }

    public String getOperatorIDText() {
        return OperatorIDText;
    }

    public void setOperatorID(Integer operatorID) {
        OperatorID = operatorID;
    }

    public void setOperatorIDText(String operatorIDText) {
        OperatorIDText = operatorIDText;
    }

    public Integer getSaleOrderProductID() {
        return SaleOrderProductID;
    }

    public void setDiscountOverall(boolean isDiscountOverall) {
        IsDiscountOverall = isDiscountOverall;
    }

    public void setDiscountDirectly(boolean isDiscountDirectly) {
        IsDiscountDirectly = isDiscountDirectly;
    }

    public boolean isDiscountOverall() {
        return IsDiscountOverall;
    }

    public boolean isDiscountDirectly() {
        return IsDiscountDirectly;
    }

    public boolean isPromotionDiscount() {
        return IsPromotionDiscount;
    }

    public void setPromotionDiscount(boolean promotionDiscount) {
        IsPromotionDiscount = promotionDiscount;
    }

    public String getPromotionRowID() {
        return PromotionRowID;
    }

    public String getSaleOrderIDText() {
        return saleOrderIDText;
    }

    public void setRatio(Double ratio) {
        Ratio = ratio;
    }

    public Integer getSaleOrderID() {
        return saleOrderID;
    }

    /**
     * No annotation, so the key is "productStyleObjects". The setter stores the given list
     * reference and the getter returns that same list, so changes made to it after setting show up
     * in this object.
     */
    private List<ProductStyleObject> productStyleObjects;

    public List<ProductStyleObject> getProductStyleObjects() {
        return productStyleObjects;
    }

    public void setProductStyleObjects(List<ProductStyleObject> productStyleObjects) {
        this.productStyleObjects = productStyleObjects;
    }

    public void setSaleOrderIDText(String saleOrderIDText) {
        this.saleOrderIDText = saleOrderIDText;
    }

    public void setSaleOrderID(Integer saleOrderID) {
        this.saleOrderID = saleOrderID;
    }

    public void setUsageUnitIDText(String usageUnitIDText) {
        this.usageUnitIDText = usageUnitIDText;
    }

    public String getUsageUnitIDText() {
        return usageUnitIDText;
    }

    public Double getPriceAfterTax() {
        return priceAfterTax;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSaleDescription() {
        return saleDescription;
    }

    public String getAsyncID() {
        return asyncID;
    }

    public void setAsyncID(String asyncID) {
        this.asyncID = asyncID;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Only the accessor has the odd lowercase "m" prefix. The JSON key stays "MISAEntityState"
     * because of the field annotation.
     */
    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getUnitID() {
        return unitID;
    }

    public void setUnitID(int unitID) {
        this.unitID = unitID;
    }

    public String getUnitIDText() {
        return unitIDText;
    }

    public void setUnitIDText(String unitIDText) {
        this.unitIDText = unitIDText;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Returns the raw text exactly as stored. It may be null or non-numeric, since nothing here
     * validates it.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getTaxPercentID() {
        return taxPercentID;
    }

    public void setTaxPercentID(Integer taxPercentID) {
        this.taxPercentID = taxPercentID;
    }

    public String getTaxPercentIDText() {
        return taxPercentIDText;
    }

    public void setTaxPercentIDText(String taxPercentIDText) {
        this.taxPercentIDText = taxPercentIDText;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getDiscountOC() {
        return discountOC;
    }

    public void setDiscountOC(double discountOC) {
        this.discountOC = discountOC;
    }

    public int getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(int shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public double getTotal() {
        return total;
    }

    /**
     * Total, totalOC, tax and the discount fields are set independently. Changing amount, price or
     * discountPercent does not recompute them, so the caller must keep them consistent.
     */
    public void setTotal(double total) {
        this.total = total;
    }

    public double getTotalOC() {
        return totalOC;
    }

    public void setTotalOC(double totalOC) {
        this.totalOC = totalOC;
    }

    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTaxOC() {
        return taxOC;
    }

    public void setTaxOC(double taxOC) {
        this.taxOC = taxOC;
    }

    public Integer getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(Integer sortOrder) {
        SortOrder = sortOrder;
    }

    public Integer getStockID() {
        return stockID;
    }

    public void setStockID(Integer stockID) {
        this.stockID = stockID;
    }

    public String getStockIDText() {
        return stockIDText;
    }

    public void setStockIDText(String stockIDText) {
        this.stockIDText = stockIDText;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUsageUnitID() {
        return usageUnitID;
    }

    public void setUsageUnitID(int usageUnitID) {
        this.usageUnitID = usageUnitID;
    }

    public double getToCurrency() {
        return toCurrency;
    }

    public void setToCurrency(double toCurrency) {
        this.toCurrency = toCurrency;
    }

    public double getToCurrencyOC() {
        return toCurrencyOC;
    }

    public void setToCurrencyOC(double toCurrencyOC) {
        this.toCurrencyOC = toCurrencyOC;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    /**
     * Only stores the value. Later changes to price or the tax fields do not update it.
     */
    public void setPriceAfterTax(Double priceAfterTax) {
        this.priceAfterTax = priceAfterTax;
    }

    public void setSaleDescription(String saleDescription) {
        this.saleDescription = saleDescription;
    }

    /**
     * Gives access to the value behind the "serial_type" key. Its accessor names follow camelCase
     * even though the JSON key does not.
     */
    public String getSerialType() {
        return serialType;
    }

    public void setSerialType(String serialType) {
        this.serialType = serialType;
    }
}
