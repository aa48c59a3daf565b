/*
 * Describes one form field as sent to or received from the server through Gson: its id, name,
 * label, control type, validation flags, numeric precision and current value. It is built either
 * empty, for Gson or the setters to fill, or by copying a ColumnItem from the form layout model.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public class FieldsObject {

    @SerializedName("DecimalLength")
    private int decimalLength;
    @SerializedName("DisplayText")
    private String displayText;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("IsUnique")
    private boolean isUnique;
    /**
     * Holds a raw int code, and Gson stores 0 when the TypeControl key is missing.
     */
    @SerializedName("TypeControl")
    private int typeControl;
    /**
     * Value is a String for every control type, so numeric or date values travel as text.
     */
    @SerializedName("Value")
    private String value;
    @SerializedName("CustomRoundDigit")
    private int customRoundDigit;
    /**
     * Starts at 256 for every instance. The ColumnItem constructor does not copy a max length.
     * Gson also keeps this default when MaxLength is missing, because it creates objects through
     * the no-arg constructor.
     */
    @SerializedName("MaxLength")
    private int maxLength = 256;

    public FieldsObject() {
    }

    /**
     * Copies nine values from the ColumnItem, which must be non-null. The values are primitives
     * and Strings taken at construction, so later reassignments on the ColumnItem do not reach
     * this object.
     */
    public FieldsObject(ColumnItem columnItem) {
        decimalLength = columnItem.getDecimalLength();
        isRequired = columnItem.isRequired();
        iD = columnItem.getiD();
        customRoundDigit = columnItem.getCustomRoundDigit();
        isUnique = columnItem.isUnique();
        typeControl = columnItem.getTypeControl();
        fieldName = columnItem.getFieldName();
        displayText = columnItem.getDisplayText();
        value = columnItem.getValue();
    }

    public int getCustomRoundDigit() {
        return customRoundDigit;
    }

    public void setCustomRoundDigit(int customRoundDigit) {
        this.customRoundDigit = customRoundDigit;
    }

    public int getDecimalLength() {
        return decimalLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public boolean isUnique() {
        return isUnique;
    }

    public void setUnique(boolean unique) {
        isUnique = unique;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
