/*
 * Holds a project id and name with its list of KanbanResponse entries. The list is null until
 * setKanbans is called and is stored by reference, so callers share the same ArrayList.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.ArrayList;

public class ProjectTmsResponse {
    private long ProjectID;
    private String ProjectName;
    private ArrayList<KanbanResponse> Kanbans;

    public ArrayList<KanbanResponse> getKanbans() {
        return Kanbans;
    }

    public long getProjectID() {
        return ProjectID;
    }

    public String getProjectName() {
        return ProjectName;
    }

    public void setKanbans(ArrayList<KanbanResponse> kanbans) {
        Kanbans = kanbans;
    }

    public void setProjectID(long projectID) {
        ProjectID = projectID;
    }

    public void setProjectName(String projectName) {
        ProjectName = projectName;
    }
}
