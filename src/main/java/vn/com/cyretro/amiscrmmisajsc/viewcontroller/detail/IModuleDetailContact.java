/*
 * Defines the contract between a record detail screen and its presenter. Presenter lists the
 * requests a screen can issue: loading the record and form layout, avatar uploads, mission
 * checkboxes, approvals, offers, sale orders, debt and tickets. View lists the matching success
 * callbacks. Every View callback has a default body that forwards the call, together with the view
 * itself, to ApiCallbackDispatcher, so an implementing screen overrides only the callbacks it must
 * handle differently.
 */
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

import unnamed.ApiCallbackDispatcher;

public interface IModuleDetailContact {
    /**
     * Extending BeginCallAPIAmisCRM means any View must also implement whatever that interface
     * declares in addition to these callbacks.
     */
    interface View extends BeginCallAPIAmisCRM {
        /**
         * One of two overloads; the second one below also carries a name, and each forwards to the
         * dispatcher method with the same arguments.
         */
        default void onSuccessLoadDetailItem(JsonObject data) {
            ApiCallbackDispatcher.onSuccessLoadDetailItem(this, data);
        }

        default void onSuccessFormLayout(List<ConfigItem> configItems) {
            ApiCallbackDispatcher.onSuccessFormLayout(this, configItems);
        }

        /**
         * Carries the same progress bar, record and checkbox types that updateCheckboxMissionAPI
         * accepts, so the widgets the caller passed can be handed back here with the index and new
         * status.
         */
        default void onSuccessCheckboxMission(int index, boolean status, JsonObject entity, SpinKitView mProgressBar, ItemCommonObject mDetailObject, CheckBox cbStatus) {
            ApiCallbackDispatcher.onSuccessCheckboxMission(this, index, status, entity, mProgressBar, mDetailObject, cbStatus);
        }

        default void onSuccessDeleteRecord(List<JsonObject> items) {
            ApiCallbackDispatcher.onSuccessDeleteRecord(this, items);
        }

        default void onSuccessQuickUploadAvatar(String imageUrl) {
            ApiCallbackDispatcher.onSuccessQuickUploadAvatar(this, imageUrl);
        }

        /**
         * Overload of onSuccessLoadDetailItem that also carries a name.
         */
        default void onSuccessLoadDetailItem(String name, JsonObject data) {
            ApiCallbackDispatcher.onSuccessLoadDetailItem(this, name, data);
        }

        default void onSuccessUploadAvatar(String imageUrl) {
            ApiCallbackDispatcher.onSuccessUploadAvatar(this, imageUrl);
        }

        default void onSuccessUpdateAvatar(String imageUrl) {
            ApiCallbackDispatcher.onSuccessUpdateAvatar(this, imageUrl);
        }

        default void onSuccessCheckApproval(boolean status, CheckApprovalEntity entity) {
            ApiCallbackDispatcher.onSuccessCheckApproval(this, status, entity);
        }

        /**
         * The setAdapter flag here and in onSuccessDetailOffer has the same name as the flag
         * searchInOffer and getDetailOfferAPI accept, and is forwarded unchanged.
         */
        default void onSuccessSearchListOffer(String keyword, List<ItemCommonObject> items, boolean setAdapter) {
            ApiCallbackDispatcher.onSuccessSearchListOffer(this, keyword, items, setAdapter);
        }

        default void onSuccessStageProbability(List<StageProbability> stageProbabilities) {
            ApiCallbackDispatcher.onSuccessStageProbability(this, stageProbabilities);
        }

        default void onSuccessUpdateOffer(List<Integer> integers) {
            ApiCallbackDispatcher.onSuccessUpdateOffer(this, integers);
        }

        default void onSuccessStatusListOffer(List<StatusOfferObject> entityStatuses) {
            ApiCallbackDispatcher.onSuccessStatusListOffer(this, entityStatuses);
        }

        /**
         * Reports an offset rather than the keyword that the search callback reports.
         */
        default void onSuccessDetailOffer(int offset, List<ItemCommonObject> items, boolean setAdapter) {
            ApiCallbackDispatcher.onSuccessDetailOffer(this, offset, items, setAdapter);
        }

        default void onSuccessUpdateStatusSaleOrder(JsonObject data) {
            ApiCallbackDispatcher.onSuccessUpdateStatusSaleOrder(this, data);
        }

        default void onSuccessApproval(boolean status) {
            ApiCallbackDispatcher.onSuccessApproval(this, status);
        }

        default void onSuccessCancelSaleOrder(boolean status) {
            ApiCallbackDispatcher.onSuccessCancelSaleOrder(this, status);
        }

        default void onSuccessDebtFromACT(List<DebtACTObject> items) {
            ApiCallbackDispatcher.onSuccessDebtFromACT(this, items);
        }

        default void onSuccessProcessTicket() {
            ApiCallbackDispatcher.onSuccessProcessTicket(this);
        }
    }

    interface Presenter {
        /**
         * Declared requests only; the shown code does not fix how, or in what order, an
         * implementation reports back through View.
         */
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
         * searchInOffer and getDetailOfferAPI share the search value, page index, search object,
         * probability id and setAdapter. Only searchInOffer takes a stage code, and only
         * getDetailOfferAPI takes the current record and item list.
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

        /**
         * Takes a search value and a list of strings, and has no matching result data: its
         * callback, onSuccessProcessTicket, has no parameters.
         */
        void processTicketApi(String searchValue, List<String> items2);
    }
}
