package unnamed;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Contracts;

/**
 * Default bodies of the callbacks of {@link HomeV2Contracts.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class HomeV2ViewDefaults {
    private HomeV2ViewDefaults() {
    }

    public static void onBeginCallService(HomeV2Contracts.View self) {
    }

    public static void onCallServiceDone(HomeV2Contracts.View self, String message) {
    }
}
