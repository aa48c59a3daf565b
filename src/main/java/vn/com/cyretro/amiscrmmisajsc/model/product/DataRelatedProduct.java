/*
 * A Gson model of one related-product record. It covers identity, category, tax, price, vendor,
 * owner and audit fields, each bound to a JSON key through SerializedName. There is no logic
 * beyond accessors. Fields typed Object accept any JSON shape: Gson gives Double for numbers,
 * String, Boolean, a map or list for nested data, or null. Callers must test the runtime type
 * before casting.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

/**
 * class dữ liệu sản phẩm liên quan
 */
public class DataRelatedProduct {
    /**
     * This key is lower-case, unlike the others, and must match the JSON exactly.
     */
    @SerializedName("avatar")
    private String avatar;

    /**
     * Typed Object, so a numeric rate arrives as a Double and a missing one as null.
     */
    @SerializedName("CommissionRate")
    private Object commissionRate;

    @SerializedName("CreatedBy")
    private String createdBy;

    /**
     * Kept as the raw string from the server. No date parsing happens here.
     */
    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("Description")
    private String description;

    @SerializedName("FormLayoutID")
    private int formLayoutID;

    @SerializedName("ModifiedBy")
    private String modifiedBy;

    @SerializedName("ModifiedDate")
    private String modifiedDate;

    @SerializedName("OwnerID")
    private String ownerID;

    @SerializedName("OwnerIDText")
    private String ownerIDText;

    @SerializedName("PriceAfterTax")
    private Object priceAfterTax;

    /**
     * Defaults to false when the key is absent, which looks the same as an explicit false.
     */
    @SerializedName("ProductActive")
    private boolean productActive;

    /**
     * Paired with ProductCategoryIDText below. The two are set independently, and nothing in this
     * class keeps them consistent.
     */
    @SerializedName("ProductCategoryID")
    private int productCategoryID;

    @SerializedName("ProductCategoryIDText")
    private String productCategoryIDText;

    /**
     * Typed int, so the JSON value must be a whole number. A non-numeric string makes Gson fail
     * the whole parse.
     */
    @SerializedName("ProductCode")
    private int productCode;

    @SerializedName("ProductName")
    private String productName;

    /**
     * The JSON key Public is mapped to publicProduct because public is a reserved word in Java.
     */
    @SerializedName("Public")
    private Object publicProduct;

    @SerializedName("TaxID")
    private int taxID;

    @SerializedName("TaxIDText")
    private String taxIDText;

    /**
     * Typed Object like CommissionRate, so it may hold a Boolean, a Double or null depending on
     * what the server sends.
     */
    @SerializedName("Taxable")
    private Object taxable;

    /**
     * Holds whole numbers only. PriceAfterTax is typed Object, so the two prices can arrive in
     * different forms.
     */
    @SerializedName("UnitPrice")
    private int unitPrice;

    /**
     * The unit id and its text are both Object, so each can be null or any JSON type
     * independently.
     */
    @SerializedName("UsageUnitID")
    private Object usageUnitID;

    @SerializedName("UsageUnitIDText")
    private Object usageUnitIDText;

    /**
     * Paired with VendorNameIDText. It stays 0 when the key is missing.
     */
    @SerializedName("VendorNameID")
    private int vendorNameID;

    @SerializedName("VendorNameIDText")
    private String vendorNameIDText;

    public String getAvatar() {
        return avatar;
    }

    public Object getCommissionRate() {
        return commissionRate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOwnerID() {
        return ownerID;
    }

    public String getOwnerIDText() {
        return ownerIDText;
    }

    public Object getPriceAfterTax() {
        return priceAfterTax;
    }

    public int getProductCategoryID() {
        return productCategoryID;
    }

    public String getProductCategoryIDText() {
        return productCategoryIDText;
    }

    public int getProductCode() {
        return productCode;
    }

    public String getProductName() {
        return productName;
    }

    public Object getPublicProduct() {
        return publicProduct;
    }

    public int getTaxID() {
        return taxID;
    }

    public String getTaxIDText() {
        return taxIDText;
    }

    public Object getTaxable() {
        return taxable;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public Object getUsageUnitID() {
        return usageUnitID;
    }

    public Object getUsageUnitIDText() {
        return usageUnitIDText;
    }

    public int getVendorNameID() {
        return vendorNameID;
    }

    public String getVendorNameIDText() {
        return vendorNameIDText;
    }

    /**
     * The accessor uses the "is" form because productActive is a primitive boolean.
     */
    public boolean isProductActive() {
        return productActive;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommissionRate(Object commissionRate) {
        this.commissionRate = commissionRate;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOwnerID(String ownerID) {
        this.ownerID = ownerID;
    }

    public void setOwnerIDText(String ownerIDText) {
        this.ownerIDText = ownerIDText;
    }

    public void setPriceAfterTax(Object priceAfterTax) {
        this.priceAfterTax = priceAfterTax;
    }

    public void setProductActive(boolean productActive) {
        this.productActive = productActive;
    }

    public void setProductCategoryID(int productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public void setProductCategoryIDText(String productCategoryIDText) {
        this.productCategoryIDText = productCategoryIDText;
    }

    public void setProductCode(int productCode) {
        this.productCode = productCode;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setPublicProduct(Object publicProduct) {
        this.publicProduct = publicProduct;
    }

    public void setTaxID(int taxID) {
        this.taxID = taxID;
    }

    public void setTaxIDText(String taxIDText) {
        this.taxIDText = taxIDText;
    }

    public void setTaxable(Object taxable) {
        this.taxable = taxable;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUsageUnitID(Object usageUnitID) {
        this.usageUnitID = usageUnitID;
    }

    public void setUsageUnitIDText(Object usageUnitIDText) {
        this.usageUnitIDText = usageUnitIDText;
    }

    public void setVendorNameID(int vendorNameID) {
        this.vendorNameID = vendorNameID;
    }

    public void setVendorNameIDText(String vendorNameIDText) {
        this.vendorNameIDText = vendorNameIDText;
    }
}
