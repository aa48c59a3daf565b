/*
 * Holds a notification count, a position that starts at 0, and an optional PushNotificationObject.
 * Neither constructor takes a position, so it stays 0 unless setPosition is called after
 * construction.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.notification.PushNotificationObject;

/**
 *  Tạo event
 *  params position được xét default là 0
 */
public class CallBackCountNotiEvent {

    private int countNoti;
    public int getCountNoti() {
        return countNoti;
    }

    public void setCountNoti(int countNoti) {
        this.countNoti = countNoti;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public PushNotificationObject getPushNotificationObject() {
        return pushNotificationObject;
    }

    public void setPushNotificationObject(PushNotificationObject pushNotificationObject) {
        this.pushNotificationObject = pushNotificationObject;
    }

    /**
     * This initializer runs before either constructor body, giving position its default of 0.
     */
    private int position=0;
    private PushNotificationObject pushNotificationObject;

    /**
     * Leaves pushNotificationObject null, so getPushNotificationObject returns null for events
     * built this way.
     */
    public CallBackCountNotiEvent(int countNoti) {
        this.countNoti = countNoti;
    }

    public CallBackCountNotiEvent(int countNoti, PushNotificationObject pushNotificationObject) {
        this.countNoti = countNoti;
        this.pushNotificationObject = pushNotificationObject;
    }

}
