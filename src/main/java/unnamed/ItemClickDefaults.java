package unnamed;

import android.view.View;
import vn.com.cyretro.amiscrmmisajsc.event.ItemClickInterface;

/**
 * Default bodies of the callbacks of {@link ItemClickInterface}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ItemClickDefaults {
    private ItemClickDefaults() {
    }

    public static void changeText(ItemClickInterface self, String searchValue) {
    }

    public static void onCheckBox(ItemClickInterface self, boolean isCheckAll, String moduleID, String id) {
    }

    public static void onCheckSwitch(ItemClickInterface self, View view, boolean isCheck, int position) {
    }

    public static void onClickBatch(ItemClickInterface self, View view, int position) {
    }

    public static void onLongClick(ItemClickInterface self, View view, int position) {
    }
}
