/*
 * Gson maps a JSON object with PascalCase keys such as ColumnFieldSubForm and IsSystem onto
 * camelCase fields through @SerializedName, so renaming a field keeps the mapping while changing
 * an annotation value breaks it. The object pairs two sub-form column strings with two lists, one
 * of aggregate items and one of RoutingStockEntity rows, plus a table name and a system flag.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataAggregateSubFormItem;

public class DataItemProduct {
    @SerializedName("ColumnAggregateSubForm")
    private String columnAggregateSubForm;
    @SerializedName("ColumnFieldSubForm")
    private String columnFieldSubForm;
    /**
     * Gson leaves a list null when its key is absent from the JSON, so callers must check it
     * before iterating.
     */
    @SerializedName("DataAggregateSubForm")
    private List<DataAggregateSubFormItem> dataAggregateSubForm;
    @SerializedName("DataFieldSubForm")
    private List<RoutingStockEntity> dataFieldSubForm;
    @SerializedName("IsSystem")
    private boolean isSystem;
    @SerializedName("TableName")
    private String tableName;

    public String getColumnAggregateSubForm() {
        return columnAggregateSubForm;
    }

    public String getColumnFieldSubForm() {
        return columnFieldSubForm;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<DataAggregateSubFormItem> getDataAggregateSubForm() {
        return dataAggregateSubForm;
    }

    public List<RoutingStockEntity> getDataFieldSubForm() {
        return dataFieldSubForm;
    }

    public String getTableName() {
        return tableName;
    }

    public boolean isIsSystem() {
        return isSystem;
    }

    public void setColumnAggregateSubForm(String columnAggregateSubForm) {
        this.columnAggregateSubForm = columnAggregateSubForm;
    }

    public void setColumnFieldSubForm(String columnFieldSubForm) {
        this.columnFieldSubForm = columnFieldSubForm;
    }

    public void setDataAggregateSubForm(List<DataAggregateSubFormItem> dataAggregateSubForm) {
        this.dataAggregateSubForm = dataAggregateSubForm;
    }

    public void setDataFieldSubForm(List<RoutingStockEntity> dataFieldSubForm) {
        this.dataFieldSubForm = dataFieldSubForm;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }
}
