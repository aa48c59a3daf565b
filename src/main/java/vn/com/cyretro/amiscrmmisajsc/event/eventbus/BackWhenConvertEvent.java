package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Marker event with no fields. Only its type carries meaning to subscribers.
 */
public class BackWhenConvertEvent {

    /**
     * thông báo cho module ExtraDetailActivity kiểm tra xem tab hiện tại có phải là tab leads hay không
     * nhằm đóng form chuyển đổi lead như khi bấm nút back giống khi bấm phím back
     */

}
