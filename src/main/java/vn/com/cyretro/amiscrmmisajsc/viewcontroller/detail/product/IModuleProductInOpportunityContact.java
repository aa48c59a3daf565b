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
        void onSaveDebtLimitWhenCreateOrder(EDebtLimit eDebtLimit, String warningSaveAction);

        /**
         * M4: xử lý hiển thị thuần công thức tính toán theo field cho trước
         */
        void onSuccessCalculateCustomFormula(int pos, ColumnItem mCurentColumn, double result, boolean isSelectKeyEnableColumn);

        /**
         * M2:xử lý lấy data form layout
         *
         * @param configItemList list item form
         */
        void onSuccessFormLayout(List<ConfigItem> configItemList);

        /**
         * M2:xử lý data danh sách sản phẩm liên cơ hội
         */
        void onSuccessProductInOpportunity(List<DataItemProduct> data, boolean isLoadMore);

        /**
         * Receives the default usage unit for the current product.
         */
        void onLoadCurrentUsageUnitDefault(UsageUnitEntity usageUnitItem);

        /**
         * Receives the price policy rows found.
         */
        void onSuccessGetPricePolicy(ArrayList<ProductPricePolicyEntity> result);

        /**
         * Receives the recent prices found.
         */
        void onLoadListRecentPrice(List<RecentPrice> recentPrice);

        /**
         * Called when a service call begins; paired with onCallServiceDone.
         */
        void onBeginCallService();

        /**
         * Called when a service call ends.
         */
        void onCallServiceDone();

        /**
         * M4.Sản phẩm: Hiển thị hiển thị biểu tượng trong tab liên quan
         */
        void onSuccessCheckDisplayAfterTax(boolean result);

        /**
         * M4.Sản phẩm: xử lý trường hợp thay đổi giá bán
         */
        void onSuccessCheckProductByBasePrice(ProductCheckEntity productCheckEntity);

        /**
         * M4: xử lý trường hợp tính số lượng kho sau khi chon sp
         */
        void onProductQuantityInStock(String[] ids, boolean isCheckMultiple);

        /**
         * isLoadDetail is passed through as given.
         */
        void onStartCallServiceCheckProductByBasePrice(boolean isLoadDetail);

        /**
         * M4.Sản phẩm: xử lý trường hợp  thay đổi giá bán
         */
        void onAlwaysAllowSaveAction();

        /**
         * M4.Sản phẩm: xử lý trường hợp cấu hình giới hạn
         */
        void onShowWarningSaveAction(boolean onSuccessSaveAction, int eventType);

        /**
         * M4.Sản phẩm: xử lý trường hợp lấy danh sách ĐVT theo loại SP
         */
        void onSuccessGetUsageUnit(List<UsageUnitEntity> result);

        /**
         * Receives product style text built in a StringBuilder.
         */
        void onLoadTextProductStyle(StringBuilder stringBuilder);

        /**
         * M4.Sản phẩm: lưu danh sách KM tìm được cho ds SP đc chọn
         */
        void onSuccessGetListPromotion(ArrayList<PromotionListDataEntity> result);
        /**
         * Call api check open product style return
         * @param isOpen
         */
        void onSuccessCheckOpenProductStyle(boolean isOpen);

        /**
         * Delivers product fields together with the ImageView and recent prices of the request.
         */
        void onSuccessFieldOfProduct(List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, List<RecentPrice> listRecentPrice);

        /**
         * Same shape as onSuccessFieldOfProduct, for a lookup by product ID.
         */
        void onSuccessProductDetailById(List<FieldOfProductObject> listFieldProduct, ImageView currentImageView, List<RecentPrice> listRecentPrice);

        /**
         * The emitter must be completed here, with a value or an error, or the Single waiting on
         * it never finishes.
         */
        void onSuccessGetRatio(SingleEmitter<Boolean> emitter, List<UsageUnitEntity> result);

        /**
         * Receives the detail of a single item as JSON.
         */
        void onSuccessLoadDetailItem(JsonObject jsonObject);

        void onSuccessFormProductStyle(List<FormProductStyle> result);

        /**
         * Receives order promotions together with the total amount they were requested for.
         */
        void onSuccessGetListOrderPromotion(List<PromotionListDataEntity> result, double totalAmount);

        /**
         * Chọn KM tối ưu cho ds SP
         *
         * @param listData danh sách KM tìm đc
         */
        void onProcessedListPromotion(List<PromotionEntity> listData);

        /**
         * Receives product style details.
         */
        void onSuccessProductStyleDetal(List<ProductStyleObject> result);

        /**
         * Receives the result of the duplicate serial check.
         */
        void onSuccessValidDupplicateSerialType(List<ValidProductStyleResponse> result);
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
