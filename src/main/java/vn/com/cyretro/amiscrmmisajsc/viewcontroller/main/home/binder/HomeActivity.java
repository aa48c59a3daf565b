/*
 * Holds four activity totals read from JSON by Gson, one per "Mission", "Call", "Schedule" and
 * "Routing" key, each defaulting to 0.0 so a missing key leaves its total at zero.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.binder;

import com.google.gson.annotations.SerializedName;

public class HomeActivity {

    /**
     * The totals are doubles, so a JSON count such as 12 is read as 12.0; HomeActivityBinder
     * rounds small totals back to whole numbers for display.
     */
    @SerializedName("Mission")
    private double mission = 0.0;
    @SerializedName("Call")
    private double call =0.0;
    @SerializedName("Schedule")
    private double schedule = 0.0;
    @SerializedName("Routing")
    private double routing = 0.0;

    public double getCall() {
        return call;
    }

    public double getMission() {
        return mission;
    }

    public double getRouting() {
        return routing;
    }

    public double getSchedule() {
        return schedule;
    }

    public void setCall(double call) {
        this.call = call;
    }

    public void setMission(double mission) {
        this.mission = mission;
    }

    public void setRouting(double routing) {
        this.routing = routing;
    }

    public void setSchedule(double schedule) {
        this.schedule = schedule;
    }
}
