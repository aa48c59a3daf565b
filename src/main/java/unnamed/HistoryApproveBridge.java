package unnamed;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.HeaderSaleOrderDetail;

/**
 * Default bodies of the callbacks of {@link HeaderSaleOrderDetail.OnClickItem}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class HistoryApproveBridge {
    private HistoryApproveBridge() {
    }

    public static void onHistoryApprove(HeaderSaleOrderDetail.OnClickItem self) {
    }
}
