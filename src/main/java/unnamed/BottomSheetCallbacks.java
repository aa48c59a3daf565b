package unnamed;

import com.pchmn.materialchips.ChipsInput;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

/**
 * Default bodies of the callbacks of {@link BaseBottomSheet.ItemClickBottomSheet}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class BottomSheetCallbacks {
    private BottomSheetCallbacks() {
    }

    public static void clickBottomSheetContactEmail(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
    }

    public static void handleContactEmail(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
        clickBottomSheetContactEmail(self, itemBottomSheet, chipsInput);
    }

    public static void clickStatusSalerOrder(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, int idStage) {
    }

    public static void handleStatusSalerOrder(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, int idStage) {
        clickStatusSalerOrder(self, itemBottomSheet, idStage);
    }

    public static void onStatusSelected(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, int idStage) {
        clickStatusSalerOrder(self, itemBottomSheet, idStage);
    }

    public static void selectedMutileData(BaseBottomSheet.ItemClickBottomSheet self, int idRecord, List<?> listItemSelected) {
    }

    public static void handleMultipleData(BaseBottomSheet.ItemClickBottomSheet self, int idRecord, List<?> listItemSelected) {
        selectedMutileData(self, idRecord, listItemSelected);
    }

    public static void onMultipleDataSelected(BaseBottomSheet.ItemClickBottomSheet self, int idRecord, List<?> listItemSelected) {
        selectedMutileData(self, idRecord, listItemSelected);
    }
}
