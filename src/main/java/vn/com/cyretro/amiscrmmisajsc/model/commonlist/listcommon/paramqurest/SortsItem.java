/*
 * Represents one entry of the Sorts list in DataPaging, giving the sort field, its direction and a
 * type code, all serialized by Gson.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.enums.EModule;

public class SortsItem {
    @SerializedName("SortDirection")
    private int sortDirection;
    @SerializedName("SortBy")
    private String sortBy;
    @SerializedName("Type")
    private int type;

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setSortBy(String sortBy) {
        this.sortBy = sortBy;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public String getSortBy() {
        return sortBy;
    }

    public int getType() {
        return type;
    }

    /**
     * Type stays 0 and no ".keyword" suffix is added.
     */
    public SortsItem(int sortDirection, String sortBy) {
        this.sortDirection = sortDirection;
        this.sortBy = sortBy;
    }

    /**
     * Appends ".keyword" to the sort field when the named module reports isUsedELTS() and type is
     * 1. For example, sortBy "Name" becomes "Name.keyword". EModule.valueOf throws
     * IllegalArgumentException when moduleType is not a constant name, and NullPointerException
     * when it is null.
     */
    public SortsItem(int type, int sortDirection, String sortBy, String moduleType) {
        this.type = type;
        this.sortDirection = sortDirection;
        this.sortBy = sortBy;
        if (EModule.valueOf(moduleType).isUsedELTS() && type == 1) {
            this.sortBy = sortBy + ".keyword";
        }
    }

    public SortsItem() {
    }
}
