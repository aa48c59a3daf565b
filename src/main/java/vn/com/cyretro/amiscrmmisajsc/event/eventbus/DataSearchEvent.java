package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

/**
 * EventBus data search tìm kiếm
 */

public class DataSearchEvent {
}
