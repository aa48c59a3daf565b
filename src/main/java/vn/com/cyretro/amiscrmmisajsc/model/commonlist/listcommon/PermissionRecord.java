/*
 * Maps one record's permission entry as sent in ListPermission and OpptionalData: the record ID,
 * its share permission value and optional account and contact IDs.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.annotations.SerializedName;

public class PermissionRecord {
    /**
     * These two are boxed, so a missing AccountID or ContactID stays null, while ID and
     * SharePermission are ints that fall back to 0.
     */
    @SerializedName("AccountID")
    private Integer accountId;
    @SerializedName("ContactID")
    private Integer contactId;
    @SerializedName("ID")
    private int id;
    @SerializedName("SharePermission")
    private int sharePermission;

    public Integer getAccountId() {
        return accountId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public int getId() {
        return id;
    }

    public int getSharePermission() {
        return sharePermission;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSharePermission(int sharePermission) {
        this.sharePermission = sharePermission;
    }
}
