package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of MISAID/SendOTP: the user the one-time code is sent to.
 */
public class SendOrCheckOTPBodyEntity {
    @SerializedName("UserName")
    private String userName;

    public SendOrCheckOTPBodyEntity(String userName) {
        this.userName = userName;
    }
}
