package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Carries no data. Receiving it is the whole signal.
 */
public class OpenSaleOrderEvent {
    public OpenSaleOrderEvent() {
    }

    //a mở màn phiếu bán hàng thì click vào modul hàng hóa thì mở màn hình báo giá bên product
    //màn hình báo giá bên product cập nhật số lượng thời sang màn hình phiếu bán hàng đồng thời mở màn hình phiếu bán hàng bên saleorder
    //xử lí bus để pop về lần lượt
}
