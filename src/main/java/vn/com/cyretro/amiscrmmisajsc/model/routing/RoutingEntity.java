/*
 * Represents one routing entry, filled through setters, by Gson, or from a RoutingHistoryEntity
 * through the mapping constructor. That constructor copies the history's fields and turns its int
 * battery status into a String. It takes the display name from the contact text, or failing that
 * from the last dash-separated piece of the activity name or mission name, and it stops at the
 * first exception. The object is Cloneable and Serializable, and listCommons lets one entry hold a
 * list of further entries.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class RoutingEntity implements Cloneable, Serializable {

    /**
     * Address is set only by setAddress; the mapping constructor fills RouteAddress instead.
     */
    private String Address;
    private String StartDate;
    private long OwnerID;
    private String EndDate;
    private String ModifiedDate;
    /**
     * ID stays 0 after the mapping constructor, which puts the history's ID into ActivityID.
     */
    private int ID;
    private String CycleIDText;
    private String Code;
    private int CycleID;
    /**
     * Holds nested entries of the same type and stays null until setListCommons runs, since
     * neither constructor sets it.
     */
    private ArrayList<RoutingEntity> listCommons;

    /**
     * Gson reads and writes this field under the JSON key IsCorrectRoute rather than under its
     * field name.
     */
    @SerializedName("IsCorrectRoute")
    private boolean isCorrectRoute = false;
    private int ActivityID;
    private String CheckInTime;
    private String CheckOutTime;
    private int WorkDuration;
    private boolean IsOpen;
    private double Distance;
    private String BatteryStatus;
    private String RouteAddress;
    private double Latitude;
    private double Longitude;
    private String LayoutCode;
    private int EntityID;
    private String Name;
    private String Description;

    /**
     * Hàm khởi tạo, không tham số
     */
    public RoutingEntity() {
    }

    /**
     * Hàm khởi tạo, nhận dữ liệu để map vào item
     *
     * @param routingHistoryEntity
     */
    public RoutingEntity(RoutingHistoryEntity routingHistoryEntity) {
        // Any exception, including one caused by a null argument, ends the mapping at that step.
        // Fields already assigned keep their values, the rest keep their defaults, the exception
        // goes to MISACommon.handleException, and the constructor still returns an object.
        try {
            this.ActivityID = routingHistoryEntity.getID();
            this.CheckInTime = routingHistoryEntity.getCheckInTime();
            this.CheckOutTime = routingHistoryEntity.getCheckOutTime();
            this.WorkDuration = routingHistoryEntity.getWorkDuration();
            this.IsOpen = routingHistoryEntity.isOpen();
            this.Distance = routingHistoryEntity.getDistance();
            // The int becomes its decimal text, so a status of 85 is stored as "85".
            this.BatteryStatus = String.valueOf(routingHistoryEntity.getBatteryStatus());
            this.RouteAddress = routingHistoryEntity.getRouteAddress();
            // getLat and getLng return boxed Double. A null one leaves its own field at its
            // default.
            if (routingHistoryEntity.getLat() != null) {
                // Unboxing a null Double would throw NullPointerException and send control to the
                // catch, which skips every field after this one.
                this.Latitude = routingHistoryEntity.getLat();
            }
            if (routingHistoryEntity.getLng() != null) {
                this.Longitude = routingHistoryEntity.getLng();
            }
            // The contact's layout and ID become this entry's LayoutCode and EntityID.
            this.LayoutCode = routingHistoryEntity.getContactIDLayout();
            this.EntityID = routingHistoryEntity.getContactID();

            this.Name = routingHistoryEntity.getContactIDText();

            // The fallback runs only when MISACommon.isNullOrEmpty(Name) holds for the contact
            // text; otherwise the contact text stays as the name.
            if (MISACommon.isNullOrEmpty(Name)) {
                if (!MISACommon.isNullOrEmpty(routingHistoryEntity.getActivityName())) {
                    // Takes the text after the last dash and trims it. "Visit - Store A" splits
                    // into "Visit " and " Store A" and yields "Store A", while a name with no dash
                    // is kept whole but trimmed.
                    this.Name = routingHistoryEntity.getActivityName().split("-")[routingHistoryEntity.getActivityName().split("-").length - 1].trim();
                } else if (!MISACommon.isNullOrEmpty(routingHistoryEntity.getMissionName())) {
                    // MissionName is tried only when the same check finds ActivityName null or
                    // empty; if both fail, Name keeps the contact text.
                    this.Name = routingHistoryEntity.getMissionName().split("-")[routingHistoryEntity.getMissionName().split("-").length - 1].trim();
                }
            }
            this.isCorrectRoute = routingHistoryEntity.isCorrectRoute();
            this.Description = routingHistoryEntity.getDescription();
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow copy, so the clone shares listCommons and its entries with
        // the original. Because the class implements Cloneable, CloneNotSupportedException is not
        // thrown here.
        return super.clone();
    }

    public int getActivityID() {
        return ActivityID;
    }

    public String getAddress() {
        return Address;
    }

    public String getBatteryStatus() {
        return BatteryStatus;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public String getCode() {
        return Code;
    }

    public int getCycleID() {
        return CycleID;
    }

    public String getCycleIDText() {
        return CycleIDText;
    }

    public String getDescription() {
        return Description;
    }

    public double getDistance() {
        return Distance;
    }

    public String getEndDate() {
        return EndDate;
    }

    public int getEntityID() {
        return EntityID;
    }

    public int getID() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getLayoutCode() {
        return LayoutCode;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<RoutingEntity> getListCommons() {
        return listCommons;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public String getName() {
        return Name;
    }

    public long getOwnerID() {
        return OwnerID;
    }

    public String getRouteAddress() {
        return RouteAddress;
    }

    /**
     * The three shipping fields are declared at the end of the class and set only by their
     * setters; neither constructor touches them.
     */
    public String getShippingAddress() {
        return ShippingAddress;
    }

    public double getShippingLat() {
        return ShippingLat;
    }

    public double getShippingLong() {
        return ShippingLong;
    }

    public String getStartDate() {
        return StartDate;
    }

    public int getWorkDuration() {
        return WorkDuration;
    }

    public boolean isCorrectRoute() {
        return isCorrectRoute;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setActivityID(int activityID) {
        ActivityID = activityID;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setBatteryStatus(String batteryStatus) {
        BatteryStatus = batteryStatus;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCorrectRoute(boolean correctRoute) {
        isCorrectRoute = correctRoute;
    }

    public void setCycleID(int cycleID) {
        CycleID = cycleID;
    }

    public void setCycleIDText(String cycleIDText) {
        CycleIDText = cycleIDText;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setEntityID(int entityID) {
        EntityID = entityID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLayoutCode(String layoutCode) {
        LayoutCode = layoutCode;
    }

    public void setListCommons(ArrayList<RoutingEntity> listCommons) {
        this.listCommons = listCommons;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public void setOwnerID(long ownerID) {
        OwnerID = ownerID;
    }

    public void setRouteAddress(String routeAddress) {
        RouteAddress = routeAddress;
    }

    public void setShippingAddress(String shippingAddress) {
        ShippingAddress = shippingAddress;
    }

    public void setShippingLat(double shippingLat) {
        ShippingLat = shippingLat;
    }

    public void setShippingLong(double shippingLong) {
        ShippingLong = shippingLong;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setWorkDuration(int workDuration) {
        WorkDuration = workDuration;
    }

    private double ShippingLong;
    private String ShippingAddress;
    private double ShippingLat;

}
