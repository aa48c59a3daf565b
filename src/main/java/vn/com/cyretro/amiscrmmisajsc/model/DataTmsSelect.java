package vn.com.cyretro.amiscrmmisajsc.model;

/**
 * A TMS project or kanban offered for sync: its ID, its name and whether it is the chosen one.
 */
public class DataTmsSelect {
    private long id;
    private String value;
    private boolean isChoose;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }
}
