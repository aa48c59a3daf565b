/*
 * Holds one product together with the promotions that apply to it, as Gson reads them. It carries
 * product identity and amounts, a list of PromotionEntity, a PromotionDetailIDs string and a
 * ProductItem list. The accessors hand back and store the list objects themselves, so a change
 * made through a returned list shows up in this object.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PromotionListDataEntity {
    private double Amount;
    private int ID;
    private String ProductCode;
    private int ProductID;
    private String ProductIDText;
    /**
     * When the key is missing this stays null and is not an empty list, so callers must check
     * before iterating.
     */
    private ArrayList<PromotionEntity> PromotionList;
    private double ToCurrency;
    /**
     * The JSON key is kept as one raw string; nothing in this class splits or parses it.
     */
    @SerializedName("PromotionDetailIDs")
    private String promotionDetailIDs;
    @SerializedName("ProductList")
    private List<ProductItem> productList;

    public double getAmount() {
        return Amount;
    }

    public int getID() {
        return ID;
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

    public ArrayList<PromotionEntity> getPromotionList() {
        return PromotionList;
    }

    public List<ProductItem> getProductList() {
        return productList;
    }

    public String getPromotionDetailIDs() {
        return promotionDetailIDs;
    }

    public double getToCurrency() {
        return ToCurrency;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setID(int ID) {
        this.ID = ID;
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
        this.productList = productList;
    }

    public void setPromotionDetailIDs(String promotionDetailIDs) {
        this.promotionDetailIDs = promotionDetailIDs;
    }

    public void setPromotionList(ArrayList<PromotionEntity> promotionList) {
        PromotionList = promotionList;
    }

    public void setToCurrency(double toCurrency) {
        ToCurrency = toCurrency;
    }
}
