package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * Signal event with no fields. Nothing is passed with it.
 */
public class ReloadRoutingList {

    /**
     *  event call trong setting khi view routingList change.
     */
}
