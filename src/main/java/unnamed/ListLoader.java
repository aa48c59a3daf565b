package unnamed;

import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.IModuleInfoProductContact;

/**
 * Default bodies of the callbacks of {@link IModuleInfoProductContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class ListLoader {
    private ListLoader() {
    }

    public static void load(IModuleInfoProductContact.View self, List<?> data) {
    }
}
