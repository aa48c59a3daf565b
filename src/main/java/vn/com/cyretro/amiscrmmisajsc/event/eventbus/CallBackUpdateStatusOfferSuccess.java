package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Signal event with no fields. Subscribers react to its type alone.
 */
public class CallBackUpdateStatusOfferSuccess {

    public CallBackUpdateStatusOfferSuccess() {
    }

    /**
     * Khi call API update status offer thành công tại màn hỉnh chi tiết product thì call reload API getproduct lại
     */
}
