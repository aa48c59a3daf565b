/*
 * Maps the Data part of a list response whose rows are not grouped. ListData is a plain list of
 * JsonObject rows, one per record, next to the same filter, layout, permission and stage
 * probability fields as DataCommonList. ResponseCommonListObjectNotGroup holds one as its Data
 * field, and the accessors only store and return what Gson set.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.GridLayoutDefault;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;

public class DataCommonListNotGroup {
    @SerializedName("DataFilter")
    private GridLayoutDefault dataFilter;
    @SerializedName("DataSearch")
    private List<JsonObject> dataSearch;
    @SerializedName("GridLayoutID")
    private int gridLayoutID;
    /**
     * Each element is one record kept as an untyped JsonObject, so its fields are read by key
     * later rather than mapped here.
     */
    @SerializedName("ListData")
    private List<JsonObject> listData;
    @SerializedName("ListPermission")
    private List<PermissionRecord> listPermission;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * The key is spelled as the response spells it; renaming it breaks the mapping.
     */
    @SerializedName("OpptionalData")
    private List<PermissionRecord> opptionalDataList;
    /**
     * Null when the response has no StageProbability key.
     */
    @SerializedName("StageProbability")
    private List<StageProbability> stageProbability;


    public GridLayoutDefault getDataFilter() {
        return dataFilter;
    }

    public List<JsonObject> getDataSearch() {
        return dataSearch;
    }

    public int getGridLayoutID() {
        return gridLayoutID;
    }

    public List<JsonObject> getListData() {
        return listData;
    }

    public List<PermissionRecord> getListPermission() {
        return listPermission;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public List<PermissionRecord> getOpptionalDataList() {
        return opptionalDataList;
    }

    public List<StageProbability> getStageProbability() {
        return stageProbability;
    }

    public void setDataFilter(GridLayoutDefault dataFilter) {
        this.dataFilter = dataFilter;
    }

    public void setDataSearch(List<JsonObject> dataSearch) {
        this.dataSearch = dataSearch;
    }

    public void setGridLayoutID(int gridLayoutID) {
        this.gridLayoutID = gridLayoutID;
    }

    public void setListData(List<JsonObject> listData) {
        this.listData = listData;
    }

    public void setListPermission(List<PermissionRecord> listPermission) {
        this.listPermission = listPermission;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOpptionalDataList(List<PermissionRecord> opptionalDataList) {
        this.opptionalDataList = opptionalDataList;
    }

    public void setStageProbability(List<StageProbability> stageProbability) {
        this.stageProbability = stageProbability;
    }
}
