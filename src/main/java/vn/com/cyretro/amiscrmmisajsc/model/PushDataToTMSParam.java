/*
 * Callers fill this body through its setters, and Gson writes each field under its SerializedName
 * key. It has no getters. A field never set stays null and, under Gson's default settings, is left
 * out of the JSON.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of Activity/PushDataToTMS: the records to push and the TMS project and kanban to put them
 * in.
 */
public class PushDataToTMSParam {
    @SerializedName("IDs")
    private List<Integer> iDs;
    @SerializedName("ProjectID")
    private String projectID;
    @SerializedName("ProjectName")
    private String projectName;
    @SerializedName("KanbanID")
    private String kanbanID;
    @SerializedName("KanbanName")
    private String kanbanName;

    /**
     * The list is stored as given, not copied, so changes made to it before serialisation show in
     * the "IDs" array.
     */
    public void setIDs(List<Integer> iDs) {
        this.iDs = iDs;
    }

    /**
     * The project and kanban IDs go out as JSON strings, while DataTmsSelect holds IDs as long
     * values.
     */
    public void setProjectID(String projectID) {
        this.projectID = projectID;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setKanbanID(String kanbanID) {
        this.kanbanID = kanbanID;
    }

    public void setKanbanName(String kanbanName) {
        this.kanbanName = kanbanName;
    }
}
