/*
 * Gson target for one selectable option with an integer id, display text, dictionary id and
 * shared-data flag, plus an isChoose flag that only the setter or a matching JSON key changes.
 * Unlike FieldSelect, the id is an int, so a non-numeric JSON id fails to parse here.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.field;

import com.google.gson.annotations.SerializedName;

public class FieldChoose {
    @SerializedName("id")
    private int id;
    @SerializedName("text")
    private String Text;
    @SerializedName("DictionaryID")
    private int DictionaryID;
    @SerializedName("IsSharedData")
    private boolean IsSharedData;

    /**
     * Has no SerializedName, so Gson reads and writes it under the key isChoose; it is false until
     * something sets it.
     */
    private boolean isChoose;

    public int getDictionaryID() {
        return DictionaryID;
    }

    public int getId() {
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

    public void setId(int id) {
        this.id = id;
    }

    public void setSharedData(boolean sharedData) {
        IsSharedData = sharedData;
    }

    public void setText(String text) {
        Text = text;
    }
}
