package unnamed;

import android.util.Pair;
import com.google.gson.JsonObject;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.AccountDebt;
import vn.com.cyretro.amiscrmmisajsc.model.FormlayoutCustomFormulaEntity;
import vn.com.cyretro.amiscrmmisajsc.model.add.InfoCompanyObject;
import vn.com.cyretro.amiscrmmisajsc.model.add.ResponeFormLayoutContactAndAccount;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;

/**
 * Default bodies of the callbacks of {@link IAddRecord.View}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class AddRecordViewBridge {
    private AddRecordViewBridge() {
    }

    public static void onAlwaysAllowSaveAction(IAddRecord.View self) {
    }

    public static void alwaysAllowSaveAction(IAddRecord.View self) {
        onAlwaysAllowSaveAction(self);
    }

    public static void onAsynchorizonedSuccess(IAddRecord.View self) {
    }

    public static void asynchorizonedSuccess(IAddRecord.View self) {
        onAsynchorizonedSuccess(self);
    }

    public static void onBeginCallService(IAddRecord.View self) {
    }

    public static void beginCallService(IAddRecord.View self) {
        onBeginCallService(self);
    }

    public static void onCallServiceDone(IAddRecord.View self) {
    }

    public static void callServiceDone(IAddRecord.View self) {
        onCallServiceDone(self);
    }

    public static void onGetServiceGetDebtAndDebtLimitAccount(IAddRecord.View self, AccountDebt accountDebt) {
    }

    public static void getServiceGetDebtAndDebtLimitAccount(IAddRecord.View self, AccountDebt accountDebt) {
        onGetServiceGetDebtAndDebtLimitAccount(self, accountDebt);
    }

    public static void onProductQuantityInStock(IAddRecord.View self, String[] listProductName, boolean isProductNotEnough) {
    }

    public static void productQuantityInStock(IAddRecord.View self, String[] listProductName, boolean isProductNotEnough) {
        onProductQuantityInStock(self, listProductName, isProductNotEnough);
    }

    public static void onSaveDebtLimitWhenCreateOrder(IAddRecord.View self, EDebtLimit eDebtLimit, String number) {
    }

    public static void saveDebtLimitWhenCreateOrder(IAddRecord.View self, EDebtLimit eDebtLimit, String number) {
        onSaveDebtLimitWhenCreateOrder(self, eDebtLimit, number);
    }

    public static void onShowWarningSaveAction(IAddRecord.View self, boolean isShowWarning, int typeId) {
    }

    public static void showWarningSaveAction(IAddRecord.View self, boolean isShowWarning, int typeId) {
        onShowWarningSaveAction(self, isShowWarning, typeId);
    }

    public static void onSuccessAddRecord(IAddRecord.View self, JsonObject dataEntity) {
    }

    public static void successAddRecord(IAddRecord.View self, JsonObject dataEntity) {
        onSuccessAddRecord(self, dataEntity);
    }

    public static void onSuccessAllCountry(IAddRecord.View self, List<?> countryList) {
    }

    public static void successAllCountry(IAddRecord.View self, List<?> countryList) {
        onSuccessAllCountry(self, countryList);
    }

    public static void onSuccessCalculateCustomFormula(IAddRecord.View self, FormlayoutCustomFormulaEntity dataEntity, String newValue) {
    }

    public static void successCalculateCustomFormula(IAddRecord.View self, FormlayoutCustomFormulaEntity dataEntity, String newValue) {
        onSuccessCalculateCustomFormula(self, dataEntity, newValue);
    }

    public static void onSuccessCheckProductByBasePrice(IAddRecord.View self, ProductCheckEntity entity) {
    }

    public static void successCheckProductByBasePrice(IAddRecord.View self, ProductCheckEntity entity) {
        onSuccessCheckProductByBasePrice(self, entity);
    }

    public static void onSuccessConvert(IAddRecord.View self, JsonObject jsonObject) {
    }

    public static void successConvert(IAddRecord.View self, JsonObject jsonObject) {
        onSuccessConvert(self, jsonObject);
    }

    public static void onSuccessDataByTypeControlSelect(IAddRecord.View self, List<?> dataItem) {
    }

    public static void successDataByTypeControlSelect(IAddRecord.View self, List<?> dataItem) {
        onSuccessDataByTypeControlSelect(self, dataItem);
    }

    public static void onSuccessDataByTypeControlSelectConnectAccount(IAddRecord.View self, List<?> dataItem) {
    }

    public static void successDataByTypeControlSelectConnectAccount(IAddRecord.View self, List<?> dataItem) {
        onSuccessDataByTypeControlSelectConnectAccount(self, dataItem);
    }

    public static void onSuccessDetailDependancyLocation(IAddRecord.View self, String parentId, List<?> allCountry) {
    }

    public static void successDetailDependancyLocation(IAddRecord.View self, String parentId, List<?> allCountry) {
        onSuccessDetailDependancyLocation(self, parentId, allCountry);
    }

    public static void onSuccessDetailDependancyReason(IAddRecord.View self, List<?> dataItem) {
    }

    public static void successDetailDependancyReason(IAddRecord.View self, List<?> dataItem) {
        onSuccessDetailDependancyReason(self, dataItem);
    }

    public static void onSuccessFieldDependancy(IAddRecord.View self, List<?> dataItem) {
    }

    public static void successFieldDependancy(IAddRecord.View self, List<?> dataItem) {
        onSuccessFieldDependancy(self, dataItem);
    }

    public static void onSuccessFieldNameMappingConvert(IAddRecord.View self, List<?> listMapping) {
    }

    public static void successFieldNameMappingConvert(IAddRecord.View self, List<?> listMapping) {
        onSuccessFieldNameMappingConvert(self, listMapping);
    }

    public static void onSuccessFormLayoutContactAndAccount(IAddRecord.View self, JsonObject jsonObject, ResponeFormLayoutContactAndAccount data) {
    }

    public static void successFormLayoutContactAndAccount(IAddRecord.View self, JsonObject jsonObject, ResponeFormLayoutContactAndAccount data) {
        onSuccessFormLayoutContactAndAccount(self, jsonObject, data);
    }

    public static void onSuccessFormLayoutList(IAddRecord.View self, List<?> dataItem) {
    }

    public static void successFormLayoutList(IAddRecord.View self, List<?> dataItem) {
        onSuccessFormLayoutList(self, dataItem);
    }

    public static void onSuccessGetContactOfAccount(IAddRecord.View self, JsonObject jsonObject, String accountId, int countryCode, List<?> dataResponse) {
    }

    public static void successGetContactOfAccount(IAddRecord.View self, JsonObject jsonObject, String accountId, int countryCode, List<?> dataResponse) {
        onSuccessGetContactOfAccount(self, jsonObject, accountId, countryCode, dataResponse);
    }

    public static void onSuccessGetInfoCompanyDetail(IAddRecord.View self, InfoCompanyObject dataInfo) {
    }

    public static void successGetInfoCompanyDetail(IAddRecord.View self, InfoCompanyObject dataInfo) {
        onSuccessGetInfoCompanyDetail(self, dataInfo);
    }

    public static void onSuccessGetInfoCompanyFromTaxCode(IAddRecord.View self, List<?> listCompanies, String taxCode) {
    }

    public static void successGetInfoCompanyFromTaxCode(IAddRecord.View self, List<?> listCompanies, String taxCode) {
        onSuccessGetInfoCompanyFromTaxCode(self, listCompanies, taxCode);
    }

    public static void onSuccessGetValueStatusInOppPool(IAddRecord.View self, List<?> listBottomSheet) {
    }

    public static void successGetValueStatusInOppPool(IAddRecord.View self, List<?> listBottomSheet) {
        onSuccessGetValueStatusInOppPool(self, listBottomSheet);
    }

    public static void onSuccessOwnerList(IAddRecord.View self, List<?> dataItems) {
    }

    public static void successOwnerList(IAddRecord.View self, List<?> dataItems) {
        onSuccessOwnerList(self, dataItems);
    }

    public static void onSuccessProductCategory(IAddRecord.View self, List<?> listCommodity) {
    }

    public static void successProductCategory(IAddRecord.View self, List<?> listCommodity) {
        onSuccessProductCategory(self, listCommodity);
    }

    public static void onSuccessSearchProductCategory(IAddRecord.View self, List<?> listSearchProductCategory) {
    }

    public static void successSearchProductCategory(IAddRecord.View self, List<?> listSearchProductCategory) {
        onSuccessSearchProductCategory(self, listSearchProductCategory);
    }

    public static void onSuccessSearchSector(IAddRecord.View self, List<?> data) {
    }

    public static void successSearchSector(IAddRecord.View self, List<?> data) {
        onSuccessSearchSector(self, data);
    }

    public static void onSuccessUpdateCustomTable(IAddRecord.View self) {
    }

    public static void successUpdateCustomTable(IAddRecord.View self) {
        onSuccessUpdateCustomTable(self);
    }

    public static void onUpdateDataDueDate(IAddRecord.View self, Pair<?, ?> dueDate) {
    }

    public static void updateDataDueDate(IAddRecord.View self, Pair<?, ?> dueDate) {
        onUpdateDataDueDate(self, dueDate);
    }

    public static void onUpdateTitleCheckboxUpdateAddress(IAddRecord.View self, String title) {
    }

    public static void updateTitleCheckboxUpdateAddress(IAddRecord.View self, String title) {
        onUpdateTitleCheckboxUpdateAddress(self, title);
    }
}
