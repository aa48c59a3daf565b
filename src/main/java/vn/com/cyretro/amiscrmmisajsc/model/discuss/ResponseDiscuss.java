/*
 * Gson fills the outcome flags and the message list of a conversation reply.
 */
package vn.com.cyretro.amiscrmmisajsc.model.discuss;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of conversation/GetConversationsByID: the messages of a record.
 */
public class ResponseDiscuss {
    @SerializedName("Success")
    private boolean success;
    @SerializedName("Code")
    private int code;
    /**
     * Null when the reply has no Data key, so read it only after checking success and code.
     */
    @SerializedName("Data")
    private List<DataItemDiscuss> data;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public List<DataItemDiscuss> getData() {
        return data;
    }
}
