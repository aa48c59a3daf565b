/*
 * Callers fill this through setters before Gson writes it. Data pairs each product line
 * (ProductRequest) with the column descriptions in DataFields, and Summary pairs with
 * SummaryFields in the same way for the totals. Summary stays a raw JsonObject, so its keys need
 * no Java fields. It is the only member with a getter, which lets callers add values after setting
 * it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.product.ProductRequest;

/**
 * A child table saved with a record ("CustomTables"), such as its product lines: the rows, the
 * column descriptions, the summary values and the summary column descriptions.
 */
public class CustomTable {
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("IsSystem")
    private boolean isSystem;
    @SerializedName("Data")
    private List<ProductRequest> data;
    @SerializedName("DataFields")
    private List<ColumnRequest> dataFields;
    @SerializedName("Summary")
    private JsonObject summary;
    @SerializedName("SummaryFields")
    private List<ColumnRequest> summaryFields;

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setSystem(boolean system) {
        isSystem = system;
    }

    public void setData(List<ProductRequest> data) {
        this.data = data;
    }

    public void setDataFields(List<ColumnRequest> dataFields) {
        this.dataFields = dataFields;
    }

    public JsonObject getSummary() {
        return summary;
    }

    public void setSummary(JsonObject summary) {
        this.summary = summary;
    }

    public void setSummaryFields(List<ColumnRequest> summaryFields) {
        this.summaryFields = summaryFields;
    }
}
