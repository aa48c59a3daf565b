/*
 * Models the data part of a search response, which Gson fills from the keys in the SerializedName
 * annotations: raw JSON records under ListData and PermissionRecord entries under OpptionalData.
 */
package vn.com.cyretro.amiscrmmisajsc.model.searchmodule;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.PermissionRecord;

public class Data {
    @SerializedName("ListData")
    private List<JsonObject> listData;
    /**
     * The key is spelled OpptionalData as it stands; changing the spelling would stop Gson from
     * filling listPermission.
     */
    @SerializedName("OpptionalData")
    private List<PermissionRecord> listPermission;

    public List<JsonObject> getListData() {
        return this.listData;
    }

    public List<PermissionRecord> getListPermission() {
        return this.listPermission;
    }

    public void setListData(List<JsonObject> listData) {
        this.listData = listData;
    }

    public void setListPermission(List<PermissionRecord> listPermission) {
        this.listPermission = listPermission;
    }
}
