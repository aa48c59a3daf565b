package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Class thong bao add contact thanh cong
 */
public class IsAddContactSuccess {

    /**
     * Carries no data. Receiving the event is itself the notice.
     */
    public IsAddContactSuccess() {
    }

}
