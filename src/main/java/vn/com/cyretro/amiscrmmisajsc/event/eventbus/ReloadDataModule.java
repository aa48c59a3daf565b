package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Has no fields. The type alone triggers the reload.
 */
public class ReloadDataModule {

    /**
     * event để call lại API module khi chuyển đổi loại bản ghi ở báo giá hoặc khi duyệt báo giá
     * thì cần view chuyển sang mode xem chi tiết
     */
}
