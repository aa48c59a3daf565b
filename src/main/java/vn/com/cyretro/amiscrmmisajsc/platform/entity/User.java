package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in account in its current company. Applications lists the products the company may
 * use, separated by ";" (CRM must be among them).
 */
public class User implements Serializable {
    @SerializedName("UserID")
    private String userID;
    @SerializedName("UserName")
    private String userName;
    @SerializedName("TenantID")
    private String tenantID;
    @SerializedName("TenantCode")
    private String tenantCode;
    @SerializedName("Applications")
    private String applications;

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getTenantID() {
        return tenantID;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public String getApplications() {
        return applications;
    }
}
