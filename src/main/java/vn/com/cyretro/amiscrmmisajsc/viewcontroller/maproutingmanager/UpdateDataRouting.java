/*
 * Wraps a single StatusBottomSheet in its own object; the status is set at construction and can be
 * replaced through the setter, and the class holds no other data or logic.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.maproutingmanager;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.StatusBottomSheet;

public class UpdateDataRouting {
    private StatusBottomSheet status;

    public UpdateDataRouting(StatusBottomSheet status) {
        this.status = status;
    }

    public StatusBottomSheet getStatus() {
        return status;
    }

    public void setStatus(StatusBottomSheet status) {
        this.status = status;
    }
}
