/*
 * Wraps a MenuDetailObject list set only by the constructor. With no setter the reference is
 * fixed, though the caller can still change the list's contents.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

/**
 *  Tạo event
 */
public class CallBackOtherFragmentEvent {
    private List<MenuDetailObject> menuDetailObjects ;

    public CallBackOtherFragmentEvent(List<MenuDetailObject> menuDetailObjects) {
        this.menuDetailObjects = menuDetailObjects;
    }

    public List<MenuDetailObject> getMenuDetailObjects() {
        return menuDetailObjects;
    }


}
