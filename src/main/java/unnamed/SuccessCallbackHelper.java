/*
 * Static empty handlers for the routing view's callbacks. Each takes the view first, so an
 * implementation can forward the calls it ignores. Nothing is stored, so no call order matters.
 */
package unnamed;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.IRoutingContract;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities.R27Distance;

/**
 * Default bodies of the callbacks of {@link IRoutingContract.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class SuccessCallbackHelper {
    /**
     * Private, so no instance is ever created.
     */
    private SuccessCallbackHelper() {
    }

    /**
     * None of the flags is read, so check-in and check-out completions end up the same here.
     */
    public static void checkInOrCheckOutDone(IRoutingContract.View self, boolean isCheckIn, int checkType, boolean isEdtLocation) {
    }

    public static void onSuccessGetListImage(IRoutingContract.View self, List<?> listImages) {
    }

    public static void onSuccessGetListImageType(IRoutingContract.View self, ArrayList<?> data) {
    }

    public static void onSuccessGetNearestRoutingUnCheckout(IRoutingContract.View self, R27Distance r27Distance) {
    }

    public static void onSuccessGetUsageUnit(IRoutingContract.View self, ArrayList<?> data) {
    }

    public static void successAddProduct(IRoutingContract.View self) {
    }

    public static void successCheckRequireCheckout(IRoutingContract.View self, boolean isChecked) {
    }

    /**
     * distance is ignored, so neither its unit nor a negative or NaN value matters.
     */
    public static void successGetCheckInType(IRoutingContract.View self, boolean isChecked, double distance) {
    }

    public static void successGetCheckOutType(IRoutingContract.View self, boolean isChecked, double distance) {
    }

    public static void successGetFormLayout(IRoutingContract.View self) {
    }

    /**
     * isRefresh and maxPages are not used, so a refresh neither clears nor pages any list.
     */
    public static void successGetListRouting(IRoutingContract.View self, List<?> listEntity, boolean isRefresh, int maxPages) {
    }

    public static void successGetNearestRoutingUnCheckout(IRoutingContract.View self, boolean isChecked) {
    }

    public static void successGetProduct(IRoutingContract.View self, List<?> data) {
    }

    /**
     * A null JsonObject is accepted, since the body never reads it.
     */
    public static void successGetRoutingDetail(IRoutingContract.View self, JsonObject data) {
    }

    public static void successGetRoutingHistory(IRoutingContract.View self, ArrayList<?> list) {
    }

    public static void successUpdateOpenStatus(IRoutingContract.View self) {
    }
}
