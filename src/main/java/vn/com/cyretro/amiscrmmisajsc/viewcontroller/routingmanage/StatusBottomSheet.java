package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage;

import vn.com.cyretro.amiscrmmisajsc.enums.EnumStatus;
import vn.com.cyretro.mspack.bottomsheet.bottomdrawer.ItemBaseBottomSheet;

/**
 * One employee status in the status filter sheet. The dot drawable is shown as the icon and the
 * status text as the value.
 */
public class StatusBottomSheet extends ItemBaseBottomSheet {
    private int drawable;
    private EnumStatus status;
    private boolean isSelected;

    public StatusBottomSheet(int drawable, EnumStatus status) {
        this.drawable = drawable;
        this.status = status;
    }

    @Override
    public String bottomSheetID() {
        return String.valueOf(status.getType());
    }

    @Override
    public String bottomSheetValue() {
        return status.getDisplayText();
    }

    @Override
    public int iconDrawable() {
        return drawable;
    }

    @Override
    public boolean isUseIcon() {
        return true;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    public EnumStatus getStatus() {
        return status;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
