/*
 * Gson fills both outcome values. An absent key leaves success false and code 0, so an empty reply
 * reads as unsuccessful.
 */
package vn.com.cyretro.amiscrmmisajsc.model.discuss.savechat;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of conversation/SaveConversation.
 */
public class ResponseSaveChat {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Code")
    private int code;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }
}
