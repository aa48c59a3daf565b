package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

/**
 * One field of an activity update sent in the "Fields" list: its type control, name and value.
 */
public class ColumnEventRequest {
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("Value")
    private Object value;

    public ColumnEventRequest(int typeControl, String fieldName, Object value) {
        this.typeControl = typeControl;
        this.fieldName = fieldName;
        this.value = value;
    }

    public String getFieldName() {
        return fieldName;
    }

    public Object getValue() {
        return value;
    }
}
