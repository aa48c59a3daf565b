/*
 * Holds one routing history record as Gson maps it from JSON, using the field names as keys under
 * Gson's default naming, with IsCorrectRoute and Long renamed through @SerializedName.
 * RoutingEntity's mapping constructor reads part of it: the ID, the check-in and check-out times,
 * work duration, open flag, distance, battery status and route address. It also reads Lat and Lng,
 * the contact ID, text and layout, the activity and mission names, the correct-route flag and the
 * description. The remaining fields are carried only through their getters and setters, and clone
 * gives a shallow copy.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoutingHistoryEntity implements Cloneable, Serializable {
    /**
     * When the contact text is null or empty, RoutingEntity uses the last dash-separated piece of
     * this name as its display name.
     */
    private String ActivityName;
    private String CheckInAddress;
    private String CheckInTime;
    private String CheckOutTime;
    private String CheckinPlace;
    /**
     * An int here but a String in RoutingEntity, which stores String.valueOf of it.
     */
    private int BatteryStatus;
    /**
     * Becomes RoutingEntity.EntityID, while ContactIDText is first taken as that entity's Name.
     */
    private int ContactID;
    private String ContactIDText;
    private String ContactIDLayout;
    private double Distance;
    private int WorkDuration;
    /**
     * Gson uses the JSON key IsCorrectRoute for this field, and an absent key leaves it false.
     */
    @SerializedName("IsCorrectRoute")
    private boolean isCorrectRoute = false;
    private boolean IsOpen;
    /**
     * RoutingEntity copies this ID into its ActivityID, not into its own ID.
     */
    private int ID;
    private String RouteAddress;
    private String OrganizationUnitIDText;
    /**
     * A String here, while RoutingEntity keeps a long OwnerID that its mapping constructor does
     * not fill from this field.
     */
    private String OwnerID;
    private String Description;
    /**
     * RoutingEntity's mapping constructor never reads CheckInAddress, CheckinPlace,
     * OrganizationUnitIDText, EventCheckinComment or EventCheckinTime.
     */
    private String EventCheckinComment;
    private String EventCheckinTime;

    /**
     * Apart from MissionName, none of the fields from ActivityCategory to ModuleType feed
     * RoutingEntity; they are reached only through their accessors.
     */
    private String ActivityCategory;
    private String OwnerIDText;
    private String RelatedToID;
    private String RelatedToIDText;
    private String RelatedUsersID;
    private int FormLayoutID;
    private String FormLayoutIDText;
    private int OrganizationUnitID;
    private String RelatedUsersIDText;
    /**
     * RoutingEntity uses this for its name only when both the contact text and ActivityName are
     * null or empty, again taking the last dash-separated piece.
     */
    private String MissionName;
    private String DueDate;
    private String StartTime;
    private String EndTime;
    private String RelatedToIDLayout;
    private String MissionTypeIDText;
    private boolean IsDeleted;
    private String MissionTypeID;
    private int ModuleType;

    /**
     * Gson reads this from the JSON key Long. Because it is a boxed Double, it stays null when the
     * key is absent or null, which RoutingEntity checks before unboxing.
     */
    @SerializedName("Long")
    private Double Lng;
    /**
     * Same boxed type as Lng, so a missing value is null rather than 0.0.
     */
    private Double Lat;

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getCheckInAddress() {
        return CheckInAddress;
    }

    public void setCheckInAddress(String checkInAddress) {
        CheckInAddress = checkInAddress;
    }

    public String getCheckInTime() {
        return CheckInTime;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return CheckOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        CheckOutTime = checkOutTime;
    }

    public String getCheckinPlace() {
        return CheckinPlace;
    }

    public void setCheckinPlace(String checkinPlace) {
        CheckinPlace = checkinPlace;
    }

    public int getBatteryStatus() {
        return BatteryStatus;
    }

    public void setBatteryStatus(int batteryStatus) {
        BatteryStatus = batteryStatus;
    }

    public int getContactID() {
        return ContactID;
    }

    public void setContactID(int contactID) {
        ContactID = contactID;
    }

    public String getContactIDText() {
        return ContactIDText;
    }

    public void setContactIDText(String contactIDText) {
        ContactIDText = contactIDText;
    }

    public double getDistance() {
        return Distance;
    }

    public void setDistance(double distance) {
        Distance = distance;
    }

    public int getWorkDuration() {
        return WorkDuration;
    }

    public void setWorkDuration(int workDuration) {
        WorkDuration = workDuration;
    }

    public boolean isCorrectRoute() {
        return isCorrectRoute;
    }

    public void setCorrectRoute(boolean correctRoute) {
        isCorrectRoute = correctRoute;
    }

    public boolean isOpen() {
        return IsOpen;
    }

    public void setOpen(boolean open) {
        IsOpen = open;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getOrganizationUnitIDText() {
        return OrganizationUnitIDText;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        OrganizationUnitIDText = organizationUnitIDText;
    }

    public String getOwnerID() {
        return OwnerID;
    }

    public void setOwnerID(String ownerID) {
        OwnerID = ownerID;
    }

    public String getContactIDLayout() {
        return ContactIDLayout;
    }

    public void setContactIDLayout(String contactIDLayout) {
        ContactIDLayout = contactIDLayout;
    }

    /**
     * Can return null, so a caller that assigns the result to a double must check it first.
     */
    public Double getLng() {
        return Lng;
    }

    public void setLng(Double lng) {
        Lng = lng;
    }

    public Double getLat() {
        return Lat;
    }

    public void setLat(Double lat) {
        Lat = lat;
    }

    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone gives a shallow copy, so strings and the boxed Lat and Lng are shared
        // references. Because those types are immutable, reassigning a field of the clone does not
        // alter the original.
        return super.clone();
    }

    public String getRouteAddress() {
        return RouteAddress;
    }

    public void setRouteAddress(String routeAddress) {
        RouteAddress = routeAddress;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getEventCheckinComment() {
        return EventCheckinComment;
    }

    public void setEventCheckinComment(String eventCheckinComment) {
        EventCheckinComment = eventCheckinComment;
    }

    public String getEventCheckinTime() {
        return EventCheckinTime;
    }

    public void setEventCheckinTime(String eventCheckinTime) {
        this.EventCheckinTime = eventCheckinTime;
    }

    public String getActivityCategory() {
        return ActivityCategory;
    }

    public void setActivityCategory(String activityCategory) {
        ActivityCategory = activityCategory;
    }

    public String getOwnerIDText() {
        return OwnerIDText;
    }

    public void setOwnerIDText(String ownerIDText) {
        OwnerIDText = ownerIDText;
    }

    public String getRelatedToID() {
        return RelatedToID;
    }

    public void setRelatedToID(String relatedToID) {
        RelatedToID = relatedToID;
    }

    public String getRelatedToIDText() {
        return RelatedToIDText;
    }

    public void setRelatedToIDText(String relatedToIDText) {
        RelatedToIDText = relatedToIDText;
    }

    public String getRelatedUsersID() {
        return RelatedUsersID;
    }

    public void setRelatedUsersID(String relatedUsersID) {
        RelatedUsersID = relatedUsersID;
    }

    public int getFormLayoutID() {
        return FormLayoutID;
    }

    public void setFormLayoutID(int formLayoutID) {
        FormLayoutID = formLayoutID;
    }

    public String getFormLayoutIDText() {
        return FormLayoutIDText;
    }

    public void setFormLayoutIDText(String formLayoutIDText) {
        FormLayoutIDText = formLayoutIDText;
    }

    public int getOrganizationUnitID() {
        return OrganizationUnitID;
    }

    public void setOrganizationUnitID(int organizationUnitID) {
        OrganizationUnitID = organizationUnitID;
    }

    public String getRelatedUsersIDText() {
        return RelatedUsersIDText;
    }

    public void setRelatedUsersIDText(String relatedUsersIDText) {
        RelatedUsersIDText = relatedUsersIDText;
    }

    public String getMissionName() {
        return MissionName;
    }

    public void setMissionName(String missionName) {
        MissionName = missionName;
    }

    public String getDueDate() {
        return DueDate;
    }

    public void setDueDate(String dueDate) {
        DueDate = dueDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getRelatedToIDLayout() {
        return RelatedToIDLayout;
    }

    public void setRelatedToIDLayout(String relatedToIDLayout) {
        RelatedToIDLayout = relatedToIDLayout;
    }

    public String getMissionTypeIDText() {
        return MissionTypeIDText;
    }

    public void setMissionTypeIDText(String missionTypeIDText) {
        MissionTypeIDText = missionTypeIDText;
    }

    /**
     * Boolean accessors drop the Is prefix of their fields, as isDeleted and setDeleted do for
     * IsDeleted. Gson maps fields directly, so renaming these methods does not change the JSON.
     */
    public boolean isDeleted() {
        return IsDeleted;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public String getMissionTypeID() {
        return MissionTypeID;
    }

    public void setMissionTypeID(String missionTypeID) {
        MissionTypeID = missionTypeID;
    }

    public int getModuleType() {
        return ModuleType;
    }

    public void setModuleType(int moduleType) {
        ModuleType = moduleType;
    }
}
