/*
 * Defines the two sides of the related-records part of a detail screen. Presenter lists the
 * requests a view can start (load, remove, update and paged fetches), and View lists the callbacks
 * that receive their results. Each View callback has a default that forwards to the static method
 * of the same name in RelatedSuccessCallbacks, passing the view itself, so implementors override
 * only the reactions they need to change. View also extends BeginCallAPIAmisCRM.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.detail.RevenueRecognition;
import vn.com.cyretro.amiscrmmisajsc.model.product.BoughtProductDataParamEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;

import unnamed.RelatedSuccessCallbacks;

public interface IRelatedContact {

    /**
     * Requests started by a view. Results come back through the View callbacks, and
     * onLoadRelateProduct is the only member with a default.
     */
    interface Presenter {

        /**
         * The record id is a String here, while the remove methods below take int ids.
         */
        void onLoadRelatedList(String recordID, int objectType);

        void processLoadDataRecycleView(List<RelatedListItem> list);

        /**
         * The note, object type and record id are all passed as int.
         */
        void onRemoveNote(int noteId, int objectType, int recordID);

        void onRemoveNoteAttachment(int attachmentId, int objectType, int recordID);

        void onGetAllNote(int objectType);

        /**
         * The whole request body is passed as a prepared JsonObject.
         */
        void onGetAllAttachment(JsonObject jsonRequest);

        void onRemoveAttachment(int attachmentId, int recordId, int objectType);

        /**
         * The token is passed in by the caller rather than held by the presenter.
         */
        void getAllHistoryRouting(String token, int objectType);

        void getGetProductPurchased(String token, int objectType, int typeMasterData);

        /**
         * Empty default, so presenters that never load related products need not implement it.
         */
        default void onLoadRelateProduct(int objectType) {
        }

        void getRevenueRecognition(int objectType);

        void showLoading();

        void hideLoading();

        /**
         * isLoadMore and pageIndex let the caller request further pages of the same list.
         */
        void getCustomerInCampaign(String token, String refid,
                                   int typeMasterData, JsonObject jsonObject, boolean isLoadMore, int pageIndex);

        void getListChildrenCampaignInCampaign(String token, String refid,
                                               int typeMasterData, boolean isLoadMore, int pageIndex);

        void onGetAllTypeControl20And21(JsonObject jsonObject, String searchText, boolean isLoadMore, boolean isSearch);

        void getItemCommonToRemoveRouting(ItemCommonObject item, String token, int objectType);

        void onAddExecuteMappingDetail(JsonObject jsonObject, String recordID);

        void onDeleteExecuteMappingDetail(JsonObject jsonObject, String recordID);

        void getSummaryOfAccount(int typeMasterData);

        /**
         * isSearch and searchText travel with the request, so the result callback can tell a
         * search from a plain load.
         */
        void getListByModuleServer(String token, JsonObject jsonRequest, boolean isLoadMore,
                                   boolean isSearch, String searchText);

        void updateContactType(JsonObject jsonRequest);

        /**
         * The only request here that takes an explicit pageSize.
         */
        void getAccountInCampaign(String token, String refid, int pageIndex,
                                  JsonObject jsonRequest, boolean isLoadMore, int pageSize);

        void getListProduct(String typeLoad, int typeMasterData, boolean isLoadMore, boolean isSearch);

        /**
         * Takes the same filter entity that BoughtProductSettingFragment caches, together with the
         * master-data type.
         */
        void getBoughtProduct(BoughtProductDataParamEntity jsonRequest, int typeMasterData);

        void onGetListActive(JsonObject jsonRequest, String token);

        void onAddExecuteMappingRouting(JsonObject jsonRequest);
    }

    /**
     * Result callbacks. Every default passes this view and its arguments unchanged to
     * RelatedSuccessCallbacks.
     */
    interface View extends BeginCallAPIAmisCRM {
        default void onSuccessLoadDataRecycleView(List<RelatedListItem> list) {
            RelatedSuccessCallbacks.onSuccessLoadDataRecycleView(this, list);
        }

        default void onLoadDataRecyclerView(List<RelatedListItem> list) {
            RelatedSuccessCallbacks.onLoadDataRecyclerView(this, list);
        }

        default void onSuccessRemoveNote(int noteId, int recordID) {
            RelatedSuccessCallbacks.onSuccessRemoveNote(this, noteId, recordID);
        }

        default void onSuccessRemoveNoteAttachment(int attachmentID, int recordID) {
            RelatedSuccessCallbacks.onSuccessRemoveNoteAttachment(this, attachmentID, recordID);
        }

        default void onSuccessGetAllNote(List<NoteItem> data) {
            RelatedSuccessCallbacks.onSuccessGetAllNote(this, data);
        }

        default void onSuccessGetAllAttachment(List<AttachmentItem> data) {
            RelatedSuccessCallbacks.onSuccessGetAllAttachment(this, data);
        }

        default void onSuccessRemoveAttachment(int attachmentId, int recordId) {
            RelatedSuccessCallbacks.onSuccessRemoveAttachment(this, attachmentId, recordId);
        }

        default void onSuccessGetAllRoutingHistory(List<RoutingHistoryEntity> data) {
            RelatedSuccessCallbacks.onSuccessGetAllRoutingHistory(this, data);
        }

        /**
         * typeRemove is passed through unchanged alongside the list and the master-data type.
         */
        default void onSuccessGetProductPurchased(List<ItemCommonObject> data, int typeMasterData, String typeRemove) {
            RelatedSuccessCallbacks.onSuccessGetProductPurchased(this, data, typeMasterData, typeRemove);
        }

        default void onLoadListRevenueRecognition(List<RevenueRecognition> data) {
            RelatedSuccessCallbacks.onLoadListRevenueRecognition(this, data);
        }

        /**
         * refid, googleID, isLoadMore and pageIndex are passed back unchanged, so the handler can
         * match the result to its request and page.
         */
        default void onSuccessCustomerInCampaign(List<ItemCommonObject> data, String refid,
                                         String googleID, boolean isLoadMore, int pageIndex) {
            RelatedSuccessCallbacks.onSuccessCustomerInCampaign(this, data, refid, googleID, isLoadMore, pageIndex);
        }

        default void onSuccessChildrenCampaignInCampaign(List<ItemCommonObject> data) {
            RelatedSuccessCallbacks.onSuccessChildrenCampaignInCampaign(this, data);
        }

        /**
         * typeLoad is forwarded so one handler can serve several kinds of list.
         */
        default void onSuccessDataCommonInRelate(String token, List<ItemCommonObject> data, boolean isLoadMore,
                                         boolean isSearch, int typeLoad) {
            RelatedSuccessCallbacks.onSuccessDataCommonInRelate(this, token, data, isLoadMore, isSearch, typeLoad);
        }

        default void onRemoveRoutingSuccess() {
            RelatedSuccessCallbacks.onRemoveRoutingSuccess(this);
        }

        default void onSuccessExecuteMappingDetail() {
            RelatedSuccessCallbacks.onSuccessExecuteMappingDetail(this);
        }

        default void onSuccesDeleteExecuteMappingDetail(String message) {
            RelatedSuccessCallbacks.onSuccesDeleteExecuteMappingDetail(this, message);
        }

        default void onSuccessSummaryOfAccount(JsonObject jsonObject) {
            RelatedSuccessCallbacks.onSuccessSummaryOfAccount(this, jsonObject);
        }

        /**
         * Returns the search flags and text of the request, so the result can be applied as a new
         * list, a search result or an appended page.
         */
        default void onSuccessListByModuleSever(List<ItemCommonObject> jsonObject, boolean isLoadMore, boolean isSearch, String searchText) {
            RelatedSuccessCallbacks.onSuccessListByModuleSever(this, jsonObject, isLoadMore, isSearch, searchText);
        }

        default void onSuccessUpdateContactType() {
            RelatedSuccessCallbacks.onSuccessUpdateContactType(this);
        }

        default void onSuccessAccountInCampaign(List<ItemCommonObject> list) {
            RelatedSuccessCallbacks.onSuccessAccountInCampaign(this, list);
        }

        default void onSuccessActive(List<ItemCommonObject> dataResult, String token, int typeLoad) {
            RelatedSuccessCallbacks.onSuccessActive(this, dataResult, token, typeLoad);
        }

        /**
         * Receives the page of products together with a count reported by the server.
         */
        default void onSuccessGetListBoughtProduct(ArrayList<ProductItem> list, int itemServerCount) {
            RelatedSuccessCallbacks.onSuccessGetListBoughtProduct(this, list, itemServerCount);
        }
    }

}
