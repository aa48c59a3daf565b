/*
 * Static methods, one per callback of the add-record view, each taking that view as its first
 * argument self and then the callback's own parameters. None of them reads self or any other
 * argument, and the class has no fields. Calls therefore share no state, can be made in any order
 * and any number of times, and return at once on any input, null included.
 */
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
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class AddRecordViewBridge {
    /**
     * Private and empty so no instance can be made from outside; the methods are reached only
     * statically through the class name.
     */
    private AddRecordViewBridge() {
    }

    public static void onAlwaysAllowSaveAction(IAddRecord.View self) {
    }

    public static void onAsynchorizonedSuccess(IAddRecord.View self) {
    }

    public static void onBeginCallService(IAddRecord.View self) {
    }

    public static void onCallServiceDone(IAddRecord.View self) {
    }

    /**
     * The AccountDebt is neither read nor kept, so a null or half-filled debt object gives the
     * same result as a complete one.
     */
    public static void onGetServiceGetDebtAndDebtLimitAccount(IAddRecord.View self, AccountDebt accountDebt) {
    }

    /**
     * Neither the product name array nor the flag is read, so a null array, an empty one and true
     * for isProductNotEnough all end the same way.
     */
    public static void onProductQuantityInStock(IAddRecord.View self, String[] listProductName, boolean isProductNotEnough) {
    }

    /**
     * Every EDebtLimit constant, and null, leads to the same empty body, and the number string is
     * not parsed.
     */
    public static void onSaveDebtLimitWhenCreateOrder(IAddRecord.View self, EDebtLimit eDebtLimit, String number) {
    }

    public static void onShowWarningSaveAction(IAddRecord.View self, boolean isShowWarning, int typeId) {
    }

    public static void onSuccessAddRecord(IAddRecord.View self, JsonObject dataEntity) {
    }

    /**
     * The wildcard List<?> accepts a list of any element type. As in the other list callbacks
     * here, the list is not iterated, changed or stored, so the caller keeps sole use of it.
     */
    public static void onSuccessAllCountry(IAddRecord.View self, List<?> countryList) {
    }

    public static void onSuccessCalculateCustomFormula(IAddRecord.View self, FormlayoutCustomFormulaEntity dataEntity, String newValue) {
    }

    public static void onSuccessCheckProductByBasePrice(IAddRecord.View self, ProductCheckEntity entity) {
    }

    public static void onSuccessConvert(IAddRecord.View self, JsonObject jsonObject) {
    }

    public static void onSuccessDataByTypeControlSelect(IAddRecord.View self, List<?> dataItem) {
    }

    public static void onSuccessDataByTypeControlSelectConnectAccount(IAddRecord.View self, List<?> dataItem) {
    }

    public static void onSuccessDetailDependancyLocation(IAddRecord.View self, String parentId, List<?> allCountry) {
    }

    public static void onSuccessDetailDependancyReason(IAddRecord.View self, List<?> dataItem) {
    }

    public static void onSuccessFieldDependancy(IAddRecord.View self, List<?> dataItem) {
    }

    public static void onSuccessFieldNameMappingConvert(IAddRecord.View self, List<?> listMapping) {
    }

    public static void onSuccessFormLayoutContactAndAccount(IAddRecord.View self, JsonObject jsonObject, ResponeFormLayoutContactAndAccount data) {
    }

    public static void onSuccessFormLayoutList(IAddRecord.View self, List<?> dataItem) {
    }

    /**
     * Any countryCode, zero or negative included, passes through unchecked, and the JsonObject,
     * accountId and response list are left untouched.
     */
    public static void onSuccessGetContactOfAccount(IAddRecord.View self, JsonObject jsonObject, String accountId, int countryCode, List<?> dataResponse) {
    }

    public static void onSuccessGetInfoCompanyDetail(IAddRecord.View self, InfoCompanyObject dataInfo) {
    }

    public static void onSuccessGetInfoCompanyFromTaxCode(IAddRecord.View self, List<?> listCompanies, String taxCode) {
    }

    public static void onSuccessGetValueStatusInOppPool(IAddRecord.View self, List<?> listBottomSheet) {
    }

    public static void onSuccessOwnerList(IAddRecord.View self, List<?> dataItems) {
    }

    public static void onSuccessProductCategory(IAddRecord.View self, List<?> listCommodity) {
    }

    public static void onSuccessSearchProductCategory(IAddRecord.View self, List<?> listSearchProductCategory) {
    }

    public static void onSuccessSearchSector(IAddRecord.View self, List<?> data) {
    }

    public static void onSuccessUpdateCustomTable(IAddRecord.View self) {
    }

    /**
     * Neither part of the android.util.Pair is read, so a Pair holding nulls is accepted like any
     * other.
     */
    public static void onUpdateDataDueDate(IAddRecord.View self, Pair<?, ?> dueDate) {
    }

    public static void onUpdateTitleCheckboxUpdateAddress(IAddRecord.View self, String title) {
    }
}
