package unnamed;

import vn.com.cyretro.amiscrmmisajsc.platform.LoginModel;

/**
 * Default bodies of the callbacks of {@link LoginModel.ILoginCallback}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class LoginCallbackHelper {
    private LoginCallbackHelper() {
    }

    public static void hideDialog(LoginModel.ILoginCallback self) {
    }
}
