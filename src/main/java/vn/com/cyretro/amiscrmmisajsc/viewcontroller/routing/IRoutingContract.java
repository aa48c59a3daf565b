package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.UsageUnitEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.DataItemProduct;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingHistoryEntity;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImage;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingImageType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

import unnamed.SuccessCallbackHelper;

/**
 * MVP contract for the routing screens. The Presenter starts requests, and the View receives their
 * results through the success callbacks.
 */
public interface IRoutingContract {
    interface View {
        /**
         * Xử lý hiển thị sau khi lấy được danh sách
         *
         * @param listEntity danh sách routing
         * @param isRefresh  có phải refresh không
         * @param maxPages   Số trang tối đa
         */
        default void successGetListRouting(List<RoutingEntity> listEntity, boolean isRefresh, int maxPages) {
            SuccessCallbackHelper.successGetListRouting(this, listEntity, isRefresh, maxPages);
        }

        /**
         * Xử lý hiển thị sau khi lấy được danh lịch sử
         *
         * @param list list data
         */
        default void successGetRoutingHistory(ArrayList<RoutingHistoryEntity> list) {
            SuccessCallbackHelper.successGetRoutingHistory(this, list);
        }

        /**
         * Danh sách hình ảnh, thành công.
         */
        default void onSuccessGetListImage(List<RoutingImage> listImages) {
            SuccessCallbackHelper.onSuccessGetListImage(this, listImages);
        }

        /**
         * Danh sách loại hình ảnh, thành công.
         */
        default void onSuccessGetListImageType(ArrayList<RoutingImageType> data) {
            SuccessCallbackHelper.onSuccessGetListImageType(this, data);
        }

        /**
         * Receives the products found for a getProduct request.
         */
        default void successGetProduct(List<DataItemProduct> data) {
            SuccessCallbackHelper.successGetProduct(this, data);
        }

        default void successAddProduct() {
            SuccessCallbackHelper.successAddProduct(this);
        }

        default void onSuccessGetUsageUnit(ArrayList<UsageUnitEntity> data) {
            SuccessCallbackHelper.onSuccessGetUsageUnit(this, data);
        }
        /**
         * Load dữ liệu chi tiết thành công
         *
         * @param data  JObject dữ liệu
         */
        default void successGetRoutingDetail(JsonObject data) {
            SuccessCallbackHelper.successGetRoutingDetail(this, data);
        }

        /**
         * Xử lý check in hoặc checkout thành công
         * @param isCheckIn: Có phải checkin không
         * @param checkType: Kiểu checkin
         * @param isEdtLocation  Có edit vị trí trước khi checkin ko
         */
        default void checkInOrCheckOutDone(boolean isCheckIn, int checkType,boolean isEdtLocation) {
            SuccessCallbackHelper.checkInOrCheckOutDone(this, isCheckIn, checkType, isEdtLocation);
        }
        /**
         * Get data checkin
         * @param isChecked  Có edit vị trí trước khi checkin ko
         * @param distance  khoảng cách đến điểm routing
         */
        default void successGetCheckInType(boolean isChecked,double distance) {
            SuccessCallbackHelper.successGetCheckInType(this, isChecked, distance);
        }
        /**
         * Get data checkout
         * @param isChecked  Có edit vị trí trước khi checkout ko
         * @param distance  khoảng cách đến điểm routing
         */
        default void successGetCheckOutType(boolean isChecked,double distance) {
            SuccessCallbackHelper.successGetCheckOutType(this, isChecked, distance);
        }

        /**
         * Receives the distance data for the nearest routing that is not checked out. The boolean
         * overload below reports only a flag.
         */
        default void onSuccessGetNearestRoutingUnCheckout(R27Distance r27Distance) {
            SuccessCallbackHelper.onSuccessGetNearestRoutingUnCheckout(this, r27Distance);
        }

        default void successGetNearestRoutingUnCheckout(boolean isChecked) {
            SuccessCallbackHelper.successGetNearestRoutingUnCheckout(this, isChecked);
        }

        default void successUpdateOpenStatus() {
            SuccessCallbackHelper.successUpdateOpenStatus(this);
        }
        /**
         * Đã có form layout
         */
        default void successGetFormLayout() {
            SuccessCallbackHelper.successGetFormLayout(this);
        }


        default void successCheckRequireCheckout(boolean isChecked) {
            SuccessCallbackHelper.successCheckRequireCheckout(this, isChecked);
        }


    }

    interface Presenter {


        /**
         * Both identifiers are passed as strings. The result arrives in successGetRoutingDetail.
         */
        void getRoutingDetail(String routingMasterID, String routingDate);

        /**
         * listSelected holds the products already chosen on the screen.
         */
        void getProduct(String keyword, int pageSize, List<JsonObject> listSelected);

        void addEditStock(ArrayList<JsonObject> arrEntity);

        void getListImageType();

        void getListImage(String attachmentID);

        void getUsageUnitList(ArrayList<Integer> lstUsageUnitID);

        /**
         * The result arrives in successGetListRouting together with the maximum page count.
         * refresh tells it whether the list is being reloaded.
         */
        void getListRouting(int large, String routingDate, String sortField, int pageSize, boolean refresh, int status);

        void getRoutingHistory(RoutingEntity model);

        /**
         * x and y are the position used for the check-in, and distance is the distance to the
         * routing point.
         */
        void checkIn(RoutingEntity routingEntity, double distance, int checkIn ,double x , double y, String description);

        void checkOut(JsonObject routingEntity);

        void getCheckInType();

        void getCheckOutType();

        void updateLocation(JsonObject jsonObject);

        /**
         * isShowLoading decides whether a loading indicator is shown while the request runs.
         */
        void getNearestRoutingUnCheckout(boolean isShowLoading);

        void updateOpenStatus(JsonObject itemData);

        void loadFormLayout();

        void updateDescription(JsonObject routingEntity);

        void processCheckCorrectRoute(String control, int entity);

        void checkRequireCheckout();

    }
}
