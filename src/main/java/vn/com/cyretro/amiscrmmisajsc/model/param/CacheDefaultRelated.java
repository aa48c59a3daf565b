/*
 * Groups default related-record settings for eight record kinds, each kept as an untyped Gson
 * JsonObject under its own JSON key. Because they stay as JsonObject, reading the inner keys is
 * left to the caller, and no class here describes their shape.
 */
package vn.com.cyretro.amiscrmmisajsc.model.param;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class CacheDefaultRelated{

    /**
     * Each field is null when its key is missing from the JSON, so callers must null-check before
     * reading members of the JsonObject.
     */
    @SerializedName("Quote")
    private JsonObject quote;

    @SerializedName("Account")
    private JsonObject account;

    @SerializedName("Opportunity")
    private JsonObject opportunity;

    @SerializedName("InvoiceRequest")
    private JsonObject invoiceRequest;

    @SerializedName("SaleOrder")
    private JsonObject saleOrder;

    @SerializedName("Contact")
    private JsonObject contact;

    /**
     * Lead and Campaign are set and read like the others, through their own getter and setter
     * pairs.
     */
    @SerializedName("Lead")
    private JsonObject lead;

    @SerializedName("Campaign")
    private JsonObject campaign;

    /**
     * Getters return the stored JsonObject itself, so changes made through it alter this object's
     * data.
     */
    public JsonObject getCampaign() {
        return campaign;
    }

    public void setCampaign(JsonObject campaign) {
        this.campaign = campaign;
    }

    public void setQuote(JsonObject quote){
        this.quote = quote;
    }

    public JsonObject getQuote(){
        return quote;
    }

    public void setAccount(JsonObject account){
        this.account = account;
    }

    public JsonObject getAccount(){
        return account;
    }

    public void setOpportunity(JsonObject opportunity){
        this.opportunity = opportunity;
    }

    public JsonObject getOpportunity(){
        return opportunity;
    }

    public void setInvoiceRequest(JsonObject invoiceRequest){
        this.invoiceRequest = invoiceRequest;
    }

    public JsonObject getInvoiceRequest(){
        return invoiceRequest;
    }

    public void setSaleOrder(JsonObject saleOrder){
        this.saleOrder = saleOrder;
    }

    public JsonObject getSaleOrder(){
        return saleOrder;
    }

    public void setContact(JsonObject contact){
        this.contact = contact;
    }

    public JsonObject getContact(){
        return contact;
    }

    public JsonObject getLead() {
        return lead;
    }

    public void setLead(JsonObject lead) {
        this.lead = lead;
    }

    /**
     * Builds a debug string by joining each JsonObject's own toString, which prints it as JSON;
     * null fields print as null.
     */
    @Override
    public String toString(){
        return
                "CacheDefaultRelated{" +
                        "quote = '" + quote + '\'' +
                        ",account = '" + account + '\'' +
                        ",opportunity = '" + opportunity + '\'' +
                        ",invoiceRequest = '" + invoiceRequest + '\'' +
                        ",saleOrder = '" + saleOrder + '\'' +
                        ",contact = '" + contact + '\'' +
                        "}";
    }
}
