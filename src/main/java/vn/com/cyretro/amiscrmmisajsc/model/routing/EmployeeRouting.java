/*
 * Carries one employee's state for a routing view: the ID, EmployeeID, EmployeeCode, names and
 * email, an organization unit name, an int Status and an int Battery, the Active and IsApproved
 * flags, a check-in date string, and a latitude and longitude pair. The getters and setters only
 * read and write fields, and nothing here validates, parses or converts a value.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class EmployeeRouting {
    private String Email;
    private String FullName;
    private String EmployeeID;
    private int Status;
    private int Battery;
    private boolean Active;
    private boolean IsApproved;
    private int ID;
    /**
     * Kept as a String that this class never parses, so its format is whatever the caller stored.
     */
    private String CheckINDate;
    private String OrganizationUnitName;
    /**
     * Primitive doubles default to 0.0, so an unset position can't be told apart from a real 0.0
     * coordinate, unlike the boxed Lat and Lng of RoutingHistoryEntity.
     */
    private double Latitude;
    private double Longitude;
    private String FirstName;
    private String EmployeeCode;

    public EmployeeRouting() {
    }

    public int getBattery() {
        return Battery;
    }

    public String getCheckINDate() {
        return CheckINDate;
    }

    public String getEmail() {
        return Email;
    }

    public String getEmployeeCode() {
        return EmployeeCode;
    }

    public String getEmployeeID() {
        return EmployeeID;
    }

    public String getFirstName() {
        return FirstName;
    }

    public String getFullName() {
        return FullName;
    }

    public int getID() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getOrganizationUnitName() {
        return OrganizationUnitName;
    }

    public int getStatus() {
        return Status;
    }

    public boolean isActive() {
        return Active;
    }

    public boolean isApproved() {
        return IsApproved;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    /**
     * The IsApproved field is reached through isApproved and setApproved, not through names that
     * carry the Is prefix.
     */
    public void setApproved(boolean approved) {
        IsApproved = approved;
    }

    public void setBattery(int battery) {
        Battery = battery;
    }

    public void setCheckINDate(String checkINDate) {
        CheckINDate = checkINDate;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setEmployeeCode(String employeeCode) {
        EmployeeCode = employeeCode;
    }

    public void setEmployeeID(String employeeID) {
        EmployeeID = employeeID;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setOrganizationUnitName(String organizationUnitName) {
        OrganizationUnitName = organizationUnitName;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
