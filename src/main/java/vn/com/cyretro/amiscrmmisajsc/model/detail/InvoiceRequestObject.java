/*
 * Gson fills these header fields from the invoice request's detail JSON, matching each key in
 * @SerializedName. The class only exposes them through getters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Header fields of an invoice request record, read from its detail.
 */
public class InvoiceRequestObject {
    @SerializedName("InvoiceRequestName")
    private String invoiceRequestName;
    /**
     * Boxed Double, so a total missing from the JSON reads back as null rather than 0.
     */
    @SerializedName("TotalSummary")
    private Double totalSummary;
    /**
     * Kept as the text the server sends; nothing here parses it as a date.
     */
    @SerializedName("RequestDate")
    private String requestDate;
    @SerializedName("StatusIDText")
    private String statusIDText;
    /**
     * Primitive id, so a missing key leaves 0; the matching Text field holds the name shown.
     */
    @SerializedName("BuyerID")
    private int buyerID;
    @SerializedName("BuyerIDText")
    private String buyerIDText;
    @SerializedName("AccountID")
    private int accountID;
    @SerializedName("AccountIDText")
    private String accountIDText;

    public String getInvoiceRequestName() {
        return invoiceRequestName;
    }

    public Double getTotalSummary() {
        return totalSummary;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getStatusIDText() {
        return statusIDText;
    }

    public int getBuyerID() {
        return buyerID;
    }

    public String getBuyerIDText() {
        return buyerIDText;
    }

    public int getAccountID() {
        return accountID;
    }

    public String getAccountIDText() {
        return accountIDText;
    }
}
