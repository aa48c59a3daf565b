/*
 * Gson-mapped login payload. The annotated fields take their JSON keys from the annotations. Being
 * Serializable, the whole object can be put in a Bundle or Intent extra.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of an account login: the access token, the account's companies, the user and which
 * second factor it uses.
 */
public class LoginData implements Serializable {
    @SerializedName("AccessToken")
    private AccessToken accessToken;
    @SerializedName("IsMultiTenants")
    private boolean isMultiTenants;
    @SerializedName("ListTenant")
    private List<ListTenantItem> listTenant;
    @SerializedName("User")
    private User user;
    @SerializedName("MISAID")
    private String misaID;
    public boolean UseAppAuthenticator;
    public boolean UseEmail;

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public boolean isMultiTenants() {
        return isMultiTenants;
    }

    public List<ListTenantItem> getListTenant() {
        return listTenant;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getMISAID() {
        return misaID;
    }

    /**
     * Must be Serializable too, because Java serialization of LoginData also writes this field.
     */
    public static class AccessToken implements Serializable {
        @SerializedName("Token")
        private String token;

        public String getToken() {
            return token;
        }
    }
}
