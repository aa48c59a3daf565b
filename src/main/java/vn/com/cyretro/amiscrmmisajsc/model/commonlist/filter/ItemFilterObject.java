/*
 * Gson target for a named group of filters: Name labels the group and DataList holds its
 * ItemFilterCRMObject entries, which are null when the key is missing. toString prints both fields
 * under its own label.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ItemFilterObject {

    @SerializedName("Name")
    private String name;
    @SerializedName("DataList")
    private List<ItemFilterCRMObject> dataList;

    public List<ItemFilterCRMObject> getDataList() {
        return dataList;
    }

    public String getName() {
        return name;
    }


    public void setDataList(List<ItemFilterCRMObject> dataList) {
        this.dataList = dataList;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return
                "DataItemProduct{" +
                        "dataList = '" + dataList + '\'' +
                        ",name = '" + name + '\'' +
                        "}";
    }
}
