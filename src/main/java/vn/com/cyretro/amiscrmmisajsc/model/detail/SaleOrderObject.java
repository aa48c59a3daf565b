/*
 * Gson fills these sale order header values from the record's detail JSON. The class has getters
 * only, so a decoded header is not changed afterwards. Keys missing from the reply leave ints at
 * 0, and strings and the amount at null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Header fields of a sale order record, read from its detail.
 */
public class SaleOrderObject {
    @SerializedName("ID")
    private int iD;
    @SerializedName("SaleOrderNo")
    private String saleOrderNo;
    /**
     * Boxed Double, so it is null rather than 0 when the amount is absent, and callers must check
     * it before unboxing.
     */
    @SerializedName("SaleOrderAmount")
    private Double saleOrderAmount;
    /**
     * Both dates stay in the server's text form; no parsing happens here.
     */
    @SerializedName("SaleOrderDate")
    private String saleOrderDate;
    @SerializedName("DeadlineDate")
    private String deadlineDate;
    @SerializedName("AccountID")
    private int accountID;
    @SerializedName("AccountIDText")
    private String accountIDText;
    /**
     * StatusID carries the numeric status and StatusIDText its shown label; delivery status comes
     * as an id only.
     */
    @SerializedName("StatusID")
    private int statusID;
    @SerializedName("StatusIDText")
    private String statusIDText;
    @SerializedName("RevenueStatusIDText")
    private String revenueStatusIDText;
    @SerializedName("PayStatusIDText")
    private String payStatusIDText;
    @SerializedName("DeliveryStatusID")
    private int deliveryStatusID;
    @SerializedName("FormLayoutID")
    private int formLayoutID;

    /**
     * This getter is spelled getiD, unlike getID in the other headers.
     */
    public int getiD() {
        return iD;
    }

    public String getSaleOrderNo() {
        return saleOrderNo;
    }

    public Double getSaleOrderAmount() {
        return saleOrderAmount;
    }

    public String getSaleOrderDate() {
        return saleOrderDate;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public int getAccountID() {
        return accountID;
    }

    public String getAccountIDText() {
        return accountIDText;
    }

    public int getStatusID() {
        return statusID;
    }

    public String getStatusIDText() {
        return statusIDText;
    }

    public String getRevenueStatusIDText() {
        return revenueStatusIDText;
    }

    public String getPayStatusIDText() {
        return payStatusIDText;
    }

    public int getDeliveryStatusID() {
        return deliveryStatusID;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }
}
