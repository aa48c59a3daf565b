/*
 * Represents one sort rule, the field to sort by and a direction code, serialized by Gson as
 * SortBy and SortDirection and used as the primary or secondary sort of Group.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

public class SortObject {
    @SerializedName("SortBy")
    private String sortBy;

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    @SerializedName("SortDirection")
    private int sortDirection;

    /**
     * Leaves sortBy null and sortDirection at 0 until they are set.
     */
    public SortObject() {
    }

    public SortObject(String sortBy, int sortDirection){
        this.sortBy = sortBy;
        this.sortDirection = sortDirection;
    }
}
