/*
 * Holds one form layout read from JSON, with Gson filling the keyed fields and Config listing its
 * ConfigItem entries in JSON order. Three fields, header, selected and typeItem, carry no
 * @SerializedName. They match only JSON keys with their exact Java names and otherwise keep their
 * defaults, so a caller can store display state on the same object. isLayoutName compares the
 * stored layout name with a given one.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataItem {
    @SerializedName("Active")
    private boolean active;
    /**
     * This list stays null when the Config key is absent.
     */
    @SerializedName("Config")
    private List<ConfigItem> config;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("FormLayoutType")
    private int formLayoutType;
    /**
     * Without a key annotation, header is set only by setHeader or by a JSON key spelled header.
     */
    private String header;
    /**
     * Unlike ConfigItem, this class reaches iD only through getiD and setiD.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsDefault")
    private boolean isDefault;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("LayoutName")
    private String layoutName;
    @SerializedName("ListRelated")
    private ListRelated listRelated;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * This field is false until setSelected changes it or the JSON has a key spelled selected.
     */
    private boolean selected;
    /**
     * The key must match TransFerFormLayoutID exactly, including the capital F, because Gson
     * matches keys case-sensitively.
     */
    @SerializedName("TransFerFormLayoutID")
    private int transFerFormLayoutID;
    @SerializedName("Type")
    private int type;
    /**
     * When the object is built through the implicit no-argument constructor, this field starts at
     * 1. It stays 1 unless setTypeItem or a JSON key spelled typeItem changes it.
     */
    private int typeItem = 1;

    public List<ConfigItem> getConfig() {
        return config;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getFormLayoutType() {
        return formLayoutType;
    }

    public String getHeader() {
        return header;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public ListRelated getListRelated() {
        return listRelated;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getTransFerFormLayoutID() {
        return transFerFormLayoutID;
    }

    public int getType() {
        return type;
    }

    public int getTypeItem() {
        return typeItem;
    }

    public int getiD() {
        return iD;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Reads isDefault, the field written by setDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    public boolean isLayoutName(String layoutName) {
        // Uses an exact, case-sensitive match. A null argument gives false, but a null stored
        // layoutName throws NullPointerException.
        if (this.layoutName.equals(layoutName)) {
            return true;
        }
        return false;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setConfig(List<ConfigItem> config) {
        this.config = config;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * The parameter is named aDefault because default is a Java keyword.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public void setFormLayoutType(int formLayoutType) {
        this.formLayoutType = formLayoutType;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public void setListRelated(ListRelated listRelated) {
        this.listRelated = listRelated;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTransFerFormLayoutID(int transFerFormLayoutID) {
        this.transFerFormLayoutID = transFerFormLayoutID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeItem(int typeItem) {
        this.typeItem = typeItem;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
