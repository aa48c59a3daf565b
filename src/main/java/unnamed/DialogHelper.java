package unnamed;

import vn.com.cyretro.amiscrmmisajsc.platform.LoginModel;

/**
 * Default bodies of {@link LoginModel.ILoginCallback},
 * under the names some callers use; each hands on to {@link LoginCallbackHelper}.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void hideLoginDialog(LoginModel.ILoginCallback self) {
        LoginCallbackHelper.hideDialog(self);
    }
}
