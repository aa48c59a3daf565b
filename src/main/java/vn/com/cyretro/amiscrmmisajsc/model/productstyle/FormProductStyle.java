/*
 * Holds one form field for a product style: ID, display name, product ID, sort order and the
 * IsAllowDupplicate flag come from JSON, while isError, value and focus keep input state for that
 * field. Built through the no-argument constructor, an instance starts with value as an empty
 * string and both state flags false.
 */
package vn.com.cyretro.amiscrmmisajsc.model.productstyle;

import com.google.gson.annotations.SerializedName;

public class FormProductStyle extends Object{
    @SerializedName("ID")
    private int iD;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("ProductID")
    private int productID;

    @SerializedName("SortOrder")
    private int sortOrder;

    @SerializedName("IsAllowDupplicate")
    private boolean isAllowDupplicate;

    private boolean isError;

    private String value = "";

    private boolean focus;

    public FormProductStyle() {
    }

    public int getiD() {
        return iD;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public int getProductID() {
        return productID;
    }

    public void setProductID(int productID) {
        this.productID = productID;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    /**
     * The accessor names drop the field's leading is, while Gson keeps mapping the field to
     * "IsAllowDupplicate".
     */
    public boolean isAllowDupplicate() {
        return isAllowDupplicate;
    }

    public void setAllowDupplicate(boolean allowDupplicate) {
        isAllowDupplicate = allowDupplicate;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isFocus() {
        return focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
