package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * CALLBACK khi ImportFile thành công thì thực hiện reload lại dữ liệu ở List.
 */
public class CallBackImportSuccessEvent {
}
