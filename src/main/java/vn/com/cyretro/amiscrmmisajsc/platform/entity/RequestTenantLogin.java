/*
 * All three fields are set only by the constructor, and there are no getters or setters. Gson
 * reads the private fields directly to write AccessToken, MISAID and TenantID.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login into one company of the account.
 */
public class RequestTenantLogin {
    @SerializedName("AccessToken")
    private String accessToken;
    @SerializedName("MISAID")
    private String misaID;
    @SerializedName("TenantID")
    private String tenantID;

    public RequestTenantLogin(String accessToken, String misaID, String tenantID) {
        this.accessToken = accessToken;
        this.misaID = misaID;
        this.tenantID = tenantID;
    }
}
