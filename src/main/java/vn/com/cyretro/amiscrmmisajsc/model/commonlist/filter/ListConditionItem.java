/*
 * One condition of a saved filter as read by Gson: the field it applies to (FieldID, Property,
 * Alias, InputType), the operator, and the comparison Value with its display Text, plus group and
 * related-module details. It is Serializable so it can travel inside the condition list of
 * ItemFilterCRMObject.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListConditionItem implements Serializable {
    @SerializedName("IsRelatedField")
    private boolean isRelatedField;
    @SerializedName("IsFromFormula")
    private boolean isFromFormula;
    @SerializedName("FieldID")
    private int fieldID;
    @SerializedName("Text")
    private String text;
    @SerializedName("Value")
    private String value;
    @SerializedName("InputType")
    private int inputType;
    @SerializedName("ModuleRelated")
    private String moduleRelated;
    @SerializedName("Property")
    private String property;
    @SerializedName("Group")
    private String group;

    /**
     * Reads addition, one of the three fields (alias, addition, operator) declared at the end of
     * the class; Java allows methods to use fields declared later, and Gson maps those fields by
     * their annotations wherever they sit.
     */
    public int getAddition() {
        return addition;
    }

    public String getAlias() {
        return alias;
    }

    public int getFieldID() {
        return fieldID;
    }

    public String getGroup() {
        return group;
    }

    public int getInputType() {
        return inputType;
    }

    public String getModuleRelated() {
        return moduleRelated;
    }

    /**
     * Returns the int code taken straight from the JSON Operator key, or 0 when the key is
     * missing; nothing here checks its range.
     */
    public int getOperator() {
        return operator;
    }

    public String getProperty() {
        return property;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public boolean isIsFromFormula() {
        return isFromFormula;
    }

    public boolean isIsRelatedField() {
        return isRelatedField;
    }

    public void setAddition(int addition) {
        this.addition = addition;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setFieldID(int fieldID) {
        this.fieldID = fieldID;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setIsFromFormula(boolean fromFormula) {
        isFromFormula = fromFormula;
    }

    public void setIsRelatedField(boolean relatedField) {
        isRelatedField = relatedField;
    }

    public void setModuleRelated(String moduleRelated) {
        this.moduleRelated = moduleRelated;
    }

    public void setOperator(int operator) {
        this.operator = operator;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * alias is null, and addition and operator are 0, when their JSON keys are absent.
     */
    @SerializedName("Alias")
    private String alias;
    @SerializedName("Addition")
    private int addition;
    @SerializedName("Operator")
    private int operator;
}
