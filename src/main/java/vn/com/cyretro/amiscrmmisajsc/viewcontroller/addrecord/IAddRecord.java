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

/**
 * Contract between the add-record screens and their presenter. Every Presenter method returns
 * void, so results reach the screen only through View callbacks.
 */
public interface IAddRecord {
    /**
     * View also extends BeginCallAPIAmisCRM. An implementer must supply every callback below even
     * if its screen uses one of them. InfoCompanyDetailFragment, for example, handles
     * onSuccessGetInfoCompanyDetail and forwards the rest.
     */
    interface View extends BeginCallAPIAmisCRM {
        void onBeginCallService();

        void onCallServiceDone();

        void onSuccessFormLayoutList(List<DataItem> dataItem);

        void onSuccessFieldDependancy(List<FieldDependancy> dataItem);

        void onSuccessDetailDependancyReason(List<PickListItem> dataItem);

        void onSuccessDetailDependancyLocation(String parentId, List<Country> allCountry);

        void onSuccessAllCountry(List<Country> countryList);

        void onSuccessDataByTypeControlSelect(List<PickListItem> dataItem);

        void onSuccessCalculateCustomFormula(FormlayoutCustomFormulaEntity dataEntity, String newValue);

        void onSuccessAddRecord(JsonObject dataEntity);

        void onSuccessUpdateCustomTable();

        void onSuccessDataByTypeControlSelectConnectAccount(List<PickListItemConnectAccount> dataItem);

        void onGetServiceGetDebtAndDebtLimitAccount(AccountDebt accountDebt);

        void onProductQuantityInStock(String[] listProductName, boolean isProductNotEnough);

        void onSuccessFieldNameMappingConvert(List<FieldNameMapping> listMapping);

        void onSuccessConvert(JsonObject jsonObject);

        void onSuccessGetContactOfAccount(JsonObject jsonObject, String accountId, int countryCode, List<ListContactAccount> dataResponse);

        void onUpdateTitleCheckboxUpdateAddress(String title);

        void onSuccessFormLayoutContactAndAccount(JsonObject jsonObject, ResponeFormLayoutContactAndAccount data);

        void onShowWarningSaveAction(boolean isShowWarning, int typeId);

        void onSuccessOwnerList(List<OwnerItem> dataItems);

        void onSuccessProductCategory(List<Commodity> listCommodity);

        void onSuccessSearchProductCategory(List<Commodity> listSearchProductCategory);

        void onSuccessGetInfoCompanyDetail(InfoCompanyObject dataInfo);

        void onUpdateDataDueDate(Pair<String, Integer> dueDate);

        void onSuccessCheckProductByBasePrice(ProductCheckEntity entity);

        void onAsynchorizonedSuccess();

        void onAlwaysAllowSaveAction();

        void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String number);

        void onSuccessSearchSector(List<PickListItem> data);

        /**
         * taxCode is handed back with the matches, so the receiver knows which lookup a list
         * answers without storing the request.
         */
        void onSuccessGetInfoCompanyFromTaxCode(List<InfoCompanyObject> listCompanies, String taxCode);

        void onSuccessGetValueStatusInOppPool(List<ItemBottomSheet> listBottomSheet);
    }

    /**
     * Each method only starts work. Outcomes arrive later on the View that the presenter was built
     * with, as AddRecordPresenter receives it in its constructor.
     */
    interface Presenter {

        void getContactOfAccount(JsonObject jsonObject, String valueField, int typeAddressControl);

        void getFieldNameMappingConvert(String nameFrom, String nameTo, int dataType, int parentId);

        void processCheckCorrectRoute(String route, int unixTime);


        void getCountryChildAPI(int countryId, int id, int parentId, int type);

        void getDataByTypeControlSelect(String companyId, String nameField, int containFireStore);

        void getDataByTypeControlSelectConnectAccountProduct(String keyId, String nameField, int type);

        void getLayoutList();

        void getFormLayoutContactAndAccount(JsonObject jsonObject, int type, String keyEditing, String nameField);

        void getFieldDependancyAPI(int level);

        void getDetailDependancy(int dependancyId, int countryId);

        void getCountryAPI(int level);

        void addRecord(JsonObject jsonObject, String userId);

        void updateField(JsonObject jsonObject, String nameField);

        void asynchorizoned(JsonObject jsonObject);

        void getOwnerList(int id, String s, String userId);

        void callServiceGetDebtAndDebtLimitAccount(int id);

        void checkProductQuantityInStock();

        void calculateDueDate(Calendar calendar, HashMap<String, ColumnItem> list);

        void convertSingle(JsonObject jsonObject);

        void updateCustomTable(JsonObject jsonObject, String tablename);

        void calculateCustomFormula(FormlayoutCustomFormulaEntity entity, JsonObject jsonObject);

        void getUsageUnitList(ArrayList<Integer> listId, boolean getValueStr);

        void getProductQuantityInStock(JsonObject jsonObject, boolean needUpdateUI, int type);

        void getProductNameInCategory(int type);

        void searchProductByCategory(String text);

        /**
         * InfoCompanyDetailFragment calls this with the tax code from its arguments and fills its
         * list in onSuccessGetInfoCompanyDetail.
         */
        void getInfoCompanyDetail(String taxCode);

        void checkSetTitleUpdateAddress(String s, AddressMapDataEntity addressMapDataEntity);

        void checkProductByBasePrice(ArrayList<JsonObject> listModelApi);

        void checkOrderInQuantityFromService();

        void checkDebtLimitWhenCreateOrder(double mOrder, double value, double parseDouble);

        void searchSector(List<PickListItem> mDataSectors, String s);

        void searchInfoCompanyFromTaxCode(String taxCode);

        void getValueStatusInOpportunityPool(String currentValue, int isNumberInt, String pipeLineId);
    }
}
