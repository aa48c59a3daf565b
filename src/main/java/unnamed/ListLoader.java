package unnamed;

import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.IModuleInfoProductContact;

/**
 * Default bodies of the callbacks of {@link IModuleInfoProductContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ListLoader {
    private ListLoader() {
    }

    public static void onSuccessLoadItem(IModuleInfoProductContact.View self, List<?> data) {
    }
}
