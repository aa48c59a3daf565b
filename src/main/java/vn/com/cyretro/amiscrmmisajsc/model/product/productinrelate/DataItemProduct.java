/*
 * Describes one related-record block in a reply: its table name, a system flag, two column strings
 * and two lists, one of ProductItem rows and one of DataAggregateSubFormItem summaries. Gson fills
 * it from JSON by the @SerializedName keys, and ResponseProductOpportunity holds a list of these.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;

public class DataItemProduct {

    @SerializedName("ColumnAggregateSubForm")
    private String columnAggregateSubForm;

    @SerializedName("ColumnFieldSubForm")
    private String columnFieldSubForm;

    /**
     * Either list stays null when its key is absent from the JSON, so callers must check before
     * iterating; the getters return the stored list itself, so changes made through it show up in
     * this object.
     */
    @SerializedName("DataAggregateSubForm")
    private List<DataAggregateSubFormItem> dataAggregateSubForm;

    @SerializedName("DataFieldSubForm")
    private List<ProductItem> dataFieldSubForm;

    @SerializedName("IsSystem")
    private boolean isSystem;

    @SerializedName("TableName")
    private String tableName;

    public String getColumnAggregateSubForm(){
        return columnAggregateSubForm;
    }

    public String getColumnFieldSubForm(){
        return columnFieldSubForm;
    }

    public List<DataAggregateSubFormItem> getDataAggregateSubForm(){
        return dataAggregateSubForm;
    }

    public List<ProductItem> getDataFieldSubForm(){
        return dataFieldSubForm;
    }

    public String getTableName(){
        return tableName;
    }

    /**
     * Named isIsSystem after the field; Gson maps the field to the "IsSystem" key and ignores this
     * method name.
     */
    public boolean isIsSystem(){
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

    public void setDataFieldSubForm(List<ProductItem> dataFieldSubForm) {
        this.dataFieldSubForm = dataFieldSubForm;
    }

    public void setIsSystem(boolean isSystem) {
        this.isSystem = isSystem;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
