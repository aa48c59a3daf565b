/*
 * Gson model for the home overview figures. Four measures (sale orders, purchased accounts, new
 * accounts and activities) each come as a current value plus matching Old and Rate values, mapped
 * from the JSON keys in the SerializedName annotations. Every field starts at 0, so a key missing
 * from the response reads back as 0 when the object is built through the no-arg constructor. The
 * title text is not stored here; it is read from the cached statistic type.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Utils;

public class HomeOverView {
    /**
     * Renaming a Java field keeps the mapping; changing a SerializedName value changes which JSON
     * key fills the field.
     */
    @SerializedName("SaleOrder")
    private double saleOrder = 0d;
    @SerializedName("SaleOrderOld")
    private double saleOrderOld = 0d;
    @SerializedName("SaleOrderRate")
    private double saleOrderRate = 0d;
    @SerializedName("AccountPurchased")
    private double accountPurchased = 0d;
    @SerializedName("AccountPurchasedOld")
    private double accountPurchasedOld = 0d;
    @SerializedName("AccountPurchasedRate")
    private double accountPurchasedRate = 0d;
    @SerializedName("AccountNew")
    private double accountNew = 0d;
    @SerializedName("AccountNewOld")
    private double accountNewOld = 0d;
    @SerializedName("AccountNewRate")
    private double accountNewRate = 0d;
    @SerializedName("Activity")
    private double activity = 0d;
    @SerializedName("ActivityOld")
    private double activityOld = 0d;
    @SerializedName("ActivityRate")
    private double activityRate = 0d;

    public double getAccountNew() {
        return accountNew;
    }

    public double getAccountNewOld() {
        return accountNewOld;
    }

    public double getAccountNewRate() {
        return accountNewRate;
    }

    public double getAccountPurchased() {
        return accountPurchased;
    }

    public double getAccountPurchasedOld() {
        return accountPurchasedOld;
    }

    public double getAccountPurchasedRate() {
        return accountPurchasedRate;
    }

    public double getActivity() {
        return activity;
    }

    public double getActivityOld() {
        return activityOld;
    }

    public double getActivityRate() {
        return activityRate;
    }

    public double getSaleOrder() {
        return saleOrder;
    }

    public double getSaleOrderOld() {
        return saleOrderOld;
    }

    public double getSaleOrderRate() {
        return saleOrderRate;
    }

    /**
     * Ignores this object's data: the text depends only on the statistic type held in the cache,
     * so every instance returns the same string for a given context and cache value.
     */
    public String getStringTitleMore(Context context){
        return HomeV2Utils.getTextDisplay(context, HomeV2Utils.getCacheStatisticOverView());
    }

    /**
     * Gson fills the fields directly by reflection and does not call these setters.
     */
    public void setAccountNew(double accountNew) {
        this.accountNew = accountNew;
    }

    public void setAccountNewOld(double accountNewOld) {
        this.accountNewOld = accountNewOld;
    }

    public void setAccountNewRate(double accountNewRate) {
        this.accountNewRate = accountNewRate;
    }

    public void setAccountPurchased(double accountPurchased) {
        this.accountPurchased = accountPurchased;
    }

    public void setAccountPurchasedOld(double accountPurchasedOld) {
        this.accountPurchasedOld = accountPurchasedOld;
    }

    public void setAccountPurchasedRate(double accountPurchasedRate) {
        this.accountPurchasedRate = accountPurchasedRate;
    }

    public void setActivity(double activity) {
        this.activity = activity;
    }

    public void setActivityOld(double activityOld) {
        this.activityOld = activityOld;
    }

    public void setActivityRate(double activityRate) {
        this.activityRate = activityRate;
    }

    public void setSaleOrder(double saleOrder) {
        this.saleOrder = saleOrder;
    }

    public void setSaleOrderOld(double saleOrderOld) {
        this.saleOrderOld = saleOrderOld;
    }

    public void setSaleOrderRate(double saleOrderRate) {
        this.saleOrderRate = saleOrderRate;
    }
}
