/*
 * Turns a SaveCallAuto value into a bottom sheet list item by implementing ItemBaseBottomSheet.
 * The enum constant's name serves as the item ID and its display text as the shown value, together
 * with an icon resource and a selected flag.
 */
package vn.com.cyretro.amiscrmmisajsc.model.setting;

import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.ItemBaseBottomSheet;

public class SettingBottomSheet extends ItemBaseBottomSheet {
    private int iconDrawable;
    private boolean isSelected;
    private SaveCallAuto saveCallAuto;

    /**
     * isSelected starts false with this constructor.
     */
    public SettingBottomSheet(int iconDrawable, SaveCallAuto saveCallAuto) {
        this.saveCallAuto = saveCallAuto;
        this.iconDrawable = iconDrawable;
    }

    public SettingBottomSheet(SaveCallAuto saveCallAuto, int iconDrawable, boolean isSelected) {
        this.saveCallAuto = saveCallAuto;
        this.iconDrawable = iconDrawable;
        this.isSelected = isSelected;
    }

    /**
     * iconDrawable stays 0 and isSelected false here, while isUseIcon still returns true.
     */
    public SettingBottomSheet(SaveCallAuto saveCallAuto) {
        this.saveCallAuto = saveCallAuto;
    }

    @Override
    public String bottomSheetID() {
        // name() returns the constant's declared identifier, so the ID stays the same whatever
        // display text is shown. A null saveCallAuto throws NullPointerException here and in
        // bottomSheetValue.
        return this.saveCallAuto.name();
    }

    @Override
    public String bottomSheetValue() {
        return this.saveCallAuto.getDisplayText();
    }

    public int getIconDrawable() {
        return this.iconDrawable;
    }

    public SaveCallAuto getSaveCallAuto() {
        return this.saveCallAuto;
    }

    @Override
    public int iconDrawable() {
        return this.iconDrawable;
    }

    @Override
    public boolean isSelected() {
        return this.isSelected;
    }

    @Override
    public boolean isUseIcon() {
        return true;
    }

    public void setIconDrawable(int iconDrawable) {
        this.iconDrawable = iconDrawable;
    }

    public void setSaveCallAuto(SaveCallAuto saveCallAuto) {
        this.saveCallAuto = saveCallAuto;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
