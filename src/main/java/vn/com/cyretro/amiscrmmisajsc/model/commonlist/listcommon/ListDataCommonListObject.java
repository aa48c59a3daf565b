/*
 * Maps one group of a grouped list response: the Group it belongs to and the JsonObject rows under
 * it, read from the Data and Group keys.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListDataCommonListObject {
    @SerializedName("Data")
    private List<JsonObject> data;
    @SerializedName("Group")
    private Group group;

    public List<JsonObject> getData() {
        return data;
    }

    public Group getGroup() {
        return group;
    }

    public void setData(List<JsonObject> data) {
        this.data = data;
    }

    public void setGroup(Group group) {
        this.group = group;
    }
}
