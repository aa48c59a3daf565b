/*
 * Holds seven order totals read from JSON by Gson, covering order counts, pay and delivery status
 * values and several amounts. Each field defaults to 0.0, so a key missing from the JSON leaves
 * its value at zero. The setters let code change values after parsing.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import com.google.gson.annotations.SerializedName;

public class HomeOrderStatistics {

    @SerializedName("SaleOrder")
    private double saleOrder = 0.0;
    /**
     * PayStatus and DeliveryStatus are stored as doubles like the amounts, so a whole-number JSON
     * value is read as, for example, 3.0.
     */
    @SerializedName("PayStatus")
    private double payStatus = 0.0;
    @SerializedName("DeliveryStatus")
    private double deliveryStatus =0.0;
    @SerializedName("SaleOrderAmount")
    private double saleOrderAmount = 0.0;
    /**
     * Each key differs from its field only in the case of the first letter, e.g.
     * "SaleOrderAmountRecorded" fills saleOrderAmountRecorded; renaming a field keeps the key,
     * because the annotation fixes it.
     */
    @SerializedName("SaleOrderAmountRecorded")
    private double saleOrderAmountRecorded = 0.0;
    @SerializedName("TotalReceiptedAmount")
    private double totalReceiptedAmount = 0.0;
    @SerializedName("BalanceReceiptAmount")
    private double balanceReceiptAmount = 0.0;

    public double getBalanceReceiptAmount() {
        return balanceReceiptAmount;
    }

    public double getDeliveryStatus() {
        return deliveryStatus;
    }

    public double getPayStatus() {
        return payStatus;
    }

    public double getSaleOrder() {
        return saleOrder;
    }

    public double getSaleOrderAmount() {
        return saleOrderAmount;
    }

    public double getSaleOrderAmountRecorded() {
        return saleOrderAmountRecorded;
    }

    public double getTotalReceiptedAmount() {
        return totalReceiptedAmount;
    }

    public void setBalanceReceiptAmount(double balanceReceiptAmount) {
        this.balanceReceiptAmount = balanceReceiptAmount;
    }

    public void setDeliveryStatus(double deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setPayStatus(double payStatus) {
        this.payStatus = payStatus;
    }

    public void setSaleOrder(double saleOrder) {
        this.saleOrder = saleOrder;
    }

    public void setSaleOrderAmount(double saleOrderAmount) {
        this.saleOrderAmount = saleOrderAmount;
    }

    public void setSaleOrderAmountRecorded(double saleOrderAmountRecorded) {
        this.saleOrderAmountRecorded = saleOrderAmountRecorded;
    }

    public void setTotalReceiptedAmount(double totalReceiptedAmount) {
        this.totalReceiptedAmount = totalReceiptedAmount;
    }
}
