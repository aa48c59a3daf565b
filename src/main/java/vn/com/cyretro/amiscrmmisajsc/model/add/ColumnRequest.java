/*
 * Callers fill this column descriptor through setters, and Gson writes it. There are no getters.
 * The int and boolean fields are always sent, as 0 or false when never set. The String fields and
 * Value stay null when unset, and Gson's defaults omit null fields.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

/**
 * One column of a custom table sent with a record (product lines and their summary): the column
 * description, with the keys of ColumnItem, and its value.
 */
public class ColumnRequest {
    @SerializedName("ID")
    private int iD;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("DisplayText")
    private String displayText;
    /**
     * Value is typed as Object, so Gson writes it by its runtime type: a number, a string, a
     * boolean or a nested object each take their own JSON form.
     */
    @SerializedName("Value")
    private Object value;
    @SerializedName("IsRequired")
    private boolean isRequired;
    @SerializedName("MaxLength")
    private int maxLength;
    @SerializedName("DecimalLength")
    private int decimalLength;
    @SerializedName("CustomRoundDigit")
    private int customRoundDigit;
    @SerializedName("ResultType")
    private String resultType;
    @SerializedName("IsFieldConnectACT")
    private boolean isFieldConnectACT;
    @SerializedName("IsProductCustomField")
    private boolean isProductCustomField;

    /**
     * The setter is named setiD, with a lower-case i. No setID exists.
     */
    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * The three boolean setters drop the "is" prefix of their fields. Their JSON keys still keep
     * it: IsRequired, IsFieldConnectACT and IsProductCustomField.
     */
    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setDecimalLength(int decimalLength) {
        this.decimalLength = decimalLength;
    }

    public void setCustomRoundDigit(int customRoundDigit) {
        this.customRoundDigit = customRoundDigit;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public void setFieldConnectACT(boolean fieldConnectACT) {
        isFieldConnectACT = fieldConnectACT;
    }

    public void setProductCustomField(boolean productCustomField) {
        isProductCustomField = productCustomField;
    }
}
