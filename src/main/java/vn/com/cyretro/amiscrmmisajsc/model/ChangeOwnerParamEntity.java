/*
 * Describes an owner change, with defaults preset in field initialisers. These are FieldName
 * OwnerID, text field OwnerIDText, TypeControl and InputType 5, not custom, not required, and a
 * Vietnamese alias meaning owner. Only TableName, Text, Value and Ids start unset, as null, null,
 * 0 and null, so a caller must set them through setters. The class has only the implicit
 * constructor.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.ArrayList;

public class ChangeOwnerParamEntity {
    private String FieldName = "OwnerID";
    private boolean IsCustomField = false;
    private boolean IsRequired = false;
    /**
     * Both TypeControl and InputType default to the same value 5; any other value must be set
     * explicitly.
     */
    private int TypeControl = 5;
    private int InputType = 5;
    private String Alias = "Chủ sở hữu";
    private String TableName;
    private String Text;
    /**
     * Value holds one int and Ids a list of ints; the class never derives either from the other.
     */
    private int Value;
    private ArrayList<Integer> Ids;
    private String SetTextField = "OwnerIDText";

    public String getAlias() {
        return Alias;
    }

    public String getFieldName() {
        return FieldName;
    }

    public ArrayList<Integer> getIds() {
        return Ids;
    }

    public int getInputType() {
        return InputType;
    }

    public String getSetTextField() {
        return SetTextField;
    }

    public String getTableName() {
        return TableName;
    }

    public String getText() {
        return Text;
    }

    public int getTypeControl() {
        return TypeControl;
    }

    public int getValue() {
        return Value;
    }

    /**
     * The getter and setter drop the Is prefix but read and write IsCustomField.
     */
    public boolean isCustomField() {
        return IsCustomField;
    }

    public boolean isRequired() {
        return IsRequired;
    }

    public void setAlias(String alias) {
        Alias = alias;
    }

    public void setCustomField(boolean customField) {
        IsCustomField = customField;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }

    public void setIds(ArrayList<Integer> ids) {
        Ids = ids;
    }

    public void setInputType(int inputType) {
        InputType = inputType;
    }

    public void setRequired(boolean required) {
        IsRequired = required;
    }

    public void setSetTextField(String setTextField) {
        SetTextField = setTextField;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public void setText(String text) {
        Text = text;
    }

    public void setTypeControl(int typeControl) {
        TypeControl = typeControl;
    }

    public void setValue(int value) {
        Value = value;
    }
}
