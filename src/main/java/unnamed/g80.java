package unnamed;

import java.util.ArrayList;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Default bodies of the callbacks of {@link IAddRecord.Presenter}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class g80 {
    private g80() {
    }

    public static void z(IAddRecord.Presenter self, ArrayList<?> listId, boolean getValueStr) {
    }
}
