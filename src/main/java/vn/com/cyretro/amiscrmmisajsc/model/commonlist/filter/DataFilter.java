/*
 * Gson-mapped saved filter tied to a grid layout, carrying its type, active flag, owning user id,
 * name, id and sort order. It is Serializable, so it can travel inside ItemFilterCRMObject, which
 * also implements Serializable.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataFilter implements Serializable {

    @SerializedName("Type")
    private int type;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("UserID")
    private int userID;
    @SerializedName("GridLayoutID")
    private int gridLayoutID;
    @SerializedName("FilterName")
    private String filterName;
    /**
     * Boxed, so unlike the int fields it can be null, either from the constructor or from an
     * absent or null ID in the JSON.
     */
    @SerializedName("ID")
    private Integer iD;
    @SerializedName("SortOrder")
    private int sortOrder;

    /**
     * The only constructor; type, active, userID and sortOrder keep their defaults of 0 or false
     * until set. With no no-argument constructor, Gson creates instances without running this one.
     */
    public DataFilter(int gridLayoutID, Integer iD, String filterName) {
        this.gridLayoutID = gridLayoutID;
        this.iD = iD;
        this.filterName = filterName;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getGridLayoutID() {
        return gridLayoutID;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getType() {
        return type;
    }

    public int getUserID() {
        return userID;
    }

    public Integer getiD() {
        return iD;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public void setGridLayoutID(int gridLayoutID) {
        this.gridLayoutID = gridLayoutID;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setiD(Integer iD) {
        this.iD = iD;
    }
}
