package unnamed;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailMapFragment;

/**
 * Default bodies of the callbacks of {@link ModuleDetailMapFragment.Listener}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ModuleDetailMapHelper {
    private ModuleDetailMapHelper() {
    }

    public static void onExitUpdateAddress(ModuleDetailMapFragment.Listener self) {
    }
}
