/*
 * Holds one field description read from JSON, with each annotated member filled from the key named
 * in its @SerializedName, plus two unannotated members, a choose flag and a numeric value. clone
 * copies every member at once, so one description can back several copies that each keep their own
 * choose and value state.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

import com.google.gson.annotations.SerializedName;

public class FieldOfProductObject implements Cloneable {
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsSelected")
    private int isSelected;
    @SerializedName("Type")
    private int type;
    @SerializedName("InputType")
    private int inputType;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("Alias")
    private String alias;
    /**
     * Kept as Object so any JSON shape is held as is, which also means callers must cast before
     * use.
     */
    @SerializedName("Tooltip")
    private Object tooltip;
    @SerializedName("FilterConfig")
    private String filterConfig;
    @SerializedName("Config")
    private Object config;
    @SerializedName("ShareType")
    private int shareType;
    private boolean isChoose;
    private double value;

    /**
     * Object.clone gives a shallow copy and cannot throw here because the class implements
     * Cloneable, yet callers still must handle the declared checked exception; tooltip and config
     * stay shared between original and copy.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAlias() {
        return alias;
    }

    public Object getConfig() {
        return config;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public int getInputType() {
        return inputType;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public int getShareType() {
        return shareType;
    }

    public String getTableName() {
        return tableName;
    }

    public Object getTooltip() {
        return tooltip;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public int getiD() {
        return iD;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setConfig(Object config) {
        this.config = config;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFilterConfig(String filterConfig) {
        this.filterConfig = filterConfig;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTooltip(Object tooltip) {
        this.tooltip = tooltip;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
