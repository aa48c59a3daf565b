/*
 * Defines the contract between an add-record screen and its presenter. Presenter lists the
 * requests a screen can make, and View lists the callbacks through which results and state come
 * back. Each View callback has a default body that forwards to a static method of
 * AddRecordViewBridge, passing the view itself. Every Presenter method except getUsageUnitList is
 * abstract. A screen implements View, builds a presenter around itself (as
 * InfoCompanyDetailFragment does with AddRecordPresenter), calls Presenter methods, and overrides
 * the callbacks it needs.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import android.util.Pair;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.ItemBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.AddressMapDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.ListContactAccount;
import vn.com.cyretro.amiscrmmisajsc.model.add.Commodity;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldDependancy;
import vn.com.cyretro.amiscrmmisajsc.model.add.FieldNameMapping;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItemConnectAccount;
import vn.com.cyretro.amiscrmmisajsc.model.location.Country;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;

import unnamed.AddRecordViewBridge;

import unnamed.AddRecordPresenterDefaults;

public interface IAddRecord {
    /**
     * View also extends BeginCallAPIAmisCRM. Every callback below does nothing by default (the
     * bodies are in AddRecordViewBridge), so an implementer overrides those its screen uses.
     * InfoCompanyDetailFragment, for example, handles onSuccessGetInfoCompanyDetail and forwards
     * the rest.
     */
    interface View extends BeginCallAPIAmisCRM {
        /**
         * Passing this lets the shared static bridge method act on whichever View instance
         * received the call. An override replaces this forwarding completely unless it calls the
         * bridge itself.
         */
        default void onBeginCallService() {
            AddRecordViewBridge.onBeginCallService(this);
        }

        default void onCallServiceDone() {
            AddRecordViewBridge.onCallServiceDone(this);
        }

        /**
         * The list reaches the bridge unchanged; nothing here checks it for null or emptiness.
         */
        default void onSuccessFormLayoutList(List<DataItem> dataItem) {
            AddRecordViewBridge.onSuccessFormLayoutList(this, dataItem);
        }

        default void onSuccessFieldDependancy(List<FieldDependancy> dataItem) {
            AddRecordViewBridge.onSuccessFieldDependancy(this, dataItem);
        }

        default void onSuccessDetailDependancyReason(List<PickListItem> dataItem) {
            AddRecordViewBridge.onSuccessDetailDependancyReason(this, dataItem);
        }

        /**
         * Only parameter order and type bind an override, so an implementer may rename parentId,
         * as InfoCompanyDetailFragment does, and still receive the same first argument.
         */
        default void onSuccessDetailDependancyLocation(String parentId, List<Country> allCountry) {
            AddRecordViewBridge.onSuccessDetailDependancyLocation(this, parentId, allCountry);
        }

        default void onSuccessAllCountry(List<Country> countryList) {
            AddRecordViewBridge.onSuccessAllCountry(this, countryList);
        }

        default void onSuccessDataByTypeControlSelect(List<PickListItem> dataItem) {
            AddRecordViewBridge.onSuccessDataByTypeControlSelect(this, dataItem);
        }

        default void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity dataEntity, String newValue) {
            AddRecordViewBridge.onSuccessCalculateCustomFormula(this, dataEntity, newValue);
        }

        /**
         * The Gson JsonObject is handed over as the same instance, so a change the bridge makes to
         * it is visible to the caller.
         */
        default void onSuccessAddRecord(JsonObject dataEntity) {
            AddRecordViewBridge.onSuccessAddRecord(this, dataEntity);
        }

        default void onSuccessUpdateCustomTable() {
            AddRecordViewBridge.onSuccessUpdateCustomTable(this);
        }

        default void onSuccessDataByTypeControlSelectConnectAccount(List<PickListItemConnectAccount> dataItem) {
            AddRecordViewBridge.onSuccessDataByTypeControlSelectConnectAccount(this, dataItem);
        }

        default void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt) {
            AddRecordViewBridge.onGetServiceGetDebtAndDebtLimitAccount(this, accountDebt);
        }

        default void onProductQuantityInStock(String[] listProductName, boolean isProductNotEnough) {
            AddRecordViewBridge.onProductQuantityInStock(this, listProductName, isProductNotEnough);
        }

        default void onSuccessFieldNameMappingConvert(List<FieldNameMapping> listMapping) {
            AddRecordViewBridge.onSuccessFieldNameMappingConvert(this, listMapping);
        }

        default void onSuccessConvert(JsonObject jsonObject) {
            AddRecordViewBridge.onSuccessConvert(this, jsonObject);
        }

        /**
         * The four arguments are forwarded in their declared order; an override that forwards them
         * must keep that order, since the bridge method has the same shape.
         */
        default void onSuccessGetContactOfAccount(JsonObject jsonObject, String accountId, int countryCode, List<ListContactAccount> dataResponse) {
            AddRecordViewBridge.onSuccessGetContactOfAccount(this, jsonObject, accountId, countryCode, dataResponse);
        }

        default void onUpdateTitleCheckboxUpdateAddress(String title) {
            AddRecordViewBridge.onUpdateTitleCheckboxUpdateAddress(this, title);
        }

        default void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount data) {
            AddRecordViewBridge.onSuccessFormLayoutContactAndAccount(this, jsonObject, data);
        }

        default void onShowWarningSaveAction(boolean isShowWarning, int typeId) {
            AddRecordViewBridge.onShowWarningSaveAction(this, isShowWarning, typeId);
        }

        default void onSuccessOwnerList(List<OwnerItem> dataItems) {
            AddRecordViewBridge.onSuccessOwnerList(this, dataItems);
        }

        default void onSuccessProductCategory(List<Commodity> listCommodity) {
            AddRecordViewBridge.onSuccessProductCategory(this, listCommodity);
        }

        default void onSuccessSearchProductCategory(List<Commodity> listSearchProductCategory) {
            AddRecordViewBridge.onSuccessSearchProductCategory(this, listSearchProductCategory);
        }

        /**
         * InfoCompanyDetailFragment overrides this callback with its own body instead of
         * forwarding it. This default still forwards, like the others.
         */
        default void onSuccessGetInfoCompanyDetail(InfoCompanyObject dataInfo) {
            AddRecordViewBridge.onSuccessGetInfoCompanyDetail(this, dataInfo);
        }

        /**
         * The String and the Integer travel as one android.util.Pair, which the receiver reads
         * through its first and second fields.
         */
        default void onUpdateDataDueDate(Pair<String, Integer> dueDate) {
            AddRecordViewBridge.onUpdateDataDueDate(this, dueDate);
        }

        default void onSuccessCheckProductByBasePrice(ProductCheckEntity entity) {
            AddRecordViewBridge.onSuccessCheckProductByBasePrice(this, entity);
        }

        default void onAsynchorizonedSuccess() {
            AddRecordViewBridge.onAsynchorizonedSuccess(this);
        }

        default void onAlwaysAllowSaveAction() {
            AddRecordViewBridge.onAlwaysAllowSaveAction(this);
        }

        /**
         * The debt-limit value comes as a String, not a number, so any parsing happens on the
         * bridge side.
         */
        default void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String number) {
            AddRecordViewBridge.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, number);
        }

        default void onSuccessSearchSector(List<PickListItem> data) {
            AddRecordViewBridge.onSuccessSearchSector(this, data);
        }

        default void onSuccessGetInfoCompanyFromTaxCode(List<InfoCompanyObject> listCompanies, String taxCode) {
            AddRecordViewBridge.onSuccessGetInfoCompanyFromTaxCode(this, listCompanies, taxCode);
        }

        default void onSuccessGetValueStatusInOppPool(List<ItemBottomSheet> listBottomSheet) {
            AddRecordViewBridge.onSuccessGetValueStatusInOppPool(this, listBottomSheet);
        }
    }

    /**
     * Only getUsageUnitList has a body here, so a class implementing Presenter must define every
     * other method itself.
     */
    interface Presenter {

        void getContactOfAccount(JsonObject jsonObject, String valueField, int typeAddressControl);

        void getFieldNameMappingConvert(String nameFrom, String nameTo, int dataType, int parentId);

        void processCheckCorrectRoute(String route, int unixTime);


        void getCountryChildAPI(int countryId, int id, int parentId, int type);

        void getDataByTypeControlSelect(String companyId, String nameField, int containFireStore);

        void getDataByTypeControlSelectConnectAccountProduct(String keyId, String nameField, int type);

        /**
         * Takes no arguments, so whatever it requests has to come from state held by the
         * implementing presenter.
         */
        void getLayoutList();

        void getFormLayoutContactAndAccount(JsonObject jsonObject, int type, String keyEditing, String nameField);

        void getFieldDependancyAPI(int level);

        void getDetailDependancy(int dependancyId, int countryId);

        void getCountryAPI(int level);

        /**
         * Both the record as a Gson tree and a user id are passed in; the method returns nothing,
         * so any result has to reach the screen through a View callback.
         */
        void addRecord(JsonObject jsonObject, String userId);

        void updateField(JsonObject jsonObject, String nameField);

        void asynchorizoned(JsonObject jsonObject);

        void getOwnerList(int id, String s, String userId);

        void callServiceGetDebtAndDebtLimitAccount(int id);

        /**
         * Like checkOrderInQuantityFromService, this takes no arguments and returns nothing, so it
         * works only from presenter state and reports through callbacks.
         */
        void checkProductQuantityInStock();

        void calculateDueDate(Calendar calendar, HashMap<String, ColumnItem> list);

        void convertSingle(JsonObject jsonObject);

        void updateCustomTable(JsonObject jsonObject, String tablename);

        void calculateCustomFormula(FormlayoutCustomFormulaEntity entity, JsonObject jsonObject);

        /**
         * Implementers inherit this forwarding to AddRecordPresenterDefaults, which receives the
         * presenter itself plus both arguments. Overriding the method replaces the forwarding.
         */
        default void getUsageUnitList(ArrayList<Integer> listId, boolean getValueStr) {
            AddRecordPresenterDefaults.getUsageUnitList(this, listId, getValueStr);
        }

        void getProductQuantityInStock(JsonObject jsonObject, boolean needUpdateUI, int type);

        void getProductNameInCategory(int type);

        void searchProductByCategory(String text);

        /**
         * InfoCompanyDetailFragment calls this from getBundle with its tax-code argument and shows
         * the outcome in its own onSuccessGetInfoCompanyDetail.
         */
        void getInfoCompanyDetail(String taxCode);

        void checkSetTitleUpdateAddress(String s, AddressMapDataEntity addressMapDataEntity);

        void checkProductByBasePrice(ArrayList<JsonObject> listModelApi);

        void checkOrderInQuantityFromService();

        /**
         * All three parameters are doubles, so arguments swapped at a call site still compile;
         * callers must keep this order.
         */
        void checkDebtLimitWhenCreateOrder(double mOrder, double value, double parseDouble);

        /**
         * The caller supplies the full list to search along with the query text, so the presenter
         * searches only what it is given.
         */
        void searchSector(List<PickListItem> mDataSectors, String s);

        void searchInfoCompanyFromTaxCode(String taxCode);

        void getValueStatusInOpportunityPool(String currentValue, int isNumberInt, String pipeLineId);
    }
}
