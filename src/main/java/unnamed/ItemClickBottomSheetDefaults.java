package unnamed;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

/**
 * Default bodies of the callbacks of {@link BottomSheetSector.ItemClickBottomSheet}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ItemClickBottomSheetDefaults {
    private ItemClickBottomSheetDefaults() {
    }

    public static void clickBottomSheetWithPositionSelected(BottomSheetSector.ItemClickBottomSheet self, PickListItem pickListItem, int position) {
    }
}
