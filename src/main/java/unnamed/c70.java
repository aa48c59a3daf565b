package unnamed;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Contracts;

/**
 * Default bodies of the callbacks of {@link HomeV2Contracts.View}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class c70 {
    private c70() {
    }

    public static void a(HomeV2Contracts.View self) {
    }

    public static void b(HomeV2Contracts.View self, String message) {
    }
}
