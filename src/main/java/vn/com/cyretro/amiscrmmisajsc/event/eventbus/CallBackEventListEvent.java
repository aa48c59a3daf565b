package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * tạo sự kiện để trả về danh sách sự kiện khi làm tính năng ICS hoặc Ms
 */
public class CallBackEventListEvent {

    /**
     * Biến lưu trữ danh sách sự kiện vừa tạo
     */
    private List<ItemCommonObject> events = new ArrayList<>();

    /**
     * Replaces the empty default list with the caller's list, so events is null if null is passed.
     */
    public CallBackEventListEvent(List<ItemCommonObject> events) {
        this.events = events;
    }

    public List<ItemCommonObject> getEvents() {
        return events;
    }

    public void setEvents(List<ItemCommonObject> events) {
        this.events = events;
    }
}
