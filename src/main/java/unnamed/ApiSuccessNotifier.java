package unnamed;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;

/**
 * Default bodies of the callbacks of {@link BeginCallAPIAmisCRM}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class ApiSuccessNotifier {
    private ApiSuccessNotifier() {
    }

    public static void onSuccessCallApi(BeginCallAPIAmisCRM self) {
    }

    public static void notifyApiSuccess(BeginCallAPIAmisCRM self) {
        onSuccessCallApi(self);
    }

    public static void notifySuccess(BeginCallAPIAmisCRM self) {
        onSuccessCallApi(self);
    }
}
