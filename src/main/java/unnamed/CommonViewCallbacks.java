/*
 * Static methods, one per callback of the common list view, each taking that view as self and then
 * the callback's parameters. Every body is empty and the class declares no fields. Nothing is
 * read, kept or shared between calls, so any order of calls gives the same result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.filter.ItemFilterCRMObject;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.DataItem;
import vn.com.cyretro.amiscrmmisajsc.model.report.OrganizationEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;

/**
 * Default bodies of the callbacks of {@link ICommonListContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class CommonViewCallbacks {
    /**
     * Private empty constructor, so the class is used only through its static methods.
     */
    private CommonViewCallbacks() {
    }

    public static void onAddStringeeCallingRecordSuccess(ICommonListContact.View self) {
    }

    public static void onAlwaysAllowSaveAction(ICommonListContact.View self) {
    }

    public static void onBeginCallService(ICommonListContact.View self) {
    }

    public static void onCallServiceDone(ICommonListContact.View self) {
    }

    /**
     * The ids array and the check flag are ignored, so null, empty or duplicate ids all give the
     * same result.
     */
    public static void onProductQuantityInStock(ICommonListContact.View self, String[] idsChecked, boolean check) {
    }

    public static void onSaveDebtLimitWhenCreateOrder(ICommonListContact.View self, EDebtLimit eDebtLimit, String accountName) {
    }

    public static void onShowWarningSaveAction(ICommonListContact.View self, boolean isShow, int indexSelected) {
    }

    /**
     * Takes seven arguments and reads none of them. moduleId may be any int, the lists and the
     * HashMap<?, ?> may hold any types or be null, and isLoadMore selects no different path.
     */
    public static void onSuccessCommonListData(ICommonListContact.View self, int moduleId, List<?> lstData, List<?> lstColumns, HashMap<?, ?> stageProbabilityHashMap, boolean isLoadMore, ItemFilterCRMObject itemFilterCRMObject) {
    }

    /**
     * positionRecycleView is not bounds-checked against lstRecord, so a position outside the list
     * has no effect here.
     */
    public static void onSuccessConvertInfo(ICommonListContact.View self, String moduleName, List<?> lstRecord, ItemCommonObject recordViewBack, int positionRecycleView, String idRecordSuccess) {
    }

    public static void onSuccessFavoriteGridLayout(ICommonListContact.View self) {
    }

    public static void onSuccessFormLayout(ICommonListContact.View self) {
    }

    public static void onSuccessFormLayoutDeailtConvert(ICommonListContact.View self, DataItem dataItem) {
    }

    public static void onSuccessGetOrganizationChildren(ICommonListContact.View self, String idOrganizationUnit) {
    }

    public static void onSuccessGetOrganizationUnit(ICommonListContact.View self, OrganizationEntity organizationEntities) {
    }

    public static void onSuccessGetStock(ICommonListContact.View self, ArrayList<?> arrayList) {
    }

    public static void onSuccessGetUserList(ICommonListContact.View self, List<?> lstUser, String keySearch) {
    }

    public static void onSuccessInsertFeedBack(ICommonListContact.View self) {
    }

    public static void onSuccessLoadDataFilter(ICommonListContact.View self, List<?> lstFilter) {
    }

    public static void onSuccessLoadPositionSectionIndex(ICommonListContact.View self, int positionSectionIndex) {
    }

    public static void onSuccessSaveOpportunityPoolInfo(ICommonListContact.View self) {
    }

    /**
     * The URL string is neither parsed nor requested, and isLoadMore is not inspected.
     */
    public static void onSuccessSearchList(ICommonListContact.View self, String urlRequest, List<?> lstData, boolean isLoadMore) {
    }

    /**
     * stockId is not matched against anything, so an empty or unknown id leads to the same empty
     * body.
     */
    public static void onSuccessSearchProductStock(ICommonListContact.View self, String stockId, List<?> lstProductBySearch, boolean isLoadMore) {
    }
}
