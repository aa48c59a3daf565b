/*
 * Describes one section of a work table: its title, a type code, a Gson JsonArray of rows, a sort
 * position and the text shown when there are no rows.
 */
package vn.com.cyretro.amiscrmmisajsc.model.worktable;

import com.google.gson.JsonArray;

public class WorkTableEntity {
    private String title;
    private int type;
    private JsonArray data;
    private int sortIndex;
    private String noDataText;
    /**
     * Type codes for the type field; the constructor and setType accept any int without checking
     * it against these.
     */
    public static final int TYPE_EVENT = 0;
    public static final int TYPE_MISSION = 1;
    public static final int TYPE_CALL_EVENT = 2;

    /**
     * Leaves data null and sortIndex at 0 until their setters run.
     */
    public WorkTableEntity(int type, String title, String noDataText) {
        this.type = type;
        this.title = title;
        this.noDataText = noDataText;
    }

    public JsonArray getData() {
        return data;
    }

    public String getNoDataText() {
        return noDataText;
    }

    public int getSortIndex() {
        return sortIndex;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setData(JsonArray data) {
        this.data = data;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
    }

    public void setSortIndex(int sortIndex) {
        this.sortIndex = sortIndex;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
