/*
 * Declares one callback, passPick, that hands the listener a list of pick-list items.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;

public interface ICallBackPickSelected {
    void passPick(List<PickListItem> pickListItems);
}
