/*
 * Gson fills these quote header values from the record's detail JSON, and the getters hand them
 * out unchanged.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Header fields of a quote record, read from its detail.
 */
public class QuoteObject {
    @SerializedName("ID")
    private int iD;
    @SerializedName("QuoteCode")
    private String quoteCode;
    /**
     * This is a String here, unlike the int AccountID of the invoice and sale order headers; Gson
     * reads a JSON number into it as its text.
     */
    @SerializedName("AccountID")
    private String accountID;
    @SerializedName("AccountIDText")
    private String accountIDText;
    @SerializedName("TotalSummary")
    private Double totalSummary;

    public int getID() {
        return iD;
    }

    public String getQuoteCode() {
        return quoteCode;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getAccountIDText() {
        return accountIDText;
    }

    public Double getTotalSummary() {
        return totalSummary;
    }
}
