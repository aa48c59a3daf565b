package unnamed;

import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.modulesetting.sort.IModuleSortSettingContact;

/**
 * Default bodies of the callbacks of {@link IModuleSortSettingContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class RecyclerDataHelper {
    private RecyclerDataHelper() {
    }

    public static void onSuccessLoadDataRecycleView(IModuleSortSettingContact.View self, List<?> itemFieldObjectList) {
    }
}
