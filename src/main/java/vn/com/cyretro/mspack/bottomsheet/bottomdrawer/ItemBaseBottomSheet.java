/*
 * Abstract accessors that subclasses implement to supply a bottom sheet item's value, ID, icon and
 * flags.
 */
package vn.com.cyretro.mspack.bottomsheet.bottomdrawer;

public abstract class ItemBaseBottomSheet {
    public abstract String bottomSheetValue();
    public abstract String bottomSheetID();
    public abstract int iconDrawable();
    public abstract boolean isUseIcon();
    public abstract boolean isSelected();
}
