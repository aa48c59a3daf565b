/*
 * Maps the Data part of a list response in which rows arrive split into groups. Each ListData
 * entry pairs a Group with its own JsonObject rows, and the entries sit beside the grid layout,
 * filter, search, permission and stage probability data. ResponseCommonListObject holds one of
 * these as its Data field, and the getters and setters only store and return what Gson filled in.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.GridLayoutDefault;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;

public class DataCommonList {
    @SerializedName("DataFilter")
    private GridLayoutDefault dataFilter;
    @SerializedName("DataSearch")
    private List<JsonObject> dataSearch;
    @SerializedName("GridLayoutID")
    private int gridLayoutID;
    /**
     * Grouped rows; compare DataCommonListNotGroup, whose ListData is a flat list of JsonObject
     * rows under the same key.
     */
    @SerializedName("ListData")
    private List<ListDataCommonListObject> listData;
    @SerializedName("ListPermission")
    private List<PermissionRecord> listPermission;
    /**
     * Kept as the raw string from the response; nothing here parses it.
     */
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * The JSON key must stay spelled exactly as written for Gson to fill this list, which uses the
     * same PermissionRecord type as ListPermission.
     */
    @SerializedName("OpptionalData")
    private List<PermissionRecord> opptionalDataList;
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

    public List<ListDataCommonListObject> getListData() {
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

    public void setListData(List<ListDataCommonListObject> listData) {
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
