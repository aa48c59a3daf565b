package unnamed;

import android.widget.ImageView;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.IModuleProductInOpportunityContact;

/**
 * Default bodies of {@link IModuleProductInOpportunityContact.View},
 * under the names some callers use; each hands on to {@link ProductInOpportunityCallbacks}.
 */
public final class ProductViewBridge {
    private ProductViewBridge() {
    }

    public static void onLoadCurrentUsageUnitDefault(IModuleProductInOpportunityContact.View self, UsageUnitEntity usageUnitItem) {
        ProductInOpportunityCallbacks.onLoadCurrentUsageUnitDefault(self, usageUnitItem);
    }

    public static void onLoadListRecentPrice(IModuleProductInOpportunityContact.View self, List<?> recentPrice) {
        ProductInOpportunityCallbacks.onLoadListRecentPrice(self, recentPrice);
    }

    public static void onLoadTextProductStyle(IModuleProductInOpportunityContact.View self, StringBuilder stringBuilder) {
        ProductInOpportunityCallbacks.onLoadTextProductStyle(self, stringBuilder);
    }

    public static void onProcessedListPromotion(IModuleProductInOpportunityContact.View self, List<?> listData) {
        ProductInOpportunityCallbacks.onProcessedListPromotion(self, listData);
    }

    public static void onStartCallServiceCheckProductByBasePrice(IModuleProductInOpportunityContact.View self, boolean isLoadDetail) {
        ProductInOpportunityCallbacks.onStartCallServiceCheckProductByBasePrice(self, isLoadDetail);
    }

    public static void onSuccessCheckDisplayAfterTax(IModuleProductInOpportunityContact.View self, boolean result) {
        ProductInOpportunityCallbacks.onSuccessCheckDisplayAfterTax(self, result);
    }

    public static void onSuccessCheckOpenProductStyle(IModuleProductInOpportunityContact.View self, boolean isOpen) {
        ProductInOpportunityCallbacks.onSuccessCheckOpenProductStyle(self, isOpen);
    }

    public static void onSuccessFieldOfProduct(IModuleProductInOpportunityContact.View self, List<?> listFieldProduct, ImageView currentImageView, List<?> listRecentPrice) {
        ProductInOpportunityCallbacks.onSuccessFieldOfProduct(self, listFieldProduct, currentImageView, listRecentPrice);
    }

    public static void onSuccessFormProductStyle(IModuleProductInOpportunityContact.View self, List<?> result) {
        ProductInOpportunityCallbacks.onSuccessFormProductStyle(self, result);
    }

    public static void onSuccessProductDetailById(IModuleProductInOpportunityContact.View self, List<?> listFieldProduct, ImageView currentImageView, List<?> listRecentPrice) {
        ProductInOpportunityCallbacks.onSuccessProductDetailById(self, listFieldProduct, currentImageView, listRecentPrice);
    }

    public static void onSuccessProductStyleDetal(IModuleProductInOpportunityContact.View self, List<?> result) {
        ProductInOpportunityCallbacks.onSuccessProductStyleDetal(self, result);
    }

    public static void onSuccessValidDupplicateSerialType(IModuleProductInOpportunityContact.View self, List<?> result) {
        ProductInOpportunityCallbacks.onSuccessValidDupplicateSerialType(self, result);
    }
}
