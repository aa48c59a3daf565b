/*
 * Holds one pick-list option, either built in code from a value and text or filled from JSON. The
 * keys ID and id, and Text and text, differ only by case and fill separate fields, so getText and
 * getText1, or getiD and getiD1, may return different values.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PickListItem implements Serializable {
    @SerializedName("ID")
    private int iD;
    @SerializedName("id")
    private int iD1;
    private boolean isEmptyUnit;
    @SerializedName("text")
    private String text1;
    @SerializedName("Value")
    private int value;
    @SerializedName("Text")
    private String text;
    private boolean isSelected;

    /**
     * Leaves iD and iD1 at 0 and text1 at null, and the class declares no no-argument constructor.
     */
    public PickListItem(int value, String text) {
        this.value = value;
        this.text = text;
    }

    public PickListItem(int value, String text, boolean isSelected) {
        this.value = value;
        this.text = text;
        this.isSelected = isSelected;
    }

    public String getText() {
        return text;
    }

    public String getText1() {
        return text1;
    }

    public int getValue() {
        return value;
    }

    public int getiD() {
        return iD;
    }

    public int getiD1() {
        return iD1;
    }

    public boolean isEmptyUnit() {
        return isEmptyUnit;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setEmptyUnit(boolean emptyUnit) {
        isEmptyUnit = emptyUnit;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setText1(String text1) {
        this.text1 = text1;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setiD1(int iD1) {
        this.iD1 = iD1;
    }
}
