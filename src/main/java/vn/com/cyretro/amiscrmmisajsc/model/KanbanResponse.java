/*
 * Holds one kanban's numeric id and column name. ProjectTmsResponse keeps a list of these in its
 * Kanbans field.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class KanbanResponse {
    private long KanbanID;
    private String ColumnName;

    public String getColumnName() {
        return ColumnName;
    }

    public long getKanbanID() {
        return KanbanID;
    }

    public void setColumnName(String columnName) {
        ColumnName = columnName;
    }

    public void setKanbanID(long kanbanID) {
        KanbanID = kanbanID;
    }
}
