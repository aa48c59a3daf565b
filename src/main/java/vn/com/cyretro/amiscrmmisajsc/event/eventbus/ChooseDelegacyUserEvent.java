/*
 * Holds one OwnerItem, set by the constructor and replaceable through setUser, and stores null
 * without a check.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.add.OwnerItem;

public class ChooseDelegacyUserEvent {

    private OwnerItem user;

    public ChooseDelegacyUserEvent(OwnerItem user) {
        this.user = user;
    }

    public OwnerItem getUser() {
        return user;
    }

    public void setUser(OwnerItem user) {
        this.user = user;
    }
}
