/*
 * Plain holder of check-in and check-out options: a distance and an integer type for each side,
 * flags for synced location and required checkout, and a route address setting. It does no
 * validation, so each getter returns exactly what was last set or the field's starting value.
 */
package vn.com.cyretro.amiscrmmisajsc.model.product;

public class OptionValueCheckInRouting {
    private double CheckInDistance;
    private int CheckInType;
    private double CheckOutDistance;
    private int CheckOutType;
    private boolean IsUseSyncLocation;
    private boolean RequiedCheckout;
    /**
     * Starts at 1 rather than Java's default 0, so an instance whose setter is never called
     * reports 1 while every other field reads 0 or false.
     */
    private int RouteAddress = 1;

    public double getCheckInDistance() {
        return CheckInDistance;
    }

    public int getCheckInType() {
        return CheckInType;
    }

    public double getCheckOutDistance() {
        return CheckOutDistance;
    }

    public int getCheckOutType() {
        return CheckOutType;
    }

    public boolean getRequiedCheckout() {
        return RequiedCheckout;
    }

    public int getRouteAddress() {
        return RouteAddress;
    }

    public boolean isUseSyncLocation() {
        return IsUseSyncLocation;
    }

    public void setCheckInDistance(double checkInDistance) {
        CheckInDistance = checkInDistance;
    }

    public void setCheckInType(int checkInType) {
        CheckInType = checkInType;
    }

    public void setCheckOutDistance(double checkOutDistance) {
        CheckOutDistance = checkOutDistance;
    }

    public void setCheckOutType(int checkOutType) {
        CheckOutType = checkOutType;
    }

    public void setRequiedCheckout(boolean requiedCheckout) {
        RequiedCheckout = requiedCheckout;
    }

    public void setRouteAddress(int routeAddress) {
        RouteAddress = routeAddress;
    }

    public void setUseSyncLocation(boolean useSyncLocation) {
        IsUseSyncLocation = useSyncLocation;
    }
}
