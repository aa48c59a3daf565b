/*
 * Declares one callback that delivers a list of menu detail objects.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;

public interface ICallBackListMenuDetailObject {
    void CallBack(List<MenuDetailObject> list);
}
