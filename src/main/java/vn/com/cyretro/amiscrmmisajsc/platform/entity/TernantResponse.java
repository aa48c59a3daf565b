package vn.com.cyretro.amiscrmmisajsc.platform.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the login into one company; its data holds the user in that company.
 */
public class TernantResponse {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Data")
    private LoginData ternantData;

    public boolean isSuccess() {
        return success;
    }

    public LoginData getTernantData() {
        return ternantData;
    }
}
