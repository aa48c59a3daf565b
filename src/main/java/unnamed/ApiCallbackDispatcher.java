/*
 * Static methods that mirror the detail-screen view callbacks, each receiving that view as self
 * plus the callback's arguments. No method reads its arguments, and the class declares no fields.
 * Results therefore never depend on call order or on how often a callback fires.
 */
package unnamed;

import android.widget.CheckBox;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonObject;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.IModuleDetailContact;

/**
 * Default bodies of the callbacks of {@link IModuleDetailContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ApiCallbackDispatcher {
    /**
     * Private so the class is never instantiated outside itself; it only holds static methods.
     */
    private ApiCallbackDispatcher() {
    }

    public static void onSuccessApproval(IModuleDetailContact.View self, boolean status) {
    }

    public static void onSuccessCancelSaleOrder(IModuleDetailContact.View self, boolean status) {
    }

    public static void onSuccessCheckApproval(IModuleDetailContact.View self, boolean status, CheckApprovalEntity entity) {
    }

    /**
     * The widget arguments, such as the SpinKitView and CheckBox, are not touched, so their
     * visibility and checked state stay as the caller left them.
     */
    public static void onSuccessCheckboxMission(IModuleDetailContact.View self, int index, boolean status, JsonObject entity, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus) {
    }

    public static void onSuccessDebtFromACT(IModuleDetailContact.View self, List<?> items) {
    }

    public static void onSuccessDeleteRecord(IModuleDetailContact.View self, List<?> items) {
    }

    /**
     * Neither offset nor setAdapter is checked, so any offset, negative included, is accepted.
     */
    public static void onSuccessDetailOffer(IModuleDetailContact.View self, int offset, List<?> items, boolean setAdapter) {
    }

    public static void onSuccessFormLayout(IModuleDetailContact.View self, List<?> configItems) {
    }

    /**
     * Overloaded with the one-argument form below. Java picks between them by argument list at
     * compile time, and both bodies are empty.
     */
    public static void onSuccessLoadDetailItem(IModuleDetailContact.View self, String name, JsonObject data) {
    }

    public static void onSuccessLoadDetailItem(IModuleDetailContact.View self, JsonObject data) {
    }

    public static void onSuccessProcessTicket(IModuleDetailContact.View self) {
    }

    public static void onSuccessQuickUploadAvatar(IModuleDetailContact.View self, String imageUrl) {
    }

    public static void onSuccessSearchListOffer(IModuleDetailContact.View self, String keyword, List<?> items, boolean setAdapter) {
    }

    public static void onSuccessStageProbability(IModuleDetailContact.View self, List<?> stageProbabilities) {
    }

    public static void onSuccessStatusListOffer(IModuleDetailContact.View self, List<?> entityStatuses) {
    }

    public static void onSuccessUpdateAvatar(IModuleDetailContact.View self, String imageUrl) {
    }

    public static void onSuccessUpdateOffer(IModuleDetailContact.View self, List<?> integers) {
    }

    public static void onSuccessUpdateStatusSaleOrder(IModuleDetailContact.View self, JsonObject data) {
    }

    public static void onSuccessUploadAvatar(IModuleDetailContact.View self, String imageUrl) {
    }
}
