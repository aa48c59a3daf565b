/*
 * Wraps a single GridLayout under the JSON key GridLayout; getGridLayout returns null when that
 * key is absent.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter;

import com.google.gson.annotations.SerializedName;

public class GridLayoutDefault {
    @SerializedName("GridLayout")
    private GridLayout gridLayout;

    public GridLayout getGridLayout() {
        return gridLayout;
    }

    public void setGridLayout(GridLayout gridLayout) {
        this.gridLayout = gridLayout;
    }
}
