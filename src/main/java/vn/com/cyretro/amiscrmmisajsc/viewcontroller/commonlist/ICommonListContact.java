/*
 * Defines the two sides of a common list screen: Presenter holds the requests the screen can make
 * (paging, search, filters, form layouts, record conversion, owner change, stock lookup, feedback
 * and more), and View holds the callbacks that receive their results. Each View callback is a
 * default method that forwards to the same-named static method on CommonViewCallbacks, passing the
 * view itself as the first argument. An implementer therefore overrides only the callbacks it
 * handles, and the shared code handles the rest. Several request and callback pairs carry the same
 * parameters, such as a module name, a URL, a list position or an isLoadMore flag.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import android.app.Activity;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.AssignUserObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.opportunity.StageProbability;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductSearchEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.StockEntity;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;

import unnamed.CommonViewCallbacks;

public interface ICommonListContact {
    /**
     * Because every member has a default body, a class can implement View without writing any
     * callback. Behaviour it does not override comes from CommonViewCallbacks.
     */
    interface View extends BeginCallAPIAmisCRM {
        /**
         * Receives the rows, the column names, a map of StageProbability keyed by integer, the
         * same isLoadMore flag that Presenter.loadDataCommon takes, and an ItemFilterCRMObject.
         */
        default void onSuccessCommonListData(int moduleId, List<ItemCommonObject> lstData, List<String> lstColumns, HashMap<Integer, StageProbability> stageProbabilityHashMap, boolean isLoadMore, ItemFilterCRMObject itemFilterCRMObject) {
            CommonViewCallbacks.onSuccessCommonListData(this, moduleId, lstData, lstColumns, stageProbabilityHashMap, isLoadMore, itemFilterCRMObject);
        }

        /**
         * Takes the urlRequest and isLoadMore that Presenter.searchList also accepts, so results
         * can be matched to the search that asked for them.
         */
        default void onSuccessSearchList(String urlRequest, List<ItemCommonObject> lstData, boolean isLoadMore) {
            CommonViewCallbacks.onSuccessSearchList(this, urlRequest, lstData, isLoadMore);
        }

        default void onSuccessLoadPositionSectionIndex(int positionSectionIndex) {
            CommonViewCallbacks.onSuccessLoadPositionSectionIndex(this, positionSectionIndex);
        }

        default void onSuccessLoadDataFilter(List<ItemFilterCRMObject> lstFilter) {
            CommonViewCallbacks.onSuccessLoadDataFilter(this, lstFilter);
        }

        default void onSuccessFormLayout() {
            CommonViewCallbacks.onSuccessFormLayout(this);
        }


        default void onSuccessGetOrganizationUnit(OrganizationEntity organizationEntities) {
            CommonViewCallbacks.onSuccessGetOrganizationUnit(this, organizationEntities);
        }

        default void onSuccessFormLayoutDeailtConvert(DataItem dataItem) {
            CommonViewCallbacks.onSuccessFormLayoutDeailtConvert(this, dataItem);
        }

        /**
         * Takes the moduleName and positionRecycleView that Presenter.getConvertInfoAPI also
         * accepts, together with the records as JsonObjects, an ItemCommonObject and a record id.
         */
        default void onSuccessConvertInfo(String moduleName, List<JsonObject> lstRecord, ItemCommonObject recordViewBack, int positionRecycleView, String idRecordSuccess) {
            CommonViewCallbacks.onSuccessConvertInfo(this, moduleName, lstRecord, recordViewBack, positionRecycleView, idRecordSuccess);
        }

        default void onSuccessFavoriteGridLayout() {
            CommonViewCallbacks.onSuccessFavoriteGridLayout(this);
        }

        default void onSuccessGetOrganizationChildren(String idOrganizationUnit) {
            CommonViewCallbacks.onSuccessGetOrganizationChildren(this, idOrganizationUnit);
        }


        default void onCallServiceDone() {
            CommonViewCallbacks.onCallServiceDone(this);
        }

        default void onBeginCallService() {
            CommonViewCallbacks.onBeginCallService(this);
        }

        default void onAddStringeeCallingRecordSuccess() {
            CommonViewCallbacks.onAddStringeeCallingRecordSuccess(this);
        }

        default void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String accountName) {
            CommonViewCallbacks.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, accountName);
        }

        default void onShowWarningSaveAction(boolean isShow, int indexSelected) {
            CommonViewCallbacks.onShowWarningSaveAction(this, isShow, indexSelected);
        }

        default void onAlwaysAllowSaveAction() {
            CommonViewCallbacks.onAlwaysAllowSaveAction(this);
        }

        default void onSuccessGetUserList(List<AssignUserObject> lstUser, String keySearch) {
            CommonViewCallbacks.onSuccessGetUserList(this, lstUser, keySearch);
        }


        default void onSuccessGetStock(ArrayList<StockEntity> arrayList) {
            CommonViewCallbacks.onSuccessGetStock(this, arrayList);
        }

        /**
         * Receives the product ids as an array and the same check flag that
         * Presenter.getProductQuantityInStock takes.
         */
        default void onProductQuantityInStock(String[] idsChecked, boolean check) {
            CommonViewCallbacks.onProductQuantityInStock(this, idsChecked, check);
        }

        /**
         * stockId arrives here as a String, but Presenter.searchProductStock takes it as an int,
         * so comparing the two needs a conversion.
         */
        default void onSuccessSearchProductStock(String stockId, List<ProductSearchEntity> lstProductBySearch, boolean isLoadMore) {
            CommonViewCallbacks.onSuccessSearchProductStock(this, stockId, lstProductBySearch, isLoadMore);
        }

        default void onSuccessInsertFeedBack() {
            CommonViewCallbacks.onSuccessInsertFeedBack(this);
        }

        default void onSuccessSaveOpportunityPoolInfo() {
            CommonViewCallbacks.onSuccessSaveOpportunityPoolInfo(this);
        }


    }

    interface Presenter {
        /**
         * The records come in a LinkedHashMap keyed by integer, so iterating it follows insertion
         * order.
         */
        void checkDebtLimitWhenCreateOrder(LinkedHashMap<Integer, ItemCommonObject> lstData, AccountDebt accountDebt);

        void checkAndSaveCache(String moduleName);

        /**
         * page and isLoadMore belong to one search; isLoadMore has the same name and type as the
         * flag onSuccessSearchList receives.
         */
        void searchList(String urlRequest, String querySearch, int page, boolean isVisbility, boolean isLoadMore);

        void loadPositionSectionIndex(String moduleName);

        void loadDataFilter(String query);

        void loadFormLayout(String moduleName);

        void getOrganizationUnitByUser(String moduleName, int idOrganizationUnit);

        void formlayoutDefaultConvert();

        void getConvertInfoAPI(String moduleName, String urlRequest, ItemCommonObject recyclerView, int positionRecycleView);

        void updateFavoriteGridLayout(int gridView, boolean gridLayoutFavorite);

        /**
         * Takes both a page number and the list already shown, plus isRefreshNoProgress next to
         * isLoadMore.
         */
        void loadDataCommon(boolean isRefreshNoProgress, int currentPage, boolean isLoadMore, ItemCommonObject recyclerView, List<ItemCommonObject> lstData);

        void getOrgUnitIdAndChildren(String requestOrganizeUnit);

        /**
         * Needs an Activity argument, so it can only be called while one is available.
         */
        void openDialogAskSaveCallStringee(Activity activity, ItemCommonObject itemCommon, String callId, int inOut, String queueId, Calendar calendar, String phone);

        /**
         * The call start arrives as a Calendar, but the end arrives as a String.
         */
        void saveAutoCallAfterCall(int inOut, String phoneNumber, ItemCommonObject itemCommon, Activity activity, String sessionToken, String callId, Calendar callStartTime, String endTimeCall);


        void getUserList(JsonObject body, String fieldNameAction);

        void changeOwner(String moduleName, JsonObject body);

        void cancelRequest();


        void getAllStock();

        /**
         * position has no counterpart in onProductQuantityInStock, which receives only ids and the
         * check flag.
         */
        void getProductQuantityInStock(JsonObject body, boolean check, int position);

        /**
         * stockId is an int here; compare onSuccessSearchProductStock, which gets it as a String.
         */
        void searchProductStock(int stockId, String querySearch, String urlCondition, boolean isLoadMore);

        void checkProductQuantityInStock();

        void insertFeedBack(JsonObject jsonObject);

        void saveOpportunityPoolInfo(List<JsonObject> listJson);

    }
}
