/*
 * Gson target for a grid layout reference read from the keys GridLayoutId and GridLayoutName; the
 * id is 0 and the name null when a key is missing.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

public class GridLayout {
    @SerializedName("GridLayoutId")
    private int gridLayoutId;
    @SerializedName("GridLayoutName")
    private String gridLayoutName;

    public int getGridLayoutId() {
        return gridLayoutId;
    }

    public String getGridLayoutName() {
        return gridLayoutName;
    }

    public void setGridLayoutId(int gridLayoutId) {
        this.gridLayoutId = gridLayoutId;
    }

    public void setGridLayoutName(String gridLayoutName) {
        this.gridLayoutName = gridLayoutName;
    }
}
