/*
 * Gathers the five values of a paged note query and lets Gson write them under the keys masterID,
 * layoutCode, start, limit and sort.
 */
package vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequest;

import com.google.gson.annotations.SerializedName;

public class ParamGetAllNote {
    @SerializedName("masterID")
    private String masterID;

    @SerializedName("layoutCode")
    private String layoutCode;

    @SerializedName("start")
    private int start;

    @SerializedName("limit")
    private int limit;

    @SerializedName("sort")
    private int sort;

    /**
     * No getters exist, so these values can be read back only by reflection such as Gson's.
     */
    public ParamGetAllNote(String masterID, String layoutCode, int start, int limit, int sort) {
        this.masterID = masterID;
        this.layoutCode = layoutCode;
        this.start = start;
        this.limit = limit;
        this.sort = sort;
    }
}
