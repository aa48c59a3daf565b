package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product;

import android.widget.ImageView;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.SingleEmitter;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.enums.EDebtLimit;
import vn.com.cyretro.amiscrmmisajsc.model.ProductPricePolicyEntity;
import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ConfigItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.FieldOfProductObject;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductCheckEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.PromotionListDataEntity;
import vn.com.cyretro.amiscrmmisajsc.model.product.RecentPrice;
import vn.com.cyretro.amiscrmmisajsc.model.product.productinrelate.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.FormProductStyle;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ValidProductStyleResponse;

import unnamed.ProductInOpportunityCallbacks;

/**
 * Contract between the product list shown in an opportunity and its presenter.
 */
public interface IModuleProductInOpportunityContact {
    interface View extends BeginCallAPIAmisCRM {
        /**
         * M4: xử lý sau khi check giới hạn công nợ
         *
         * @param eDebtLimit          enum kiểm tra giới hạn công nợ
         * @param warningSaveAction   message hướng dẫn
         */
        default void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String warningSaveAction) {
            ProductInOpportunityCallbacks.onSaveDebtLimitWhenCreateOrder(this, eDebtLimit, warningSaveAction);
        }

        /**
         * M4: xử lý hiển thị thuần công thức tính toán theo field cho trước
         */
        default void onSuccessCalculateCustomFormula(int pos, ColumnItem mCurentColumn, double result, boolean isSelectKeyEnableColumn) {
            ProductInOpportunityCallbacks.onSuccessCalculateCustomFormula(this, pos, mCurentColumn, result, isSelectKeyEnableColumn);
        }

        /**
         * M2:xử lý lấy data form layout
         *
         * @param configItemList list item form
         */
        default void onSuccessFormLayout(List<ConfigItem> configItemList) {
            ProductInOpportunityCallbacks.onSuccessFormLayout(this, configItemList);
        }

        /**
         * M2:xử lý data danh sách sản phẩm liên cơ hội
         */
        default void onSuccessProductInOpportunity(List<DataItemProduct> data, boolean isLoadMore) {
            ProductInOpportunityCallbacks.onSuccessProductInOpportunity(this, data, isLoadMore);
        }

        /**
         * Receives the default usage unit for the current product.
         */
        default void onLoadCurrentUsageUnitDefault(UsageUnitEntity usageUnitItem) {
            ProductInOpportunityCallbacks.onLoadCurrentUsageUnitDefault(this, usageUnitItem);
        }

        /**
         * Receives the price policy rows found.
         */
        default void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> result) {
            ProductInOpportunityCallbacks.onSuccessGetPricePolicy(this, result);
        }

        /**
         * Receives the recent prices found.
         */
        default void onLoadListRecentPrice(List<RecentPrice> recentPrice) {
            ProductInOpportunityCallbacks.onLoadListRecentPrice(this, recentPrice);
        }

        /**
         * Called when a service call begins; paired with onCallServiceDone.
         */
        default void onBeginCallService() {
            ProductInOpportunityCallbacks.onBeginCallService(this);
        }

        /**
         * Called when a service call ends.
         */
        default void onCallServiceDone() {
            ProductInOpportunityCallbacks.onCallServiceDone(this);
        }

        /**
         * M4.Sản phẩm: Hiển thị hiển thị biểu tượng trong tab liên quan
         */
        default void onSuccessCheckDisplayAfterTax(boolean result) {
            ProductInOpportunityCallbacks.onSuccessCheckDisplayAfterTax(this, result);
        }

        /**
         * M4.Sản phẩm: xử lý trường hợp thay đổi giá bán
         */
        default void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity) {
            ProductInOpportunityCallbacks.onSuccessCheckProductByBasePrice(this, productCheckEntity);
        }

        /**
         * M4: xử lý trường hợp tính số lượng kho sau khi chon sp
         */
        default void onProductQuantityInStock(String[] ids, boolean isCheckMultiple) {
            ProductInOpportunityCallbacks.onProductQuantityInStock(this, ids, isCheckMultiple);
        }

        /**
         * isLoadDetail is passed through as given.
         */
        default void onStartCallServiceCheckProductByBasePrice(boolean isLoadDetail) {
            ProductInOpportunityCallbacks.onStartCallServiceCheckProductByBasePrice(this, isLoadDetail);
        }

        /**
         * M4.Sản phẩm: xử lý trường hợp  thay đổi giá bán
         */
        default void onAlwaysAllowSaveAction() {
            ProductInOpportunityCallbacks.onAlwaysAllowSaveAction(this);
        }

        /**
         * M4.Sản phẩm: xử lý trường hợp cấu hình giới hạn
         */
        default void onShowWarningSaveAction(boolean onSuccessSaveAction, int eventType) {
            ProductInOpportunityCallbacks.onShowWarningSaveAction(this, onSuccessSaveAction, eventType);
        }

        /**
         * M4.Sản phẩm: xử lý trường hợp lấy danh sách ĐVT theo loại SP
         */
        default void onSuccessGetUsageUnit(List<UsageUnitEntity> result) {
            ProductInOpportunityCallbacks.onSuccessGetUsageUnit(this, result);
        }

        /**
         * Receives product style text built in a StringBuilder.
         */
        default void onLoadTextProductStyle(StringBuilder stringBuilder) {
            ProductInOpportunityCallbacks.onLoadTextProductStyle(this, stringBuilder);
        }

        /**
         * M4.Sản phẩm: lưu danh sách KM tìm được cho ds SP đc chọn
         */
        default void onSuccessGetListPromotion(ArrayList<PromotionListDataEntity> result) {
            ProductInOpportunityCallbacks.onSuccessGetListPromotion(this, result);
        }
        /**
         * Call api check open product style return
         * @param isOpen
         */
        default void onSuccessCheckOpenProductStyle(boolean isOpen) {
            ProductInOpportunityCallbacks.onSuccessCheckOpenProductStyle(this, isOpen);
        }

        /**
         * Delivers product fields together with the ImageView and recent prices of the request.
         */
        default void onSuccessFieldOfProduct(List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, List<RecentPrice> listRecentPrice) {
            ProductInOpportunityCallbacks.onSuccessFieldOfProduct(this, listFieldProduct, currentImageView, listRecentPrice);
        }

        /**
         * Same shape as onSuccessFieldOfProduct, for a lookup by product ID.
         */
        default void onSuccessProductDetailById(List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, List<RecentPrice> listRecentPrice) {
            ProductInOpportunityCallbacks.onSuccessProductDetailById(this, listFieldProduct, currentImageView, listRecentPrice);
        }

        /**
         * The emitter must be completed here, with a value or an error, or the Single waiting on
         * it never finishes.
         */
        default void onSuccessGetRatio(SingleEmitter<Boolean> emitter, List<UsageUnitEntity> result) {
            ProductInOpportunityCallbacks.onSuccessGetRatio(this, emitter, result);
        }

        /**
         * Receives the detail of a single item as JSON.
         */
        default void onSuccessLoadDetailItem(JsonObject jsonObject) {
            ProductInOpportunityCallbacks.onSuccessLoadDetailItem(this, jsonObject);
        }

        default void onSuccessFormProductStyle(List<FormProductStyle> result) {
            ProductInOpportunityCallbacks.onSuccessFormProductStyle(this, result);
        }

        /**
         * Receives order promotions together with the total amount they were requested for.
         */
        default void onSuccessGetListOrderPromotion(List<PromotionListDataEntity> result, double totalAmount) {
            ProductInOpportunityCallbacks.onSuccessGetListOrderPromotion(this, result, totalAmount);
        }

        /**
         * Chọn KM tối ưu cho ds SP
         *
         * @param listData danh sách KM tìm đc
         */
        default void onProcessedListPromotion(List<PromotionEntity> listData) {
            ProductInOpportunityCallbacks.onProcessedListPromotion(this, listData);
        }

        /**
         * Receives product style details.
         */
        default void onSuccessProductStyleDetal(List<ProductStyleObject> result) {
            ProductInOpportunityCallbacks.onSuccessProductStyleDetal(this, result);
        }

        /**
         * Receives the result of the duplicate serial check.
         */
        default void onSuccessValidDupplicateSerialType(List<ValidProductStyleResponse> result) {
            ProductInOpportunityCallbacks.onSuccessValidDupplicateSerialType(this, result);
        }
    }

    /**
     * Requests whose results come back through View.
     */
    interface Presenter {

        /**
         * M4: xử lý check giới hạn công nợ
         *
         * @param totalAmount tổng số tiền trên đơn hàng trước đó
         */
        void checkDebtLimitWhenCreateOrder(double totalAmount);

        /**
         * M4:xử lý lấy data form layout
         *
         * @param formType loại form
         */
        void loadFormLayout(int formType);

        /**
         * M4:xử lý lấy list mặt hàng SP
         */
        void getProductInTabRelated(String nameFilter, int sortMode, List<JsonObject> mListData, boolean isLoadMore);

        /**
         * Tính giá trị công thức tùy chỉnh của cột tại vị trí cho trước
         */
        void calculateCustomFormula(int positionInView, ColumnItem mCurentColumn, JsonObject mCurrentItem);

        /**
         * isDefaultUsageUnit selects whether only the default unit is wanted.
         */
        void getUsageUnitList(ArrayList<Integer> itemValue, boolean isDefaultUsageUnit);

        void processInitCurrentUsageUnitDefault(ProductItem productItem, List<ColumnItem> listColumn);

        void checkProductByBasePrice();

        /**
         * M4: xử lý check bảng giá chính sách
         */
        void getPricePolicy(JsonObject item);

        /**
         * posotionItemProduct and pos are kept as separate positions.
         */
        void getFieldOfProduct(ImageView currentImageView, int productId, int posotionItemProduct, int pos);

        void callServiceGetRecentPrice(List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, int productId, int posotionItemProduct, int recentPrice);

        void getProductDetailById(int productId, List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, List<RecentPrice> listRecentPrice);

        void checkDisplayPriceAfterTax();

        void checkProductQuantityInStock();

        /**
         * M4: xử lý validate số lượng trong kho
         */
        void getProductQuantityInStock(JsonObject jsonObject, boolean isInImage, int type);

        /**
         * emitterCustom is handed on so its Single can be completed with the ratio result.
         */
        void getRatioByProduct(SingleEmitter<Boolean> emitterCustom, ArrayList<Integer> itemValue);

        /**
         * M4.Sản phẩm: lấy danh sách KM cho danh sách SP
         */
        void getPromotionList(String listProductIds, int sumQuantity, int customerId, JsonObject syncPromotionParam);

        /**
         * Call api check open product style
         */
        void checkOpenProductStyle(int productId);

        void getFormOfProductStyle(int productId);

        /**
         * Overload for a single product ID.
         */
        void getProductStyleDetail(int productId);

        /**
         * Overload taking IDs as strings, for several products at once.
         */
        void getProductStyleDetail(String productIds, String productStyleIds);

        /**
         * M4: lấy danh sách KM theo đơn hàng
         */
        void getOrderPromotionList(String listProductIds, double totalAmount, int customerId);

        /**
         * Called when the view goes away.
         */
        void onDetachView();

        /**
         * clone danh sách SP rq KM để lấy danh dách đi so sánh sp tặng
         *
         * @param listData danh sách KM tìm đc
         */
        void processCloneListProductAndChooseAnyProductPromotion(List<PromotionEntity> listData);

        void processLoadProductStyleText(List<ProductStyleObject> listProductStyle);

        /**
         * M4: kiểm tra trùng serial
         *
         * @param listSerial
         * @param primaryKey
         */
        void validateDuplicateSerialType(String listSerial, JsonObject primaryKey);

        /**
         * canLoadData is passed through as given.
         */
        void loadDetailForCheckUsePriceAfterTax(ProductItem productItem, boolean canLoadData);

    }

}
