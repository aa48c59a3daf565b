package unnamed;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

/**
 * Default bodies of {@link BottomSheetSector.ItemClickBottomSheet},
 * under the names some callers use; each hands on to {@link ItemClickBottomSheetDefaults}.
 */
public final class PositionPickCallbacks {
    private PositionPickCallbacks() {
    }

    public static void clickBottomSheetWithPositionSelected(BottomSheetSector.ItemClickBottomSheet self, PickListItem pickListItem, int position) {
        ItemClickBottomSheetDefaults.clickBottomSheetWithPositionSelected(self, pickListItem, position);
    }
}
