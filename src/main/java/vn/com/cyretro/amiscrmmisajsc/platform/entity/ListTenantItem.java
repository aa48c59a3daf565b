package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A company (tenant) the account can sign in to. select marks the one chosen in the list.
 */
public class ListTenantItem implements Serializable {
    @SerializedName("TenantID")
    private String tenantID;
    @SerializedName("TenantCode")
    private String tenantCode;
    @SerializedName("TenantName")
    private String tenantName;
    private boolean select;

    public String getTenantID() {
        return tenantID;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getTenantName() {
        return tenantName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
