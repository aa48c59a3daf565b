/*
 * Holds only the ID, LayoutCode and ModifiedDate keys of a layout, the same keys DataItem reads,
 * without its Config or other details.
 */
package vn.com.cyretro.amiscrmmisajsc.model.formlayout;

import com.google.gson.annotations.SerializedName;

public class LayoutManagerItem {
    @SerializedName("ID")
    private int iD;
    @SerializedName("LayoutCode")
    private String layoutCode;
    /**
     * ModifiedDate stays a string and is not parsed into a date here.
     */
    @SerializedName("ModifiedDate")
    private String modifiedDate;

    public String getLayoutCode() {
        return layoutCode;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getiD() {
        return iD;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
