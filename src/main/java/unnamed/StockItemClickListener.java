package unnamed;

import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.UpdateFieldProductFragment;

/**
 * Hands the stock picked for a column of UpdateFieldProductFragment to the fragment, with the
 * column, its position and the sheet it was picked in.
 */
public final class StockItemClickListener implements BaseBottomSheet.ItemClickBottomSheet {
    private final UpdateFieldProductFragment fragment;
    private final ColumnItem columnItem;
    private final int position;
    private final BaseBottomSheet sheet;

    public StockItemClickListener(UpdateFieldProductFragment fragment, ColumnItem columnItem, int position, BaseBottomSheet sheet) {
        this.fragment = fragment;
        this.columnItem = columnItem;
        this.position = position;
        this.sheet = sheet;
    }

    @Override
    public void clickBottomSheet(ItemBottomSheet itemBottomSheet, int itemPosition) {
        UpdateFieldProductFragment.dispatchStockItemSelected(fragment, columnItem, position, sheet, itemBottomSheet, itemPosition);
    }
}
