package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.entities;

/**
 * The nearest routing visit that is not checked out yet, as parsed from the server. A new instance
 * has ID -1, which the check-in flow reads as "no such visit".
 */
public class R27Distance {
    private int ID = -1;
    private double Latitude;
    private double Longitude;

    public int getId() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }
}
