/*
 * Gson writes the two fields under the keys UserName and Password. The empty constructor with
 * setters lets the body be filled step by step, and the two-argument constructor fills it in one
 * go.
 */
package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the account login.
 */
public class ObjectLogin {
    @SerializedName("UserName")
    private String userName;
    @SerializedName("Password")
    private String password;

    public ObjectLogin() {
    }

    public ObjectLogin(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
