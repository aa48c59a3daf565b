/*
 * Holds one promotion as Gson reads it from JSON, plus extra fields for a selectable parent/child
 * promotion list. getValuePromotionProduct turns the JSON array string in OfferProductIDText into
 * one localized line listing the offered products with formatted amounts. The static type lists
 * and the is* predicates classify a promotion only by its PromotionTypeID. Getters and setters
 * read and write the fields directly, with no checks or copying.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class PromotionEntity {
    //variable fields
    private double Amount;
    @SerializedName("AmountAccumulation")
    private double amountAccumulation;
    @SerializedName("DiscountTypeID")
    private int DiscountTypeID;
    private int ID;
    @SerializedName("IsAccumulation")
    private boolean isAccumulation;
    @SerializedName("IsAddCumulativeDiscountLine")
    private boolean IsAddCumulativeDiscountLine;
    private boolean IsApplyOther;
    private boolean IsExponential;
    @SerializedName("MaxAmount")
    private double maxAmount;
    private double MoneyDiscount;
    private int ObjectID;
    private String OfferProductIDText;
    private double PercentDiscount;
    private String ProductCode;
    private int ProductID;
    private String ProductIDText;
    private List<ProductItem> ProductList;
    private String PromotionCode;
    private String PromotionName;
    private int PromotionTypeID;
    private double Quantity;
    @SerializedName("QuantityAny")
    private double quantityAny;
    private int RowID;
    private double ToCurrency;
    @SerializedName("ToCurrencyAccumulation")
    private double toCurrencyAccumulation;
    @SerializedName("TypeOfferProductID")
    private int typeOfferProductID;

    // variable load
    private String checkParentID;
    private String listProductClone;
    private boolean isSelected, isParent;
    private List<PromotionEntity> listChild;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializer runs and
     * each instance starts with a different random id. A JSON key of the same name, or
     * setIdCheckSamePromotion, replaces it.
     */
    private String idCheckSamePromotion = UUID.randomUUID().toString();
    private int parentID;

    /**
     * Builds the text by filling the promotion_product_child resource once per element of
     * OfferProductIDText and joining the pieces with "; ". The joined text is then placed inside
     * the promotion_product_root resource. Each element must have ProductIDText and Amount;
     * UnitIDText is optional.
     */
    public String getValuePromotionProduct(Context context) {
        StringBuilder temp = new StringBuilder();
        try {
            // An anonymous TypeToken subclass keeps the generic element type, which a plain
            // List.class would lose to erasure.
            Type type = new TypeToken<List< JsonObject >>() {
            }.getType();
            // Gson returns null for a null string, so a promotion with no offered products skips
            // the loop. Malformed JSON throws and ends in the catch below.
            ArrayList<JsonObject> offerProductIDText = new Gson().fromJson(OfferProductIDText, type);
            if (offerProductIDText != null && !offerProductIDText.isEmpty()) {
                for (JsonObject object : offerProductIDText) {
                    // The decimal count comes from the Decimals format config, and a config value
                    // of -1 falls back to 2 places. The unit gets a leading space and is left out
                    // when the key is absent or JSON null. For example, name "A", Amount 3 and
                    // unit "box" fill the child resource with "A", 3 formatted to the configured
                    // decimals, and " box".
                    String productText = String.format(context.getString(R.string.promotion_product_child),
                            object.get("ProductIDText").getAsString(),
                            ContextCommon.formatMoneyNumber(object.get(EFieldName.Amount.name()).getAsDouble(),
                                    MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) != -1 ? MISACommon.getFormatNumberConfigByTypeControl(TypeControl.Decimals) : 2),
                            object.has(EFieldName.UnitIDText.name()) && !object.get(EFieldName.UnitIDText.name()).isJsonNull() ? " " + object.get(EFieldName.UnitIDText.name()).getAsString() : "");
                    // The separator goes in only once the builder already holds text. Two products
                    // A and B therefore give "A; B", with no leading "; ".
                    if (MISACommon.isNullOrEmpty(temp.toString())) {
                        temp.append(productText);
                    } else {
                        temp.append("; ").append(productText);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing ProductIDText or Amount key, stops the loop here.
            // Pieces already appended are kept, and the method still returns normally.
            MISACommon.handleException(e);
        }
        // The root resource is returned even when nothing was appended; it is then filled with an
        // empty string.
        return String.format(context.getString(R.string.promotion_product_root), temp.toString());
    }

    /**
     * Returns a new mutable list on every call, so a caller that edits it changes no shared state.
     */
    public static List<Integer> lstDiscountPercent() {
        // CK phần trăm
        return new ArrayList<>(Arrays.asList(1, 4, 7, 10, 13));
    }

    /**
     * Also a new list on every call. Together with the percent list and isDiscountProductAmount,
     * each PromotionTypeID from 1 to 16 falls into exactly one of the three groups, and any other
     * value falls into none.
     */
    public static List<Integer> lstDiscountMoney() {
        // CK tiền
        return new ArrayList<>(Arrays.asList(2, 5, 8, 11, 14, 16));
    }

    /**
     * Builds the list again on each call before the lookup. Type 7 returns true, and type 2
     * returns false.
     */
    public boolean isDiscountPercent() {
        return lstDiscountPercent().contains(this.PromotionTypeID);
    }

    public boolean isDiscountMoney() {
        return lstDiscountMoney().contains(this.PromotionTypeID);
    }

    /**
     * Covers the types left over from the percent and money lists, which step by 3 from 3 to 15.
     */
    public boolean isDiscountProductAmount() {
        return this.PromotionTypeID == 3 || this.PromotionTypeID == 6 || this.PromotionTypeID == 9 || this.PromotionTypeID == 12 || this.PromotionTypeID == 15;
    }

    /**
     * True only for types 10 to 15, a range that spans all three discount groups. For example, 12
     * is buy-more and also a product-amount type.
     */
    public boolean isBuyMore() {
        return this.PromotionTypeID == 10 || this.PromotionTypeID == 11 || this.PromotionTypeID == 12 || this.PromotionTypeID == 13 || this.PromotionTypeID == 14 || this.PromotionTypeID == 15;
    }

    /**
     * Types 1 and 2 and types 10 and 11; each pair holds one percent and one money type.
     */
    public boolean isDiscountPassNumber() {
        return this.PromotionTypeID == 1 || this.PromotionTypeID == 2 || this.PromotionTypeID == 10 || this.PromotionTypeID == 11;
    }

    /**
     * Percent and money pairs 4/5, 7/8 and 13/14. No type is in both this set and the pass-number
     * set.
     */
    public boolean isDiscountPassValue() {
        return this.PromotionTypeID == 4 || this.PromotionTypeID == 5 || this.PromotionTypeID == 7 || this.PromotionTypeID == 8 || this.PromotionTypeID == 13 || this.PromotionTypeID == 14;
    }

    /**
     * Matches exactly the union of the percent and money lists, so it equals isDiscountPercent()
     * || isDiscountMoney(). Type 16 is included here but is in neither the pass-number nor the
     * pass-value set.
     */
    public boolean isDiscountPromotion() {
        return this.PromotionTypeID == 1 || this.PromotionTypeID == 2 || this.PromotionTypeID == 4 || this.PromotionTypeID == 5 || this.PromotionTypeID == 7 || this.PromotionTypeID == 8 || this.PromotionTypeID == 10 || this.PromotionTypeID == 11 || this.PromotionTypeID == 13 || this.PromotionTypeID == 14 || this.PromotionTypeID == 16;
    }

    public double getAmount() {
        return Amount;
    }

    public double getAmountAccumulation() {
        return amountAccumulation;
    }

    public String getCheckParentID() {
        return checkParentID;
    }

    public int getDiscountTypeID() {
        return DiscountTypeID;
    }

    public int getID() {
        return ID;
    }

    public String getIdCheckSamePromotion() {
        return idCheckSamePromotion;
    }

    public List<PromotionEntity> getListChild() {
        return listChild;
    }

    public String getListProductClone() {
        return listProductClone;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public double getMoneyDiscount() {
        return MoneyDiscount;
    }

    public int getObjectID() {
        return ObjectID;
    }

    public String getOfferProductIDText() {
        return OfferProductIDText;
    }

    public int getParentID() {
        return parentID;
    }

    public double getPercentDiscount() {
        return PercentDiscount;
    }

    public String getProductCode() {
        return ProductCode;
    }

    public int getProductID() {
        return ProductID;
    }

    public String getProductIDText() {
        return ProductIDText;
    }

    public List<ProductItem> getProductList() {
        return ProductList;
    }

    public String getPromotionCode() {
        return PromotionCode;
    }

    public String getPromotionName() {
        return PromotionName;
    }

    public int getPromotionTypeID() {
        return PromotionTypeID;
    }

    public double getQuantity() {
        return Quantity;
    }

    public double getQuantityAny() {
        return quantityAny;
    }

    public int getRowID() {
        return RowID;
    }

    public double getToCurrency() {
        return ToCurrency;
    }

    public double getToCurrencyAccumulation() {
        return toCurrencyAccumulation;
    }

    public int getTypeOfferProductID() {
        return typeOfferProductID;
    }

    public boolean isAccumulation() {
        return isAccumulation;
    }

    public boolean isAddCumulativeDiscountLine() {
        return IsAddCumulativeDiscountLine;
    }

    public boolean isApplyOther() {
        return IsApplyOther;
    }

    public boolean isExponential() {
        return IsExponential;
    }

    public boolean isParent() {
        return isParent;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAccumulation(boolean accumulation) {
        isAccumulation = accumulation;
    }

    public void setAddCumulativeDiscountLine(boolean addCumulativeDiscountLine) {
        IsAddCumulativeDiscountLine = addCumulativeDiscountLine;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setAmountAccumulation(double amountAccumulation) {
        this.amountAccumulation = amountAccumulation;
    }

    public void setApplyOther(boolean applyOther) {
        IsApplyOther = applyOther;
    }

    public void setCheckParentID(String checkParentID) {
        this.checkParentID = checkParentID;
    }

    public void setDiscountTypeID(int discountTypeID) {
        DiscountTypeID = discountTypeID;
    }

    public void setExponential(boolean exponential) {
        IsExponential = exponential;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIdCheckSamePromotion(String idCheckSamePromotion) {
        this.idCheckSamePromotion = idCheckSamePromotion;
    }

    public void setListChild(List<PromotionEntity> listChild) {
        this.listChild = listChild;
    }

    public void setListProductClone(String listProductClone) {
        this.listProductClone = listProductClone;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMoneyDiscount(double moneyDiscount) {
        MoneyDiscount = moneyDiscount;
    }

    public void setObjectID(int objectID) {
        ObjectID = objectID;
    }

    public void setOfferProductIDText(String offerProductIDText) {
        OfferProductIDText = offerProductIDText;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public void setParentID(int parentID) {
        this.parentID = parentID;
    }

    public void setPercentDiscount(double percentDiscount) {
        PercentDiscount = percentDiscount;
    }

    public void setProductCode(String productCode) {
        ProductCode = productCode;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public void setProductIDText(String productIDText) {
        ProductIDText = productIDText;
    }

    public void setProductList(List<ProductItem> productList) {
        ProductList = productList;
    }

    public void setPromotionCode(String promotionCode) {
        PromotionCode = promotionCode;
    }

    public void setPromotionName(String promotionName) {
        PromotionName = promotionName;
    }

    public void setPromotionTypeID(int promotionTypeID) {
        PromotionTypeID = promotionTypeID;
    }

    public void setQuantity(double quantity) {
        Quantity = quantity;
    }

    public void setQuantityAny(double quantityAny) {
        this.quantityAny = quantityAny;
    }

    public void setRowID(int rowID) {
        RowID = rowID;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setToCurrency(double toCurrency) {
        ToCurrency = toCurrency;
    }

    public void setToCurrencyAccumulation(double toCurrencyAccumulation) {
        this.toCurrencyAccumulation = toCurrencyAccumulation;
    }

    public void setTypeOfferProductID(int typeOfferProductID) {
        this.typeOfferProductID = typeOfferProductID;
    }
}
