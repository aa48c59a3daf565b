package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of an account login. SubCode tells the outcome when Success is false (8: a second factor
 * is needed, 9: signed in, 102: error text after "-" in SystemMessage).
 */
public class LoginResponse implements Serializable {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("SubCode")
    private int subCode;
    @SerializedName("SystemMessage")
    private String systemMessage;
    @SerializedName("Data")
    private LoginData data;

    public boolean isSuccess() {
        return success;
    }

    public int getSubCode() {
        return subCode;
    }

    public String getSystemMessage() {
        return systemMessage;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }
}
