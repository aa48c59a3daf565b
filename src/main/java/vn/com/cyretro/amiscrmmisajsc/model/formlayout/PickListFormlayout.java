/*
 * Links a field name to a form layout ID and a Values string, filled from the FieldName,
 * FormLayoutID and Values keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

public class PickListFormlayout {
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    /**
     * Values is kept as one string and is not split or parsed here.
     */
    @SerializedName("Values")
    private String values;

    public String getFieldName() {
        return fieldName;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public String getValues() {
        return values;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public void setValues(String values) {
        this.values = values;
    }
}
