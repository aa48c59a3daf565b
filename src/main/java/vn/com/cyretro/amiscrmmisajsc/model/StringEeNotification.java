package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" payload of a call push from the VoIP service; "started" marks an incoming call.
 */
public class StringEeNotification {
    @SerializedName("callStatus")
    private String callStatus;

    public String getCallStatus() {
        return callStatus;
    }
}
