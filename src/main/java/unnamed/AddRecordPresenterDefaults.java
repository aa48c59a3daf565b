package unnamed;

import java.util.ArrayList;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Default bodies of the callbacks of {@link IAddRecord.Presenter}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class AddRecordPresenterDefaults {
    private AddRecordPresenterDefaults() {
    }

    public static void getUsageUnitList(IAddRecord.Presenter self, ArrayList<?> listId, boolean getValueStr) {
    }
}
