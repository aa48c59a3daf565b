/*
 * Bundles a list of destination ids with destination and source layout names for a mapping
 * request, which Gson serializes under the keys shown.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MappingDataObject {
    public MappingDataObject(List<Integer> iDsDes, String layoutDes, String layoutSource) {
        // Stores the caller's list reference as is, so later changes to that list appear in this
        // object and in its JSON. A null list is stored as well.
        this.iDsDes = iDsDes;
        this.layoutDes = layoutDes;
        this.layoutSource = layoutSource;
    }

    @SerializedName("IDsDes")
    private List<Integer> iDsDes;
    @SerializedName("LayoutDes")
    private String layoutDes;
    @SerializedName("LayoutSource")
    private String layoutSource;

    public String getLayoutDes() {
        return layoutDes;
    }

    public void setLayoutDes(String layoutDes) {
        this.layoutDes = layoutDes;
    }

    public String getLayoutSource() {
        return layoutSource;
    }

    public void setLayoutSource(String layoutSource) {
        this.layoutSource = layoutSource;
    }

    public List<Integer> getiDsDes() {
        return iDsDes;
    }

    public void setiDsDes(List<Integer> iDsDes) {
        this.iDsDes = iDsDes;
    }
}
