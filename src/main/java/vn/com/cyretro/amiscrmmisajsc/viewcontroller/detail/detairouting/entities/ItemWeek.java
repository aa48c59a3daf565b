package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.entities;

/**
 * One day of the week in the routing repeat picker: its display name and whether it is chosen.
 */
public class ItemWeek {
    private String name;
    private boolean isSelected;

    public ItemWeek(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
