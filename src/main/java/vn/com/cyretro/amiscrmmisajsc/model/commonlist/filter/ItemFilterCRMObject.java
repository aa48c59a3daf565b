/*
 * Represents one entry in a list of saved filters or layouts. Gson fills the type, active flag,
 * name, id, favorite flag, share type, code, condition list and DataFilter entries, while the
 * unannotated fields carry list-screen state: selection, a header, a key, filter options and the
 * chosen DataFilter. typeItem separates header entries (0) from normal items (1, the default), and
 * isTypeHeader reads it. The class is Serializable, so Java serialization succeeds only if every
 * object stored in it is serializable too.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ItemFilterCRMObject implements Serializable {
    @SerializedName("Type")
    private int type;
    @SerializedName("Active")
    private boolean active;
    @SerializedName("LayoutName")
    private String layoutName;
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsFavorite")
    private boolean isFavorite;
    @SerializedName("ShareType")
    private int shareType;
    @SerializedName("LayoutCode")
    private String layoutCode;
    /**
     * Starts empty, so getListCondition is non-null for objects built by any constructor; Gson
     * also runs the no-argument constructor, so a missing ListCondition key keeps the empty list.
     */
    @SerializedName("ListCondition")
    private List<ListConditionItem> listCondition = new ArrayList<>();

    /**
     * Has no initializer, so it is null unless the JSON has a DataFilter key or setDataFilters is
     * called.
     */
    @SerializedName("DataFilter")
    private List<DataFilter> dataFilters;
    /**
     * This and the fields below have no SerializedName, so Gson maps them by their Java names.
     */
    private boolean selected;
    private FilterOptionObject filterOptionObject;
    private String header;
    private String key;
    /**
     * Defaults to 1, so entries read from JSON are items; a caller sets 0 to make isTypeHeader
     * return true.
     */
    private int typeItem = 1;
    private DataFilter dataFilterSelected;

    public ItemFilterCRMObject() {
    }

    /**
     * Field initializers still apply here: listCondition is an empty list, typeItem is 1 and
     * dataFilters stays null.
     */
    public ItemFilterCRMObject(String layoutName, int iD, boolean isFavorite) {
        this.layoutName = layoutName;
        this.iD = iD;
        this.isFavorite = isFavorite;
    }

    public ItemFilterCRMObject(String layoutName, int iD) {
        this.layoutName = layoutName;
        this.iD = iD;
    }

    public DataFilter getDataFilterSelected() {
        return dataFilterSelected;
    }

    public List<DataFilter> getDataFilters() {
        return dataFilters;
    }

    public FilterOptionObject getFilterOptionObject() {
        return filterOptionObject;
    }

    public String getHeader() {
        return header;
    }

    public int getID() {
        return iD;
    }

    public String getKey() {
        return key;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public List<ListConditionItem> getListCondition() {
        return listCondition;
    }

    public int getShareType() {
        return shareType;
    }

    public int getType() {
        return type;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isIsFavorite() {
        return isFavorite;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isTypeHeader() {
        return typeItem == 0;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDataFilterSelected(DataFilter dataFilterSelected) {
        this.dataFilterSelected = dataFilterSelected;
    }

    public void setDataFilters(List<DataFilter> dataFilters) {
        this.dataFilters = dataFilters;
    }

    public void setFilterOptionObject(FilterOptionObject filterOptionObject) {
        this.filterOptionObject = filterOptionObject;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIsFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setListCondition(List<ListConditionItem> listCondition) {
        this.listCondition = listCondition;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    /**
     * Prints only the scalar fields; listCondition, dataFilters and the local state are left out.
     */
    @Override
    public String toString() {
        return
                "FavoriteItem{" +
                        "type = '" + type + '\'' +
                        ",active = '" + active + '\'' +
                        ",layoutName = '" + layoutName + '\'' +
                        ",iD = '" + iD + '\'' +
                        ",isFavorite = '" + isFavorite + '\'' +
                        ",shareType = '" + shareType + '\'' +
                        "}";
    }
}
