/*
 * Describes how a list request groups its rows: the field to group by, its control type and sort
 * direction, and optional primary and secondary SortObject orderings. It is serialized by Gson and
 * placed in ParamCommonList under the Group key. Each of the three constructors adds one more sort
 * part than the last, and a SortObject that is not passed stays null, so Gson leaves it out of the
 * JSON.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

public class Group {
    /**
     * Both sort objects stay null, so only TypeControl, FieldName and SortDirection are written.
     */
    public Group(int typeControl, String fieldName, int sortDirection){
        this.typeControl = typeControl;
        this.fieldName = fieldName;
        this.sortDirection = sortDirection;
    }

    /**
     * Leaves secondarySort null, and setSecondarySort can add it afterwards.
     */
    public Group(SortObject primarySort, int typeControl,String fieldName, int sortDirection){
        this.primarySort = primarySort;
        this.typeControl = typeControl;
        this.fieldName = fieldName;
        this.sortDirection = sortDirection;
    }

    public Group(SortObject primarySort, int typeControl, String fieldName, SortObject secondarySort, int sortDirection) {
        this.primarySort = primarySort;
        this.typeControl = typeControl;
        this.fieldName = fieldName;
        this.secondarySort = secondarySort;
        this.sortDirection = sortDirection;
    }

    public void setSecondarySort(SortObject secondarySort) {
        this.secondarySort = secondarySort;
    }

    public void setPrimarySort(SortObject primarySort) {
        this.primarySort = primarySort;
    }

    public int getTypeControl() {
        return typeControl;
    }

    public void setTypeControl(int typeControl) {
        this.typeControl = typeControl;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getSortDirection() {
        return sortDirection;
    }

    public void setSortDirection(int sortDirection) {
        this.sortDirection = sortDirection;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }
    public SortObject getPrimarySort() {
        return primarySort;
    }
    public SortObject getSecondarySort() {
        return secondarySort;
    }
    @SerializedName("TypeControl")
    private int typeControl;
    @SerializedName("FieldName")
    private String fieldName;
    @SerializedName("SortDirection")
    private int sortDirection;
    @SerializedName("PrimarySort")
    private SortObject primarySort;
    @SerializedName("SecondarySort")
    private SortObject secondarySort;
}
