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
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class ApiCallbackDispatcher {
    private ApiCallbackDispatcher() {
    }

    public static void onSuccessApproval(IModuleDetailContact.View self, boolean status) {
    }

    public static void approval(IModuleDetailContact.View self, boolean status) {
        onSuccessApproval(self, status);
    }

    public static void onSuccessCancelSaleOrder(IModuleDetailContact.View self, boolean status) {
    }

    public static void cancelSaleOrder(IModuleDetailContact.View self, boolean status) {
        onSuccessCancelSaleOrder(self, status);
    }

    public static void onSuccessCheckApproval(IModuleDetailContact.View self, boolean status, CheckApprovalEntity entity) {
    }

    public static void checkApproval(IModuleDetailContact.View self, boolean status, CheckApprovalEntity entity) {
        onSuccessCheckApproval(self, status, entity);
    }

    public static void onSuccessCheckboxMission(IModuleDetailContact.View self, int index, boolean status, JsonObject entity, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus) {
    }

    public static void checkboxMission(IModuleDetailContact.View self, int index, boolean status, JsonObject entity, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus) {
        onSuccessCheckboxMission(self, index, status, entity, mProgressBar, mDetailObject, cbStatus);
    }

    public static void onSuccessDebtFromACT(IModuleDetailContact.View self, List<?> items) {
    }

    public static void debtFromACT(IModuleDetailContact.View self, List<?> items) {
        onSuccessDebtFromACT(self, items);
    }

    public static void onSuccessDeleteRecord(IModuleDetailContact.View self, List<?> items) {
    }

    public static void deleteRecord(IModuleDetailContact.View self, List<?> items) {
        onSuccessDeleteRecord(self, items);
    }

    public static void onSuccessDetailOffer(IModuleDetailContact.View self, int offset, List<?> items, boolean setAdapter) {
    }

    public static void detailOffer(IModuleDetailContact.View self, int offset, List<?> items, boolean setAdapter) {
        onSuccessDetailOffer(self, offset, items, setAdapter);
    }

    public static void onSuccessFormLayout(IModuleDetailContact.View self, List<?> configItems) {
    }

    public static void formLayout(IModuleDetailContact.View self, List<?> configItems) {
        onSuccessFormLayout(self, configItems);
    }

    public static void onSuccessLoadDetailItem(IModuleDetailContact.View self, String name, JsonObject data) {
    }

    public static void loadDetailItem(IModuleDetailContact.View self, String name, JsonObject data) {
        onSuccessLoadDetailItem(self, name, data);
    }

    public static void onSuccessLoadDetailItem(IModuleDetailContact.View self, JsonObject data) {
    }

    public static void onSuccessProcessTicket(IModuleDetailContact.View self) {
    }

    public static void processTicket(IModuleDetailContact.View self) {
        onSuccessProcessTicket(self);
    }

    public static void onSuccessQuickUploadAvatar(IModuleDetailContact.View self, String imageUrl) {
    }

    public static void quickUploadAvatar(IModuleDetailContact.View self, String imageUrl) {
        onSuccessQuickUploadAvatar(self, imageUrl);
    }

    public static void onSuccessSearchListOffer(IModuleDetailContact.View self, String keyword, List<?> items, boolean setAdapter) {
    }

    public static void searchListOffer(IModuleDetailContact.View self, String keyword, List<?> items, boolean setAdapter) {
        onSuccessSearchListOffer(self, keyword, items, setAdapter);
    }

    public static void onSuccessStageProbability(IModuleDetailContact.View self, List<?> stageProbabilities) {
    }

    public static void stageProbability(IModuleDetailContact.View self, List<?> stageProbabilities) {
        onSuccessStageProbability(self, stageProbabilities);
    }

    public static void onSuccessStatusListOffer(IModuleDetailContact.View self, List<?> entityStatuses) {
    }

    public static void statusListOffer(IModuleDetailContact.View self, List<?> entityStatuses) {
        onSuccessStatusListOffer(self, entityStatuses);
    }

    public static void onSuccessUpdateAvatar(IModuleDetailContact.View self, String imageUrl) {
    }

    public static void updateAvatar(IModuleDetailContact.View self, String imageUrl) {
        onSuccessUpdateAvatar(self, imageUrl);
    }

    public static void onSuccessUpdateOffer(IModuleDetailContact.View self, List<?> integers) {
    }

    public static void updateOffer(IModuleDetailContact.View self, List<?> integers) {
        onSuccessUpdateOffer(self, integers);
    }

    public static void onSuccessUpdateStatusSaleOrder(IModuleDetailContact.View self, JsonObject data) {
    }

    public static void updateStatusSaleOrder(IModuleDetailContact.View self, JsonObject data) {
        onSuccessUpdateStatusSaleOrder(self, data);
    }

    public static void onSuccessUploadAvatar(IModuleDetailContact.View self, String imageUrl) {
    }

    public static void uploadAvatar(IModuleDetailContact.View self, String imageUrl) {
        onSuccessUploadAvatar(self, imageUrl);
    }
}
