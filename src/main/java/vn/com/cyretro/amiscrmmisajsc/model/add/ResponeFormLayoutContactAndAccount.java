/*
 * Receives a response that holds an attachment count and three separate lists of form layout
 * items, one each for accounts, contacts and opportunities, all of the same item type. Gson fills
 * each field from its capitalized key.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;

public class ResponeFormLayoutContactAndAccount {

    /**
     * Reads as 0 when the key is missing from the response.
     */
    @SerializedName("CountAttachment")
    private int countAttachment;
    /**
     * Each list is null rather than empty when its key is absent, so iterating it needs a null
     * check first.
     */
    @SerializedName("FormLayoutAccounts")
    private List<DataItem> formLayoutAccounts;
    @SerializedName("FormLayoutContacts")
    private List<DataItem> formLayoutContacts;
    @SerializedName("FormLayoutOpportunitys")
    private List<DataItem> formLayoutOpportunitys;

    public int getCountAttachment() {
        return countAttachment;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made through it alter this
     * object's data.
     */
    public List<DataItem> getFormLayoutAccounts() {
        return formLayoutAccounts;
    }

    public List<DataItem> getFormLayoutContacts() {
        return formLayoutContacts;
    }

    public List<DataItem> getFormLayoutOpportunitys() {
        return formLayoutOpportunitys;
    }

    public void setCountAttachment(int countAttachment) {
        this.countAttachment = countAttachment;
    }

    public void setFormLayoutAccounts(List<DataItem> formLayoutAccounts) {
        this.formLayoutAccounts = formLayoutAccounts;
    }

    public void setFormLayoutContacts(List<DataItem> formLayoutContacts) {
        this.formLayoutContacts = formLayoutContacts;
    }

    public void setFormLayoutOpportunitys(List<DataItem> formLayoutOpportunitys) {
        this.formLayoutOpportunitys = formLayoutOpportunitys;
    }
}
