/*
 * Holds one price-book row for a product: a price, a discount with its discount type id, the price
 * book code, the product and unit ids, and an isSelect flag. Only productUnitID carries
 * SerializedName, which maps the JSON key ProductUnitID onto the lower-case field.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

public class PricePolicyEntity {
    /**
     * Kept as a raw double. Nothing here applies the discount to Price or reads DiscountTypeID to
     * interpret it.
     */
    private double Discount;
    private int DiscountTypeID;
    private double Price;
    private String PriceBookCode;
    private int ProductID;
    /**
     * Has no SerializedName and starts false until setSelect is called.
     */
    private boolean isSelect;
    @SerializedName("ProductUnitID")
    private int productUnitID;

    public double getDiscount() {
        return Discount;
    }

    public int getDiscountTypeID() {
        return DiscountTypeID;
    }

    public double getPrice() {
        return Price;
    }

    public String getPriceBookCode() {
        return PriceBookCode;
    }

    public int getProductID() {
        return ProductID;
    }

    public int getProductUnitID() {
        return productUnitID;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public void setDiscountTypeID(int discountTypeID) {
        DiscountTypeID = discountTypeID;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public void setPriceBookCode(String priceBookCode) {
        PriceBookCode = priceBookCode;
    }

    public void setProductID(int productID) {
        ProductID = productID;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
