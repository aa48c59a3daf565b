package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import android.net.Uri;
import android.widget.CheckBox;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.JsonObject;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.CheckApprovalEntity;
import vn.com.cyretro.amiscrmmisajsc.model.detail.DebtACTObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.paramrequestdetailoffer.StatusOfferObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;

/**
 * Contract between the contact-detail screen and its presenter: the presenter starts the requests
 * and the view receives their results.
 */
public interface IModuleDetailContact {
    /**
     * Implementers also inherit the BeginCallAPIAmisCRM callbacks.
     */
    interface View extends BeginCallAPIAmisCRM {
        void onSuccessLoadDetailItem(JsonObject data);

        void onSuccessFormLayout(List<ConfigItem> configItems);

        /**
         * The progress bar, detail object and checkbox match those given to
         * updateCheckboxMissionAPI, so the view updates the same row that started the request.
         */
        void onSuccessCheckboxMission(int index, boolean status, JsonObject entity, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus);

        void onSuccessDeleteRecord(List<JsonObject> items);

        void onSuccessQuickUploadAvatar(String imageUrl);

        /**
         * Overload of onSuccessLoadDetailItem that also carries a name; implementers must provide
         * both.
         */
        void onSuccessLoadDetailItem(String name, JsonObject data);

        void onSuccessUploadAvatar(String imageUrl);

        void onSuccessUpdateAvatar(String imageUrl);

        void onSuccessCheckApproval(boolean status, CheckApprovalEntity entity);

        void onSuccessSearchListOffer(String keyword, List<ItemCommonObject> items, boolean setAdapter);

        void onSuccessStageProbability(List<StageProbability> stageProbabilities);

        void onSuccessUpdateOffer(List<Integer> integers);

        void onSuccessStatusListOffer(List<StatusOfferObject> entityStatuses);

        void onSuccessDetailOffer(int offset, List<ItemCommonObject> items, boolean setAdapter);

        void onSuccessUpdateStatusSaleOrder(JsonObject data);

        void onSuccessApproval(boolean status);

        void onSuccessCancelSaleOrder(boolean status);

        void onSuccessDebtFromACT(List<DebtACTObject> items);

        void onSuccessProcessTicket();
    }

    interface Presenter {
        void loadFormLayoutAPI(int type);

        void updateCheckboxMissionAPI(int index, boolean status, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus);

        void deleteRecord(List<JsonObject> items, String typeModule);

        void checkApproval(String id);

        void uploadAvatarAPI(Uri uri);

        void quickUpdateAvatarAPI(int type, Uri uri);

        void updateAvatarAPI(int type, String url, String id);

        void loadDetailAPI(String url, int bt);

        void checkOrderInQuantityFromService();

        /**
         * setAdapter is the same flag that comes back in onSuccessSearchListOffer and
         * onSuccessDetailOffer.
         */
        void searchInOffer(String searchValue, int pageIndex, JsonObject dataSearchObject, int opportunityProbWinId, String stageCode, boolean setAdapter);

        void getStageProbabilityAPI(int id);

        void getStatusInOffer();

        void getDetailOfferAPI(String searchValue, int pageIndex, JsonObject dataSearchObject, int opportunityProbWinId, boolean setAdapter, ItemCommonObject mDetailObject, List<ItemCommonObject> items);

        void updateOfferAPI(JsonObject dataSearchObject);

        void updateStatusSaleOrder(JsonObject item, String status);

        void approval(String id, String comment);

        void cancelSaleOrder(String comment);

        void checkDebtFromACTApi(int code);

        void processTicketApi(String searchValue, List<String> items2);
    }
}
