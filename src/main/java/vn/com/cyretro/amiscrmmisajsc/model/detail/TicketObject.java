/*
 * Gson fills the ticket header strings from the record's detail JSON, and the getters return them
 * as decoded; a key missing from the reply gives null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail;

import com.google.gson.annotations.SerializedName;

/**
 * Header fields of a ticket record, read from its detail.
 */
public class TicketObject {
    @SerializedName("TicketName")
    private String ticketName;
    @SerializedName("StatusIDText")
    private String statusIDText;
    @SerializedName("RequirementTypeIDText")
    private String requirementTypeIDText;
    /**
     * Holds the free text exactly as sent, with no trimming here.
     */
    @SerializedName("Question")
    private String question;
    /**
     * A String, as in QuoteObject; Gson keeps a JSON number here as its text.
     */
    @SerializedName("AccountID")
    private String accountID;
    @SerializedName("AccountIDText")
    private String accountIDText;

    public String getTicketName() {
        return ticketName;
    }

    public String getStatusIDText() {
        return statusIDText;
    }

    public String getRequirementTypeIDText() {
        return requirementTypeIDText;
    }

    public String getQuestion() {
        return question;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getAccountIDText() {
        return accountIDText;
    }
}
