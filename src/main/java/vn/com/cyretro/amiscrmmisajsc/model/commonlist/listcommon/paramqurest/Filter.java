/*
 * Carries the grid layout id that ParamCommonList sends under its Filter key, serialized by Gson
 * as GridLayoutId.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.paramqurest;

import com.google.gson.annotations.SerializedName;

public class Filter {
    public void setGridLayoutId(String gridLayoutId) {
        this.gridLayoutId = gridLayoutId;
    }

    public String getGridLayoutId() {
        return gridLayoutId;
    }

    @SerializedName("GridLayoutId")
    private String gridLayoutId;
    /**
     * Keeps only gridLayoutId, and the layOutCode argument is not stored on the object.
     */
    public Filter(String gridLayoutId,String layOutCode){
        this.gridLayoutId = gridLayoutId;

    }
    public Filter(){
    }
}
