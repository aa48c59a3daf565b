/*
 * Holds a routing list filter made of a selected date string and a follow status, which is
 * compared against NOT_VISITED and VISITED.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import android.content.Context;

import vn.com.cyretro.amiscrmmisajsc.R;

public class RoutingListFilterEntity {
    private String selectedDate;
    private int followStatus;
    public static final int NOT_VISITED = 0;
    public static final int VISITED = 1;

    public RoutingListFilterEntity(String selectedDate, int followStatus) {
        this.selectedDate = selectedDate;
        this.followStatus = followStatus;
    }

    /**
     * Only NOT_VISITED (0) gives the not-visited string. Any other value gives the visited one, so
     * a followStatus of 1 and an unexpected 5 both return routing_status_visited.
     */
    public String getTextFollowStatus(Context context) {
        if (followStatus == NOT_VISITED) {
            return context.getString(R.string.routing_status_not_visited);
        } else {
            return context.getString(R.string.routing_status_visited);
        }
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }
}
