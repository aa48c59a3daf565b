/*
 * Builds the JSON body for a conversion request, pairing a record id and an attachment value with
 * optional sections for account, contact, opportunity, opportunity pool and lead, plus a field
 * mapping. The sections are held as Gson JsonObject trees, so their inner keys go out untouched
 * rather than through typed fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class ParamConvertSingle {
    public static final int CONVERT_OPPORTUNITY = 3;
    public static final int CONVERT_ACCOUNT = 2;

    //id
    @SerializedName("id")
    private int id;
    //account
    @SerializedName("account")
    private JsonObject account;
    //    contact
    @SerializedName("contact")
    private JsonObject contact;
    //    opportunity
    @SerializedName("opportunity")
    private JsonObject opportunity;
    //    opportunity_pool
    @SerializedName("opportunity_pool")
    private JsonObject opportunityPool;

    /**
     * Like the other sections, lead stays null unless setLead is called. With Gson's default
     * settings, a null section is left out of the JSON entirely.
     */
    @SerializedName("lead")
    private JsonObject lead;

    //field_mapping
    @SerializedName("field_mapping")
    private FieldMapping fieldMapping;
    //    attachment
    @SerializedName("attachment")
    private int attachment;

    /**
     * Leaves id and attachment at 0 and every section null. Gson also uses this constructor when
     * reading this type from JSON.
     */
    public ParamConvertSingle() {
    }

    /**
     * Sets only id and attachment. id has no setter, so this constructor is the only place it
     * receives a value.
     */
    public ParamConvertSingle(int id, int attachment) {
        this.id = id;
        this.attachment = attachment;
    }

    public JsonObject getAccount() {
        return account;
    }

    public int getAttachment() {
        return attachment;
    }

    public JsonObject getContact() {
        return contact;
    }

    public FieldMapping getFieldMapping() {
        return fieldMapping;
    }

    public JsonObject getLead() {
        return lead;
    }

    public JsonObject getOpportunity() {
        return opportunity;
    }

    public JsonObject getOpportunityPool() {
        return opportunityPool;
    }

    public void setAccount(JsonObject account) {
        this.account = account;
    }

    public void setAttachment(int attachment) {
        this.attachment = attachment;
    }

    public void setContact(JsonObject contact) {
        this.contact = contact;
    }

    public void setFieldMapping(FieldMapping fieldMapping) {
        this.fieldMapping = fieldMapping;
    }

    public void setLead(JsonObject lead) {
        this.lead = lead;
    }

    public void setOpportunity(JsonObject opportunity) {
        this.opportunity = opportunity;
    }

    public void setOpportunityPool(JsonObject opportunityPool) {
        this.opportunityPool = opportunityPool;
    }
}
