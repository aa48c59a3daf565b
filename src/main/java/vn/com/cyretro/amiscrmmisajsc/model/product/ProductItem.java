/*
 * Holds one product line's price, quantity, tax, discount and stock values as a mutable bean that
 * Gson fills from JSON and writes back. Annotated fields use the key given in @SerializedName, and
 * the rest use their own field name. Nearly every field is reached through a plain getter and
 * setter pair. Two helpers, getMultiplyMoney and getResultTotal, turn quantities and amounts into
 * display text ending in "đ". They read decimal precision from MISACommon's number-format settings
 * and format through ContextCommon. Gift rows nest as lists of ProductItem inside the same type,
 * clone gives a field-by-field copy, and no call order is required.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;

/**
 * Serializable lets the whole field set go through Java object serialization, nested gift lists
 * and style objects included. Cloneable is what lets the inherited Object.clone at the end of the
 * class copy the instance instead of throwing CloneNotSupportedException.
 */
public class ProductItem implements Serializable, Cloneable {

    /**
     * Primitive fields like this one read as 0 (or false) when the JSON key is absent. Wrapper
     * fields like saleOrderID below stay null, so only the wrapper ones let callers tell a missing
     * value from zero.
     */
    @SerializedName("productCategoryID")
    private int productCategoryID;
    @SerializedName("SaleOrderID")
    private Integer saleOrderID;
    private String ExpireDate;
    @SerializedName("SaleDescription")
    private String saleDescription;
    private String BatchNumber;
    // số lượng tồn kho khả dụng
    private Double availableAmount;

    /**
     * No annotation, so the JSON key is the lower-case currencyAfterDiscount, unlike the
     * capitalized keys most annotated fields use.
     */
    private double currencyAfterDiscount;
    /**
     * Custom field values are typed Object, so Gson stores whatever the JSON holds: a number
     * arrives as a Double, text as a String, and a nested object as a map. Callers must check the
     * runtime type before casting.
     */
    @SerializedName("CustomField1")
    private Object CustomField1;
    @SerializedName("CustomField3")
    private Object CustomField3;
    @SerializedName("CustomField2")
    private Object CustomField2;
    @SerializedName("CustomField5")
    private Object CustomField5;
    @SerializedName("CustomField4")
    private Object CustomField4;
    @SerializedName("CustomField7")
    private Object CustomField7;
    @SerializedName("CustomField6")
    private Object CustomField6;
    @SerializedName("CustomField9")
    private Object CustomField9;
    @SerializedName("CustomField8")
    private Object CustomField8;
    @SerializedName("CustomField10")
    private Object CustomField10;
    /**
     * Radius, Mass, Length, Width and Height are Double wrappers, so each stays null when the
     * payload omits it.
     */
    @SerializedName("Radius")
    private Double Radius;
    // tỷ lệ quy đổi đơn vị tính với đơn vị sử dụng
    private Double Ratio;
    @SerializedName("Tax")
    private double Tax;
    @SerializedName("Avatar")
    private String Avatar;
    @SerializedName("Mass")
    private Double Mass;
    @SerializedName("ProductName")
    private String productName;
    @SerializedName("Price")
    private double Price;
    @SerializedName("Length")
    private Double Length;
    @SerializedName("Height")
    private Double Height;
    /**
     * The JSON key follows the field name, IsDiscountDirectly, even though the accessors are
     * isDiscountDirectly and setDiscountDirectly, because Gson reads fields and not accessors.
     */
    private boolean IsDiscountDirectly;
    private boolean isSelect;
    @SerializedName("Description")
    private String description;
    @SerializedName("Amount")
    private double Amount;
    private double ExistAmount;
    @SerializedName("ProductCode")
    private String productCode;
    @SerializedName("ProductID")
    private int productId;
    private String PromotionID;
    @SerializedName("Width")
    private Double Width;
    @SerializedName("DescriptionProduct")
    private String descriptionProduct;
    @SerializedName("Total")
    private double Total;
    @SerializedName("Discount")
    private double Discount;
    private String PromotionRowID;
    @SerializedName("UnitID")
    private Integer unitID;
    @SerializedName("ID")
    private int iD;
    private double PriceAfterDiscount;
    /**
     * Nullable here, but its getter reports 1 in place of null.
     */
    private Double SaleOrderQuantity;
    @SerializedName("PriceAfterTax")
    private Object priceAfterTax;
    @SerializedName("SortOrder")
    private int SortOrder;
    @SerializedName("CountUnit")
    private String CountUnit;
    @SerializedName("StockID")
    private Integer stockID;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("AsyncID")
    private String asyncID;
    //chiết khấu theo % - trên chi tiết sản phẩm
    private boolean isPercentSelected = true;
    private boolean IsDiscountOverall;
    private Double UsageUnitAmount;
    /**
     * Stored as an int while ShippingAmountSummary is a double. With Gson's default int handling,
     * a fractional ShippingAmount in the JSON fails to parse instead of being rounded.
     */
    @SerializedName("ShippingAmount")
    private int shippingAmount;
    private double ShippingAmountSummary;
    private Double priceAfterTaxValue;
    @SerializedName("DiscountPercent")
    private double discountPercent;
    @SerializedName("DefaultStockIDText")
    private String defaultStockIDText;
    // số lượng hàng hóa(exist + available)
    private Double stockAmount;
    @SerializedName("ProductIDText")
    private String productIdText;
    private int no;
    @SerializedName("StockIDText")
    private String stockIDText;
    @SerializedName("UnitIDText")
    private String unitIDText;
    // đơn giá
    @SerializedName("UnitPrice")
    private double unitPrice;
    // đơn vị tính sử dụng
    @SerializedName("UsageUnitID")
    private int usageUnitID;
    @SerializedName("QuantityFormula")
    private String quantityFormula;
    private String PromotionMasterRowID;
    @SerializedName("ProductDetailText")
    private String ProductDetailText;
    @SerializedName("DefaultStockID")
    private Integer defaultStockID;
    private boolean IsPromotionDiscount;
    private double QuantitySummary;
    private double ToCurrencyAfterDiscount;
    @SerializedName("DiscountOC")
    private double discountOC;
    @SerializedName("TaxOC")
    private double taxOC;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    private double StockQuantitySummary;
    @SerializedName("TaxID")
    private String taxID;
    private String textProductStyle;
    /**
     * Starts as an empty outer list, so a fresh instance can be iterated without a null check.
     * Each inner list is one group of gift items of this same type.
     */
    private List<List<ProductItem>> lstProductGift = new ArrayList<>();
    @SerializedName("SerialNumber")
    private String serialNumber;
    @SerializedName("TaxPercentIDText")
    private String taxPercentIDText;
    @SerializedName("UsageUnitIDText")
    private String usageUnitIDText;
    private boolean isChoose;
    @SerializedName("SaleOrderIDText")
    private String saleOrderIDText;
    @SerializedName("TaxPercentID")
    private Integer taxPercentID;
    private Boolean IsPromotion;
    @SerializedName("ToCurrencyOC")
    private double toCurrencyOC;
    @SerializedName("TotalOC")
    private double totalOC;
    /**
     * Read from the snake_case key serial_type, unlike the capitalized keys used elsewhere.
     */
    @SerializedName("serial_type")
    private ProductStyleObject serialType;
    /**
     * No initializer, so this stays null until a setter or the JSON supplies a list.
     */
    private List<ProductStyleObject> productStyleObjects;
    private boolean PricePolicyChecked;
    @SerializedName("ToCurrency")
    private double ToCurrency;
    private boolean isAmountChange;
    private Double StandardUnitPrice;
    private String PromotionIDText;
    @SerializedName("ProductDetail")
    private String ProductDetail;
    private Double UsageUnitPrice;
    private Double ProductQuantity;
    @SerializedName("TaxIDText")
    private String taxIDText;
    @SerializedName("PromotionDetailID")
    private String promotionDetailID;
    private Integer OperatorID;
    /**
     * Starts false for every new instance, including ones Gson builds through the implicit
     * no-argument constructor.
     */
    private boolean isAllowDuplicate = false;


    /**
     * Nội dung : lấy giá trị nhân số lượng * đơn giá + icon và dấu chấm (50,000,000đ)
     **/
    public StringBuilder getMultiplyMoney(double quantity, Double price, Double total, boolean isShowTotal) {
        // Asks the Decimals setting and falls back to 2 places when it returns -1. For example, -1
        // gives 2 and a configured 0 gives 0. The lookup runs twice, once for the test and once
        // for the value.
        int decimal = MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2;
        // The quantity comes first and is followed by " x ", so for quantity 3 the builder holds
        // the Decimals-formatted 3 and then " x ".
        StringBuilder stringBuilder = new StringBuilder(
                ContextCommon.removeZerosInDecimal(quantity, decimal)).append(" x ");
        // A null price is formatted as 0 so the line never fails on a missing price. Precision
        // comes from the Money setting with the same -1 to 2 fallback, and the currency sign "đ"
        // follows the amount.
        stringBuilder.append(String.valueOf(ContextCommon.formatMoneyNumber(price != null ? price : 0D, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2))).append("đ");
        // The total is appended only on request. For quantity 2, price 1500 and total 3000 with
        // isShowTotal true, the result reads as formatted 2, " x ", formatted 1500 with "đ", " =
        // ", and formatted 3000 with "đ".
        if (isShowTotal) {
            // Any exception while formatting the total goes to MISACommon.handleException instead
            // of propagating. The text built so far is still returned to the caller.
            try {
                stringBuilder.append(" = ").append(String.valueOf(ContextCommon.formatMoneyNumber(total, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2))).append("đ");
            } catch (Exception e) {
                MISACommon.handleException(e);
            }
        }
        // Returns the builder rather than a String, so callers can keep appending.
        return stringBuilder;
    }

    /**
     * Formats one amount with the Money precision (2 when the setting returns -1) and adds "đ".
     * Unlike getMultiplyMoney, nothing here is wrapped in a try block, so formatting errors reach
     * the caller.
     */
    public StringBuilder getResultTotal(double amount) {
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(ContextCommon.formatMoneyNumber(amount, MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Money) : 2)));
        stringBuilder.append("đ");
        return stringBuilder;
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public Double getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(Double availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getBatchNumber() {
        return BatchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        BatchNumber = batchNumber;
    }

    public String getSaleDescription() {
        return saleDescription;
    }

    public void setSaleDescription(String saleDescription) {
        this.saleDescription = saleDescription;
    }

    public double getCurrencyAfterDiscount() {
        return currencyAfterDiscount;
    }

    public void setCurrencyAfterDiscount(double currencyAfterDiscount) {
        this.currencyAfterDiscount = currencyAfterDiscount;
    }

    public Object getCustomField1() {
        return CustomField1;
    }

    public void setCustomField1(Object customField1) {
        CustomField1 = customField1;
    }

    public Object getCustomField3() {
        return CustomField3;
    }

    public void setCustomField3(Object customField3) {
        CustomField3 = customField3;
    }

    public Object getCustomField2() {
        return CustomField2;
    }

    public void setCustomField2(Object customField2) {
        CustomField2 = customField2;
    }

    public Object getCustomField5() {
        return CustomField5;
    }

    public void setCustomField5(Object customField5) {
        CustomField5 = customField5;
    }

    public Object getCustomField4() {
        return CustomField4;
    }

    public void setCustomField4(Object customField4) {
        CustomField4 = customField4;
    }

    public Object getCustomField7() {
        return CustomField7;
    }

    public void setCustomField7(Object customField7) {
        CustomField7 = customField7;
    }

    public Object getCustomField6() {
        return CustomField6;
    }

    public void setCustomField6(Object customField6) {
        CustomField6 = customField6;
    }

    public Object getCustomField9() {
        return CustomField9;
    }

    public void setCustomField9(Object customField9) {
        CustomField9 = customField9;
    }

    public Object getCustomField8() {
        return CustomField8;
    }

    public void setCustomField8(Object customField8) {
        CustomField8 = customField8;
    }

    public Object getCustomField10() {
        return CustomField10;
    }

    public void setCustomField10(Object customField10) {
        CustomField10 = customField10;
    }

    public Double getRadius() {
        return Radius;
    }

    public void setRadius(Double radius) {
        Radius = radius;
    }

    public Double getRatio() {
        return Ratio;
    }

    public void setRatio(Double ratio) {
        Ratio = ratio;
    }

    public double getTax() {
        return Tax;
    }

    public void setTax(double tax) {
        Tax = tax;
    }

    public String getExpireDate() {
        return ExpireDate;
    }

    public void setExpireDate(String expireDate) {
        ExpireDate = expireDate;
    }

    public String getAvatar() {
        return Avatar;
    }

    public void setAvatar(String avatar) {
        Avatar = avatar;
    }

    public Double getMass() {
        return Mass;
    }

    public void setMass(Double mass) {
        Mass = mass;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public Double getLength() {
        return Length;
    }

    public void setLength(Double length) {
        Length = length;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    @NotNull
    public String toString() {
        // Concatenation turns a null productCode into the text "null; ", so the result is never
        // null, which matches the @NotNull mark. A List of items therefore prints as the codes,
        // each followed by "; ".
        return productCode + "; ";
    }

    public String getPromotionID() {
        return PromotionID;
    }

    public void setPromotionID(String promotionID) {
        PromotionID = promotionID;
    }

    public Double getWidth() {
        return Width;
    }

    public void setWidth(Double width) {
        Width = width;
    }

    public String getDescriptionProduct() {
        return descriptionProduct;
    }

    public void setDescriptionProduct(String descriptionProduct) {
        this.descriptionProduct = descriptionProduct;
    }

    public double getTotal() {
        return Total;
    }

    public void setTotal(double total) {
        Total = total;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public String getPromotionRowID() {
        return PromotionRowID;
    }

    public void setPromotionRowID(String promotionRowID) {
        PromotionRowID = promotionRowID;
    }

    public Integer getUnitID() {
        return unitID;
    }

    public void setUnitID(Integer unitID) {
        this.unitID = unitID;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public double getPriceAfterDiscount() {
        return PriceAfterDiscount;
    }

    public void setPriceAfterDiscount(double priceAfterDiscount) {
        PriceAfterDiscount = priceAfterDiscount;
    }

    /**
     * Never returns null: an unset or null quantity reads as 1. Because of this, a caller cannot
     * tell "not given" from an explicit 1, and passing null to the setter effectively resets the
     * value to 1.
     */
    public Double getSaleOrderQuantity() {
        if (SaleOrderQuantity == null)
            return 1D;
        return SaleOrderQuantity;
    }

    public void setSaleOrderQuantity(Double saleOrderQuantity) {
        SaleOrderQuantity = saleOrderQuantity;
    }

    public Object getPriceAfterTax() {
        return priceAfterTax;
    }

    public void setPriceAfterTax(Object priceAfterTax) {
        this.priceAfterTax = priceAfterTax;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public String getCountUnit() {
        return CountUnit;
    }

    public void setCountUnit(String countUnit) {
        CountUnit = countUnit;
    }

    public Integer getStockID() {
        return stockID;
    }

    public void setStockID(Integer stockID) {
        this.stockID = stockID;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public String getAsyncID() {
        return asyncID;
    }

    public void setAsyncID(String asyncID) {
        this.asyncID = asyncID;
    }

    /**
     * Returns the live list, not a copy, so adding to or removing from it changes this item's
     * gifts directly.
     */
    public List<List<ProductItem>> getLstProductGift() {
        return lstProductGift;
    }

    /**
     * Accepts null, which replaces the empty default list, so callers that iterate gifts after
     * using this setter must allow for null.
     */
    public void setLstProductGift(List<List<ProductItem>> lstProductGift) {
        this.lstProductGift = lstProductGift;
    }

    public String getTaxPercentIDText() {
        return taxPercentIDText;
    }

    public void setTaxPercentIDText(String taxPercentIDText) {
        this.taxPercentIDText = taxPercentIDText;
    }

    public String getUsageUnitIDText() {
        return usageUnitIDText;
    }

    public void setUsageUnitIDText(String usageUnitIDText) {
        this.usageUnitIDText = usageUnitIDText;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getProductCategoryID() {
        return productCategoryID;
    }

    public void setProductCategoryID(int productCategoryID) {
        this.productCategoryID = productCategoryID;
    }

    public Integer getSaleOrderID() {
        return saleOrderID;
    }

    public void setSaleOrderID(Integer saleOrderID) {
        this.saleOrderID = saleOrderID;
    }

    public String getSaleOrderIDText() {
        return saleOrderIDText;
    }

    public void setSaleOrderIDText(String saleOrderIDText) {
        this.saleOrderIDText = saleOrderIDText;
    }

    public String getTextProductStyle() {
        return textProductStyle;
    }

    public void setTextProductStyle(String textProductStyle) {
        this.textProductStyle = textProductStyle;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public int getUsageUnitID() {
        return usageUnitID;
    }

    public void setUsageUnitID(int usageUnitID) {
        this.usageUnitID = usageUnitID;
    }

    /**
     * This class has no matching setter, so the value arrives only from the QuantityFormula key
     * during deserialization or by reflection.
     */
    public String getQuantityFormula() {
        return quantityFormula;
    }

    public double getExistAmount() {
        return ExistAmount;
    }

    public void setExistAmount(double existAmount) {
        ExistAmount = existAmount;
    }

    public String getUnitIDText() {
        return unitIDText;
    }

    public void setUnitIDText(String unitIDText) {
        this.unitIDText = unitIDText;
    }

    public String getProductIdText() {
        return productIdText;
    }

    public void setProductIdText(String productIdText) {
        this.productIdText = productIdText;
    }

    public String getStockIDText() {
        return stockIDText;
    }

    public void setStockIDText(String stockIDText) {
        this.stockIDText = stockIDText;
    }

    public Double getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(Double stockAmount) {
        this.stockAmount = stockAmount;
    }

    /**
     * Starts true for every new instance and stays true when the JSON has no isPercentSelected
     * key, because Gson keeps field initializers when it can use the no-argument constructor.
     */
    public boolean isPercentSelected() {
        return isPercentSelected;
    }

    public void setPercentSelected(boolean percentSelected) {
        isPercentSelected = percentSelected;
    }

    public double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(double discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * Returns an int, so any shipping value kept here carries no fractional part.
     * ShippingAmountSummary holds a double.
     */
    public int getShippingAmount() {
        return shippingAmount;
    }

    public void setShippingAmount(int shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public Double getPriceAfterTaxValue() {
        return priceAfterTaxValue;
    }

    public void setPriceAfterTaxValue(Double priceAfterTaxValue) {
        this.priceAfterTaxValue = priceAfterTaxValue;
    }

    public Double getUsageUnitAmount() {
        return UsageUnitAmount;
    }

    public void setUsageUnitAmount(Double usageUnitAmount) {
        UsageUnitAmount = usageUnitAmount;
    }

    public boolean isDiscountDirectly() {
        return IsDiscountDirectly;
    }

    public void setDiscountDirectly(boolean discountDirectly) {
        IsDiscountDirectly = discountDirectly;
    }

    public boolean isDiscountOverall() {
        return IsDiscountOverall;
    }

    public void setDiscountOverall(boolean discountOverall) {
        IsDiscountOverall = discountOverall;
    }

    public int getNo() {
        return no;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public String getDefaultStockIDText() {
        return defaultStockIDText;
    }

    public void setDefaultStockIDText(String defaultStockIDText) {
        this.defaultStockIDText = defaultStockIDText;
    }

    public double getShippingAmountSummary() {
        return ShippingAmountSummary;
    }

    public void setShippingAmountSummary(double shippingAmountSummary) {
        ShippingAmountSummary = shippingAmountSummary;
    }

    public double getQuantitySummary() {
        return QuantitySummary;
    }

    public void setQuantitySummary(double quantitySummary) {
        QuantitySummary = quantitySummary;
    }

    public boolean isAmountChange() {
        return isAmountChange;
    }

    public void setAmountChange(boolean amountChange) {
        isAmountChange = amountChange;
    }

    public String getPromotionIDText() {
        return PromotionIDText;
    }

    public void setPromotionIDText(String promotionIDText) {
        PromotionIDText = promotionIDText;
    }

    public String getProductDetail() {
        return ProductDetail;
    }

    public void setProductDetail(String productDetail) {
        ProductDetail = productDetail;
    }

    public Double getUsageUnitPrice() {
        return UsageUnitPrice;
    }

    public void setUsageUnitPrice(Double usageUnitPrice) {
        UsageUnitPrice = usageUnitPrice;
    }

    public Integer getDefaultStockID() {
        return defaultStockID;
    }

    public void setDefaultStockID(Integer defaultStockID) {
        this.defaultStockID = defaultStockID;
    }

    /**
     * Never returns null: a missing ProductQuantity reads as 1, the same default that
     * getSaleOrderQuantity applies to its own field.
     */
    public Double getProductQuantity() {
        if (ProductQuantity == null) return 1D;
        return ProductQuantity;
    }

    public void setProductQuantity(Double productQuantity) {
        ProductQuantity = productQuantity;
    }

    public String getTaxIDText() {
        return taxIDText;
    }

    public void setTaxIDText(String taxIDText) {
        this.taxIDText = taxIDText;
    }

    public String getProductDetailText() {
        return ProductDetailText;
    }

    public void setProductDetailText(String productDetailText) {
        ProductDetailText = productDetailText;
    }

    public String getPromotionMasterRowID() {
        return PromotionMasterRowID;
    }

    public void setPromotionMasterRowID(String promotionMasterRowID) {
        PromotionMasterRowID = promotionMasterRowID;
    }

    public boolean isPromotionDiscount() {
        return IsPromotionDiscount;
    }

    public void setPromotionDiscount(boolean promotionDiscount) {
        IsPromotionDiscount = promotionDiscount;
    }

    public double getToCurrencyAfterDiscount() {
        return ToCurrencyAfterDiscount;
    }

    public void setToCurrencyAfterDiscount(double toCurrencyAfterDiscount) {
        ToCurrencyAfterDiscount = toCurrencyAfterDiscount;
    }

    public double getDiscountOC() {
        return discountOC;
    }

    public void setDiscountOC(double discountOC) {
        this.discountOC = discountOC;
    }

    public double getTaxOC() {
        return taxOC;
    }

    public void setTaxOC(double taxOC) {
        this.taxOC = taxOC;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public String getTaxID() {
        return taxID;
    }

    public void setTaxID(String taxID) {
        this.taxID = taxID;
    }

    public double getStockQuantitySummary() {
        return StockQuantitySummary;
    }

    public void setStockQuantitySummary(double stockQuantitySummary) {
        StockQuantitySummary = stockQuantitySummary;
    }

    public Integer getTaxPercentID() {
        return taxPercentID;
    }

    public void setTaxPercentID(Integer taxPercentID) {
        this.taxPercentID = taxPercentID;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    /**
     * Returns the Boolean wrapper, which is null until set or read from JSON. A caller that
     * unboxes it in a condition gets a NullPointerException in that case.
     */
    public Boolean isPromotion() {
        return IsPromotion;
    }

    public void setPromotion(Boolean promotion) {
        IsPromotion = promotion;
    }

    public Double getHeight() {
        return Height;
    }

    public void setHeight(Double height) {
        Height = height;
    }

    public double getToCurrencyOC() {
        return toCurrencyOC;
    }

    public void setToCurrencyOC(double toCurrencyOC) {
        this.toCurrencyOC = toCurrencyOC;
    }


    public double getTotalOC() {
        return totalOC;
    }

    public void setTotalOC(double totalOC) {
        this.totalOC = totalOC;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public ProductStyleObject getSerialType() {
        return serialType;
    }

    public void setSerialType(ProductStyleObject serialType) {
        this.serialType = serialType;
    }

    /**
     * May return null, since the field has no initializer. The list returned is the stored one, so
     * changes to it show through this item.
     */
    public List<ProductStyleObject> getProductStyleObjects() {
        return productStyleObjects;
    }

    public void setProductStyleObjects(List<ProductStyleObject> productStyleObjects) {
        this.productStyleObjects = productStyleObjects;
    }

    public boolean isPricePolicyChecked() {
        return PricePolicyChecked;
    }

    public void setPricePolicyChecked(boolean pricePolicyChecked) {
        PricePolicyChecked = pricePolicyChecked;
    }

    public double getToCurrency() {
        return ToCurrency;
    }

    public void setToCurrency(double toCurrency) {
        ToCurrency = toCurrency;
    }

    public Integer getOperatorID() {
        return OperatorID;
    }


    public void setOperatorID(Integer operatorID) {
        OperatorID = operatorID;
    }

    /**
     * Defaults to false for new instances. Setting it only changes this flag, since nothing else
     * in this class reads it.
     */
    public boolean isAllowDuplicate() {
        return isAllowDuplicate;
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        isAllowDuplicate = allowDuplicate;
    }



    /**
     * Object.clone copies every field value as is, so the copy shares lstProductGift,
     * productStyleObjects, serialType and the Object-typed custom fields with the original.
     * Editing a gift list on the copy also changes the original, while primitive and String fields
     * behave independently. CloneNotSupportedException cannot actually arise here because the
     * class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
