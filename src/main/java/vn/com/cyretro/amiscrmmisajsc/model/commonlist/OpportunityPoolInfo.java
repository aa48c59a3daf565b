/*
 * Carries one entry that pairs display text and a numeric value with a list of integer ids and
 * with field, alias, control-type and layout metadata, under capitalised Gson keys. The only
 * constructor takes every field at once. With no no-arg constructor, Gson creates instances
 * without running it when deserialising, so absent keys stay at Java defaults.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityPoolInfo {

    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private int value;
    @SerializedName("SetTextField")
    private String setTextField;
    @SerializedName("Alias")
    private String alias;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("LayoutValue")
    private String layoutValue;

    public String getLayoutValue() {
        return layoutValue;
    }

    public void setLayoutValue(String layoutValue) {
        this.layoutValue = layoutValue;
    }

    /**
     * Stores the list reference as given, not a copy, so later changes made by the caller to that
     * list show up here.
     */
    @SerializedName("IDs")
    private List<Integer> iDs;

    /**
     * Parameter order differs from field order. With six Strings among the eight parameters,
     * swapped arguments of the same type still compile, so check the order at each call.
     */
    public OpportunityPoolInfo(String setTextField, String alias, int value, List<Integer> iDs, String text, int typeControl, String fieldName, String layoutValue) {
        this.setTextField = setTextField;
        this.alias = alias;
        this.value = value;
        this.iDs = iDs;
        this.text = text;
        this.typeControl = typeControl;
        this.fieldName = fieldName;
        this.layoutValue = layoutValue;

    }

    public String getAlias() {
        return alias;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getSetTextField() {
        return setTextField;
    }

    public String getText() {
        return text;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<Integer> getiDs() {
        return iDs;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setSetTextField(String setTextField) {
        this.setTextField = setTextField;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setiDs(List<Integer> iDs) {
        this.iDs = iDs;
    }
}
