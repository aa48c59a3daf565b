/*
 * Pairs an android.location.Location with an isMyLocation flag. Both fields are package-private
 * and mutable, and the Location is held by reference, so later changes to that object show through
 * getLocation.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import android.location.Location;

public class CallBackLocationEvent {
    Location location;

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean isMyLocation() {
        return isMyLocation;
    }

    public void setMyLocation(boolean myLocation) {
        isMyLocation = myLocation;
    }

    boolean isMyLocation;

    public CallBackLocationEvent(Location location, boolean isMyLocation) {
        this.location = location;
        this.isMyLocation = isMyLocation;
    }
}
