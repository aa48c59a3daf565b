/*
 * Holds one Config entry of a form layout, where each @SerializedName key fills a field and
 * GroupBoxFields carries the entry's ColumnItem list. Apart from plain accessors, it offers three
 * tests: isGroupBoxText compares the stored title, isLayoutProduct checks TypeBox, and
 * isProductInInvoiceRequest checks TableName. Several fields have two accessor spellings, such as
 * getID and getiD or setGenerate and setIsGenerate, and each pair reads or writes the same field.
 * Either spelling may therefore be used, and a change to one field affects both.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class is Serializable, Java serialization of an instance also needs the ListRelated
 * and ColumnItem values it holds, and the list holding them, to be serializable.
 */
public class ConfigItem implements Serializable {
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("EditPermission")
    private int editPermission;
    @SerializedName("FormLayoutID")
    private int formLayoutID;
    @SerializedName("GroupBoxFields")
    private List<ColumnItem> groupBoxFields;
    @SerializedName("GroupBoxText")
    private String groupBoxText;
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsDisplayed")
    private boolean isDisplayed;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("IsShowSelectSerialType")
    private boolean isShowSelectSerialType;
    @SerializedName("LayoutType")
    private int layoutType;
    @SerializedName("LimitRow")
    private int limitRow;
    @SerializedName("ListRelated")
    private ListRelated listRelated;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("SortOrder")
    private int sortOrder;
    @SerializedName("TabIndex")
    private int tabIndex;
    @SerializedName("TableName")
    private String tableName;
    @SerializedName("TotalColumn")
    private int totalColumn;
    @SerializedName("TypeBox")
    private int typeBox;

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getEditPermission() {
        return editPermission;
    }

    public int getFormLayoutID() {
        return formLayoutID;
    }

    public List<ColumnItem> getGroupBoxFields() {
        return groupBoxFields;
    }

    public String getGroupBoxText() {
        return groupBoxText;
    }

    /**
     * Returns the same value as getiD.
     */
    public int getID() {
        return iD;
    }

    public int getLayoutType() {
        return layoutType;
    }

    public int getLimitRow() {
        return limitRow;
    }

    public ListRelated getListRelated() {
        return listRelated;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    public String getTableName() {
        return tableName;
    }

    public int getTotalColumn() {
        return totalColumn;
    }

    public int getTypeBox() {
        return typeBox;
    }

    /**
     * Returns the same value as getID.
     */
    public int getiD() {
        return iD;
    }

    /**
     * Returns the same value as getMISAEntityState.
     */
    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isDisplayed() {
        return isDisplayed;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    /**
     * Uses an exact, case-sensitive match. A null argument gives false, but a null stored
     * groupBoxText throws NullPointerException, so call this only after GroupBoxText has been
     * filled.
     */
    public boolean isGroupBoxText(String groupBoxText){
        if (this.groupBoxText.equals(groupBoxText)){
            return true;
        }
        return false;
    }

    /**
     * Reads the same field as isDeletePermanently.
     */
    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    /**
     * Reads the same field as isGenerate.
     */
    public boolean isIsGenerate() {
        return isGenerate;
    }

    /**
     * Reads the same field as isGetDetail.
     */
    public boolean isIsGetDetail() {
        return isGetDetail;
    }

    /**
     * Returns true only when typeBox equals 2. Any other value, including the default 0 when the
     * key is missing, gives false.
     */
    public boolean isLayoutProduct(){
        return typeBox == 2;
    }
    public boolean isProductInInvoiceRequest(){
        // The comparison ignores case, so INVOICE_REQUEST_PRODUCT also matches. It goes through
        // getTableName, so a null tableName throws NullPointerException.
        if (getTableName().equalsIgnoreCase("invoice_request_product")){
            return true;
        }
        return false;
    }

    public boolean isShowSelectSerialType() {
        return isShowSelectSerialType;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    /**
     * Writes the same field as setIsDeletePermanently.
     */
    public void setDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public void setDisplayed(boolean isDisplayed) {
        this.isDisplayed = isDisplayed;
    }

    public void setEditPermission(int editPermission) {
        this.editPermission = editPermission;
    }

    public void setFormLayoutID(int formLayoutID) {
        this.formLayoutID = formLayoutID;
    }

    /**
     * Writes the same field as setIsGenerate.
     */
    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    /**
     * Writes the same field as setIsGetDetail.
     */
    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setGroupBoxFields(List<ColumnItem> groupBoxFields) {
        this.groupBoxFields = groupBoxFields;
    }

    public void setGroupBoxText(String groupBoxText) {
        this.groupBoxText = groupBoxText;
    }

    /**
     * Writes the same field as setiD.
     */
    public void setID(int ID) {
        iD = ID;
    }

    public void setIsDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public void setIsGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setIsGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public void setLimitRow(int limitRow) {
        this.limitRow = limitRow;
    }

    public void setListRelated(ListRelated listRelated) {
        this.listRelated = listRelated;
    }

    /**
     * Writes the same field as setmISAEntityState.
     */
    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setShowSelectSerialType(boolean showSelectSerialType) {
        isShowSelectSerialType = showSelectSerialType;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setTotalColumn(int totalColumn) {
        this.totalColumn = totalColumn;
    }

    public void setTypeBox(int typeBox) {
        this.typeBox = typeBox;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
