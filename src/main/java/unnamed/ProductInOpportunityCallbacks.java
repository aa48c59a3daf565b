/*
 * Static methods, one per callback of the product-in-opportunity view, each taking that view as
 * self and then the callback's parameters. Every body is empty and there are no fields. The
 * methods read none of their arguments, keep no state between calls, and may run in any order.
 */
package unnamed;

import android.widget.ImageView;
import com.google.gson.JsonObject;
import io.reactivex.rxjava3.core.SingleEmitter;
import java.util.ArrayList;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;

/**
 * Default bodies of the callbacks of {@link IModuleProductInOpportunityContact.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class ProductInOpportunityCallbacks {
    /**
     * Private constructor keeps the class from being instantiated; callers use the static methods
     * directly.
     */
    private ProductInOpportunityCallbacks() {
    }

    public static void onAlwaysAllowSaveAction(IModuleProductInOpportunityContact.View self) {
    }

    public static void onBeginCallService(IModuleProductInOpportunityContact.View self) {
    }

    public static void onCallServiceDone(IModuleProductInOpportunityContact.View self) {
    }

    public static void onLoadCurrentUsageUnitDefault(IModuleProductInOpportunityContact.View self, UsageUnitEntity usageUnitItem) {
    }

    public static void onLoadListRecentPrice(IModuleProductInOpportunityContact.View self, List<?> recentPrice) {
    }

    /**
     * Nothing is appended to the StringBuilder, so after the call its content is exactly what the
     * caller passed in.
     */
    public static void onLoadTextProductStyle(IModuleProductInOpportunityContact.View self, StringBuilder stringBuilder) {
    }

    public static void onProcessedListPromotion(IModuleProductInOpportunityContact.View self, List<?> listData) {
    }

    /**
     * Neither the ids array nor isCheckMultiple is read, so null, empty or repeated ids all lead
     * to the same result.
     */
    public static void onProductQuantityInStock(IModuleProductInOpportunityContact.View self, String[] ids, boolean isCheckMultiple) {
    }

    public static void onSaveDebtLimitWhenCreateOrder(IModuleProductInOpportunityContact.View self, EDebtLimit eDebtLimit, String warningSaveAction) {
    }

    public static void onShowWarningSaveAction(IModuleProductInOpportunityContact.View self, boolean onSuccessSaveAction, int eventType) {
    }

    public static void onStartCallServiceCheckProductByBasePrice(IModuleProductInOpportunityContact.View self, boolean isLoadDetail) {
    }

    /**
     * The computed double is not stored or rounded, so NaN or infinity pass without error, and pos
     * is not checked against any list.
     */
    public static void onSuccessCalculateCustomFormula(IModuleProductInOpportunityContact.View self, int pos, ColumnItem mCurentColumn, double result, boolean isSelectKeyEnableColumn) {
    }

    public static void onSuccessCheckDisplayAfterTax(IModuleProductInOpportunityContact.View self, boolean result) {
    }

    public static void onSuccessCheckOpenProductStyle(IModuleProductInOpportunityContact.View self, boolean isOpen) {
    }

    public static void onSuccessCheckProductByBasePrice(IModuleProductInOpportunityContact.View self, ProductCheckEntity productCheckEntity) {
    }

    /**
     * The ImageView is not loaded or changed, and neither the product-field list nor the
     * recent-price list is read.
     */
    public static void onSuccessFieldOfProduct(IModuleProductInOpportunityContact.View self, List<?> listFieldProduct, ImageView currentImageView, List<?> listRecentPrice) {
    }

    public static void onSuccessFormLayout(IModuleProductInOpportunityContact.View self, List<?> configItemList) {
    }

    public static void onSuccessFormProductStyle(IModuleProductInOpportunityContact.View self, List<?> result) {
    }

    /**
     * totalAmount is not compared with the promotion list, so a zero or negative total is accepted
     * like any other.
     */
    public static void onSuccessGetListOrderPromotion(IModuleProductInOpportunityContact.View self, List<?> result, double totalAmount) {
    }

    public static void onSuccessGetListPromotion(IModuleProductInOpportunityContact.View self, ArrayList<?> result) {
    }

    public static void onSuccessGetPricePolicy(IModuleProductInOpportunityContact.View self, ArrayList<?> result) {
    }

    /**
     * The SingleEmitter is neither completed nor failed here, so a Single waiting on it gets no
     * value or error from this call.
     */
    public static void onSuccessGetRatio(IModuleProductInOpportunityContact.View self, SingleEmitter<?> emitter, List<?> result) {
    }

    public static void onSuccessGetUsageUnit(IModuleProductInOpportunityContact.View self, List<?> result) {
    }

    public static void onSuccessLoadDetailItem(IModuleProductInOpportunityContact.View self, JsonObject jsonObject) {
    }

    public static void onSuccessProductDetailById(IModuleProductInOpportunityContact.View self, List<?> listFieldProduct, ImageView currentImageView, List<?> listRecentPrice) {
    }

    /**
     * isLoadMore is not inspected, so first and later pages reach the same empty body.
     */
    public static void onSuccessProductInOpportunity(IModuleProductInOpportunityContact.View self, List<?> data, boolean isLoadMore) {
    }

    public static void onSuccessProductStyleDetal(IModuleProductInOpportunityContact.View self, List<?> result) {
    }

    /**
     * The result list is not examined for duplicate serials, so an empty or null list ends the
     * same way.
     */
    public static void onSuccessValidDupplicateSerialType(IModuleProductInOpportunityContact.View self, List<?> result) {
    }
}
