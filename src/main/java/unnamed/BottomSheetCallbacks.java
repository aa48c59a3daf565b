package unnamed;

import com.pchmn.materialchips.ChipsInput;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;

/**
 * Default bodies of the callbacks of {@link BaseBottomSheet.ItemClickBottomSheet}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class BottomSheetCallbacks {
    private BottomSheetCallbacks() {
    }

    public static void clickBottomSheetContactEmail(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, ChipsInput chipsInput) {
    }

    public static void clickStatusSalerOrder(BaseBottomSheet.ItemClickBottomSheet self, ItemBottomSheet itemBottomSheet, int idStage) {
    }

    public static void selectedMutileData(BaseBottomSheet.ItemClickBottomSheet self, int idRecord, List<?> listItemSelected) {
    }
}
