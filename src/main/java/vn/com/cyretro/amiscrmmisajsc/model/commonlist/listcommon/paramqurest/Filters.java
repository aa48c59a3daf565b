/*
 * Describes one filter condition of a list request: the property, its input control type, a
 * comparison operator, a combining operator and the value. It is serialized by Gson and collected
 * into the Filters list of DataPaging. Field initializers set Operator 1, Addition 2, and an empty
 * string for Value, Value1, Value2 and Group. These run before any constructor body, so each
 * constructor overwrites only what it assigns. The constructors that take inputType first route
 * select-style controls through isTypeCOntrolSelect, which turns them into a one-line filter on
 * the property's Text companion.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.enums.TypeControl;

public class Filters {
    public void setOperator(int operator) {
        this.operator = operator;
    }

    public int getOperator() {
        return operator;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public int getInputType() {
        return inputType;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getProperty() {
        return property;
    }

    public void setAddition(int addition) {
        this.addition = addition;
    }

    public int getAddition() {
        return addition;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setValue1(Object value) {
        this.value1 = value;
    }

    public void setValue2(Object value) {
        this.value2 = value;
    }

    public Object getValue() {
        return value;
    }

    public Object getValue1() {
        return this.value1;
    }

    public Object getValue2() {
        return this.value2;
    }

    /**
     * These start as an empty string rather than null, so Gson always writes Value1 and Value2,
     * even when they are unused.
     */
    @SerializedName("Value1")
    private Object value1 = "";
    @SerializedName("Value2")
    private Object value2 = "";
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    //FieldType
    public int isFieldType() {
        return FieldType;
    }

    public void setFieldType(int fieldType) {
        FieldType = fieldType;
    }

    /**
     * No constructor sets it, so it stays 0 unless setFieldType is called.
     */
    @SerializedName("FieldType")
    private int FieldType;
    @SerializedName("Group")
    private String group = "";
    /**
     * Every constructor leaves it null, so Gson omits Text unless setText is called.
     */
    @SerializedName("Text")
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * This constructor and the next two assign the same seven fields and differ only in parameter
     * order, so at call sites check the order of group, property and isFromFormula.
     */
    public Filters(int operator, String group, int additionOper, int inputType, Object value, String property
            , boolean isFromFormula){
        this.operator = operator;
        this.group = group;
        this.addition = additionOper;
        this.inputType = inputType;
        this.value = value;
        this.property = property;
        this.isFromFormula = isFromFormula;

    }
    public Filters(int operator, String property, String group, boolean isFromFormula, int additionOper, int inputType, Object value){
        this.operator = operator;
        this.addition = additionOper;
        this.group = group;
        this.inputType = inputType;
        this.value = value;
        this.property = property;
        this.isFromFormula = isFromFormula;

    }

    public Filters(int operator, String property, boolean isFromFormula, String group,int additionOper, int inputType, Object value){
        this.operator = operator;
        this.addition = additionOper;
        this.group = group;
        this.inputType = inputType;
        this.value = value;
        this.property = property;
        this.isFromFormula = isFromFormula;

    }
    /**
     * Leaves Group at its empty-string default.
     */
    public Filters(int operator, int additionOper, int inputType, Object value, String property, boolean isFromFormula){
        this.operator = operator;
        this.addition = additionOper;
        this.inputType = inputType;
        this.value = value;
        this.property = property;
        this.isFromFormula = isFromFormula;
    }
    public Filters(){
    }


    /**
     * Fixes Operator at 1 and Addition at 2. For example, inputType TypeControl.List with property
     * "Owner" yields InputType TypeControl.OneLine and Property "OwnerText". A type outside the
     * select set keeps both inputType and property as passed.
     */
    public Filters(int inputType, Object value, String property){
        this.addition = 2;
        this.operator = 1;

        if (isTypeCOntrolSelect(inputType)) {
            this.inputType = TypeControl.OneLine;
            this.property = property + "Text";
        } else {
            this.inputType = inputType;
            this.property = property;
        }
        this.value = value;
    }
    public Filters(int inputType, Object value, String property, int additionOper){
        this.addition = 2;
        this.operator = 1;

        if (isTypeCOntrolSelect(inputType)) {
            this.inputType = TypeControl.OneLine;
            this.property = property + "Text";
        } else {
            this.inputType = inputType;
            this.property = property;
        }
        this.value = value;
        // Overrides the Addition value of 2 set above, so the passed additionOper wins.
        this.addition = additionOper;
    }
    /**
     * Leaves Value at its empty-string default. This constructor does no select-type mapping, so a
     * list-style inputType is kept with the plain property name.
     */
    public Filters(int inputType, String property){
        this.addition = 2;
        this.operator = 1;
        this.inputType = inputType;
        this.property = property;
    }


    @SerializedName("Operator")
    private int operator = 1;
    @SerializedName("Addition")
    private int addition = 2;
    @SerializedName("InputType")
    private int inputType;
    @SerializedName("Property")
    private String property;
    /**
     * Declared as Object, so Gson writes whatever runtime type is stored here, such as a string, a
     * number or a list.
     */
    @SerializedName("Value")
    private Object value = "";
    @SerializedName("IsFromFormula")
    private boolean isFromFormula;

    public void setFromFormula(boolean fromFormula) {
        isFromFormula = fromFormula;
    }

    public boolean isFromFormula() {
        return isFromFormula;
    }

    // Control types whose filter goes through the "Text" property
    public boolean isTypeCOntrolSelect(int inputType) {
        // Matches six control types by int equality, and any other value returns false. The method
        // reads no instance state, so it is safe to call from the constructors before the fields
        // are assigned.
        if (inputType == TypeControl.List
                || inputType == TypeControl.MultiSelect
                || inputType == TypeControl.Search
                || inputType == TypeControl.Searchs
                || inputType == TypeControl.Tree
                || inputType == TypeControl.DynamicLookup) {
            return true;
        }
        return false;
    }
}
