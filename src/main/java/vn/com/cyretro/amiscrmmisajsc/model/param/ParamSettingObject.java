/*
 * Holds list view settings parsed by Gson: which fields are displayed, filtered, searched and
 * related, plus the group-by field and the primary and secondary sort fields, all as
 * ItemFieldObject entries. The no-argument setGroupBy rewrites the group-by entry's field name in
 * place, so it must run after groupBy is set. displayFieldFake is a second display list held
 * alongside displayField.
 */
package vn.com.cyretro.amiscrmmisajsc.model.param;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

/**
 * class thông tin setting
 */
public class ParamSettingObject {
    @SerializedName("DisplayField")
    private List<ItemFieldObject> displayField;
    /**
     * Has no SerializedName, so Gson maps it by its own Java name; no getter or setter here copies
     * between it and displayField.
     */
    private List<ItemFieldObject> displayFieldFake;
    @SerializedName("FilterField")
    private List<ItemFieldObject> filterField;
    /**
     * A single entry rather than a list; null when the JSON omits GroupBy.
     */
    @SerializedName("GroupBy")
    private ItemFieldObject groupBy;
    @SerializedName("PrimarySort")
    private ItemFieldObject primarySort;
    @SerializedName("RelatedField")
    private List<ItemFieldObject> relatedField;
    @SerializedName("SearchField")
    private List<ItemFieldObject> searchField;
    @SerializedName("SecondarySort")
    private ItemFieldObject secondarySort;

    public void setGroupBy(ItemFieldObject groupBy) {
        this.groupBy = groupBy;
    }

    /**
     * Replaces groupBy's field name with what getFieldNameByTypeControl returns for that same
     * entry; throws NullPointerException if groupBy is still null.
     */
    public void setGroupBy() {
        getGroupBy().setFieldName(getGroupBy().getFieldNameByTypeControl());
    }

    public List<ItemFieldObject> getDisplayField() {
        return displayField;
    }

    public List<ItemFieldObject> getDisplayFieldFake() {
        return displayFieldFake;
    }

    public List<ItemFieldObject> getFilterField() {
        return filterField;
    }

    public ItemFieldObject getGroupBy() {
        return groupBy;
    }

    public ItemFieldObject getPrimarySort() {
        return primarySort;
    }

    public List<ItemFieldObject> getRelatedField() {
        return relatedField;
    }

    public List<ItemFieldObject> getSearchField() {
        return searchField;
    }

    public ItemFieldObject getSecondarySort() {
        return secondarySort;
    }

    public void setDisplayField(List<ItemFieldObject> displayField) {
        this.displayField = displayField;
    }

    public void setDisplayFieldFake(List<ItemFieldObject> displayFieldFake) {
        this.displayFieldFake = displayFieldFake;
    }

    public void setFilterField(List<ItemFieldObject> filterField) {
        this.filterField = filterField;
    }

    public void setPrimarySort(ItemFieldObject primarySort) {
        this.primarySort = primarySort;
    }

    public void setRelatedField(List<ItemFieldObject> relatedField) {
        this.relatedField = relatedField;
    }

    public void setSearchField(List<ItemFieldObject> searchField) {
        this.searchField = searchField;
    }

    public void setSecondarySort(ItemFieldObject secondarySort) {
        this.secondarySort = secondarySort;
    }

    /**
     * Labels itself "Setting" and joins each entry's toString; list fields print through
     * List.toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return
                "Setting{" +
                        "searchField = '" + searchField + '\'' +
                        ",groupBy = '" + groupBy + '\'' +
                        ",primarySort = '" + primarySort + '\'' +
                        ",displayField = '" + displayField + '\'' +
                        ",secondarySort = '" + secondarySort + '\'' +
                        "}";
    }

}
