/*
 * Same shape as FieldChoose except that id is a String, so ids that are not numbers are accepted;
 * Gson fills id, text, DictionaryID and IsSharedData from the matching JSON keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

import com.google.gson.annotations.SerializedName;

public class FieldSelect {
    @SerializedName("id")
    private String id;
    @SerializedName("text")
    private String Text;
    @SerializedName("DictionaryID")
    private int DictionaryID;
    @SerializedName("IsSharedData")
    private boolean IsSharedData;

    /**
     * Not annotated, so Gson maps it to the key isChoose; it starts false and changes only through
     * setChoose or that key.
     */
    private boolean isChoose;

    public int getDictionaryID() {
        return DictionaryID;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return Text;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public boolean isSharedData() {
        return IsSharedData;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setDictionaryID(int dictionaryID) {
        DictionaryID = dictionaryID;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSharedData(boolean sharedData) {
        IsSharedData = sharedData;
    }

    public void setText(String text) {
        Text = text;
    }
}
