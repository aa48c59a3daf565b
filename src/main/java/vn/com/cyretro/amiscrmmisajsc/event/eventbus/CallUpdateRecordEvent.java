package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/***
 * Bắn event mỗi khi update thành công module, để reload lại lịch sử thay đổi của task đó
 *
 *  */
public class CallUpdateRecordEvent {
    /**
     * Carries no data. The event type alone is the signal.
     */
    public CallUpdateRecordEvent() {}
}
