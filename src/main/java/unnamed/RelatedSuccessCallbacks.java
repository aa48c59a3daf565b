/*
 * Static methods with empty bodies, one for each callback. Each takes the view as its first
 * parameter, so an IRelatedContact.View implementation can forward a call it has no use for. The
 * class keeps no state, so calls can come in any order and from any thread.
 */
package unnamed;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;

/**
 * Default bodies of the callbacks of {@link IRelatedContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class RelatedSuccessCallbacks {
    /**
     * Private and never called, so the class is never instantiated and is used only through its
     * static methods.
     */
    private RelatedSuccessCallbacks() {
    }

    /**
     * No parameter is read, so a null or empty list is accepted and the view is left as it was.
     */
    public static void onLoadDataRecyclerView(IRelatedContact.View self, List<?> list) {
    }

    public static void onLoadListRevenueRecognition(IRelatedContact.View self, List<?> data) {
    }

    public static void onRemoveRoutingSuccess(IRelatedContact.View self) {
    }

    public static void onSuccesDeleteExecuteMappingDetail(IRelatedContact.View self, String message) {
    }

    public static void onSuccessAccountInCampaign(IRelatedContact.View self, List<?> list) {
    }

    /**
     * dataResult, token and typeLoad are all ignored, so every typeLoad value, including
     * out-of-range ones, has the same lack of effect.
     */
    public static void onSuccessActive(IRelatedContact.View self, List<?> dataResult, String token, int typeLoad) {
    }

    public static void onSuccessChildrenCampaignInCampaign(IRelatedContact.View self, List<?> data) {
    }

    /**
     * The paging arguments isLoadMore and pageIndex are not read, so a page forwarded here is
     * neither appended nor shown.
     */
    public static void onSuccessCustomerInCampaign(IRelatedContact.View self, List<?> data, String refid, String googleID, boolean isLoadMore, int pageIndex) {
    }

    public static void onSuccessDataCommonInRelate(IRelatedContact.View self, String token, List<?> data, boolean isLoadMore, boolean isSearch, int typeLoad) {
    }

    public static void onSuccessExecuteMappingDetail(IRelatedContact.View self) {
    }

    public static void onSuccessGetAllAttachment(IRelatedContact.View self, List<?> data) {
    }

    public static void onSuccessGetAllNote(IRelatedContact.View self, List<?> data) {
    }

    public static void onSuccessGetAllRoutingHistory(IRelatedContact.View self, List<?> data) {
    }

    /**
     * itemServerCount is not checked, so a zero or negative count causes no error.
     */
    public static void onSuccessGetListBoughtProduct(IRelatedContact.View self, ArrayList<?> list, int itemServerCount) {
    }

    public static void onSuccessGetProductPurchased(IRelatedContact.View self, List<?> data, int typeMasterData, String typeRemove) {
    }

    public static void onSuccessListByModuleSever(IRelatedContact.View self, List<?> jsonObject, boolean isLoadMore, boolean isSearch, String searchText) {
    }

    public static void onSuccessLoadDataRecycleView(IRelatedContact.View self, List<?> list) {
    }

    public static void onSuccessRemoveAttachment(IRelatedContact.View self, int attachmentId, int recordId) {
    }

    public static void onSuccessRemoveNote(IRelatedContact.View self, int noteId, int recordID) {
    }

    public static void onSuccessRemoveNoteAttachment(IRelatedContact.View self, int attachmentID, int recordID) {
    }

    public static void onSuccessSummaryOfAccount(IRelatedContact.View self, JsonObject jsonObject) {
    }

    public static void onSuccessUpdateContactType(IRelatedContact.View self) {
    }
}
