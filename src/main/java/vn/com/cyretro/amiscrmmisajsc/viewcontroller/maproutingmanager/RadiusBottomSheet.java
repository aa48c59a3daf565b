/*
 * A bottom sheet option for choosing a radius. Its title is returned both as the option's ID and
 * as its shown value, and no icon is used. The integer radius travels with the option and is read
 * through getRadius.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager;

import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.ItemBaseBottomSheet;

public class RadiusBottomSheet extends ItemBaseBottomSheet {
    private String title;
    private int radius;
    private boolean isSelected;

    @Override
    public String bottomSheetID() {
        // Two options with the same title therefore share an ID.
        return title;
    }

    @Override
    public String bottomSheetValue() {
        return title;
    }

    @Override
    public int iconDrawable() {
        return 0;
    }

    @Override
    public boolean isUseIcon() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public RadiusBottomSheet(String title, int radius, boolean isSelected) {
        this.title = title;
        this.radius = radius;
        this.isSelected = isSelected;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
