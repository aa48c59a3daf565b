/*
 * Carries one earlier sale price of a product: the price, the sale order date and the order
 * number, each bound to an explicit JSON key. How the SaleOrderDate text is turned into a Date
 * depends on the date settings of the Gson instance that parses it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class RecentPrice {
    @SerializedName("Price")
    private double price;
    @SerializedName("SaleOrderDate")
    private Date saleOrderDate;
    @SerializedName("SaleOrderNo")
    private String saleOrderNo;

    public double getPrice() {
        return price;
    }

    public Date getSaleOrderDate() {
        return saleOrderDate;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setSaleOrderDate(Date saleOrderDate) {
        this.saleOrderDate = saleOrderDate;
    }

    public void setSaleOrderNo(String saleOrderNo) {
        this.saleOrderNo = saleOrderNo;
    }
}
