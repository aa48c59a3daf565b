/*
 * Gson decodes each server message into this class. The device builds its own pending messages
 * with the three-argument constructor and marks them through setSending.
 */
package vn.com.cyretro.amiscrmmisajsc.model.discuss;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a record's discussion. Messages typed on this device are built with the
 * three-argument constructor and flagged as sending until the list is reloaded.
 */
public class DataItemDiscuss {
    @SerializedName("ID")
    private int iD;
    @SerializedName("MasterID")
    private int masterID;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("UserID")
    private int userID;
    @SerializedName("FullName")
    private String fullName;
    @SerializedName("ChatContent")
    private String chatContent;
    @SerializedName("CreatedDate")
    private String createdDate;
    private boolean isSending;

    /**
     * Sets only the date, sender name and text. ID, MasterID and UserID stay 0, LayoutCode stays
     * null, and isSending stays false until setSending(true) is called.
     */
    public DataItemDiscuss(String createdDate, String fullName, String chatContent) {
        this.createdDate = createdDate;
        this.fullName = fullName;
        this.chatContent = chatContent;
    }

    public int getID() {
        return iD;
    }

    public int getMasterID() {
        return masterID;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public int getUserID() {
        return userID;
    }

    public String getFullName() {
        return fullName;
    }

    public String getChatContent() {
        return chatContent;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public boolean isSending() {
        return isSending;
    }

    public void setSending(boolean sending) {
        isSending = sending;
    }
}
