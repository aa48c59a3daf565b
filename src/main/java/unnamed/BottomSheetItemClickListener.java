package unnamed;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;

/**
 * Hands the stock picked in ModuleInfoProductFragment's stock list to the fragment, together with
 * the sheet it was picked in.
 */
public final class BottomSheetItemClickListener implements BaseBottomSheet.ItemClickBottomSheet {
    private final ModuleInfoProductFragment fragment;
    private final BaseBottomSheet sheet;

    public BottomSheetItemClickListener(ModuleInfoProductFragment fragment, BaseBottomSheet sheet) {
        this.fragment = fragment;
        this.sheet = sheet;
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int position) {
        ModuleInfoProductFragment.dispatchStockListSelected(fragment, sheet, itemBottomSheet, position);
    }
}
