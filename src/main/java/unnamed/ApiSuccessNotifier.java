package unnamed;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;

/**
 * Default bodies of the callbacks of {@link BeginCallAPIAmisCRM}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ApiSuccessNotifier {
    private ApiSuccessNotifier() {
    }

    public static void onSuccessCallApi(BeginCallAPIAmisCRM self) {
    }
}
