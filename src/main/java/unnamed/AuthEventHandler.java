/*
 * Static methods matching the login view callbacks, each taking that view as self and ignoring it
 * and every other argument. With no fields, calls share no state and need no order.
 */
package unnamed;

import com.google.gson.JsonObject;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.platform.entity.LoginResponse;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;

/**
 * Default bodies of the callbacks of {@link ILoginContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class AuthEventHandler {
    private AuthEventHandler() {
    }

    public static void onGetEnvironmentFalse(ILoginContact.View self) {
    }

    /**
     * The success flag is not inspected, so true and false lead to the same empty body.
     */
    public static void onGetEnvironmentPlatformSuccess(ILoginContact.View self, boolean success) {
    }

    public static void onSuccessForgotPass(ILoginContact.View self, JsonObject jsonObject) {
    }

    public static void onSuccessLogOut(ILoginContact.View self) {
    }

    public static void onSuccessLogin(ILoginContact.View self) {
    }

    /**
     * The LoginResponse is not read here or in openTernantActivity below, so a null response
     * changes nothing.
     */
    public static void onLoginMisaAmis(ILoginContact.View self, LoginResponse loginModel_amisCRM) {
    }

    public static void openTernantActivity(ILoginContact.View self, LoginResponse loginModel_amisCRM) {
    }

    public static void onSuccessLoadOwner(ILoginContact.View self, OwnerData ownerData) {
    }
}
