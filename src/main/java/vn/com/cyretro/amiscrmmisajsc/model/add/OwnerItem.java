/*
 * Holds one person record as it arrives in JSON, with Gson matching each annotated field to its
 * capitalized key, such as "FullName" or "RoleID", rather than to the Java field name. Every field
 * has a plain getter and setter with no checks or conversions, so values pass through exactly as
 * parsed or as set. Dates and most identifiers stay as text, and one loosely typed field accepts
 * any JSON shape. One extra flag carries no annotation and sits beside the parsed data.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

public class OwnerItem {
    @SerializedName("AsyncID")
    private String asyncID;
    @SerializedName("CreatedBy")
    private String createdBy;
    /**
     * CreatedDate and ModifiedDate stay raw strings that Gson does not parse, so comparing or
     * formatting them means parsing the text first.
     */
    @SerializedName("CreatedDate")
    private String createdDate;
    /**
     * A primitive int: a missing key leaves 0, and a JSON null also leaves 0 because Gson skips
     * null values for primitive fields.
     */
    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("Email")
    private String email;
    @SerializedName("EmployeeCode")
    private String employeeCode;
    @SerializedName("EmployeeID")
    private String employeeID;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("FullName")
    private String fullName;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON value: true becomes a Boolean,
     * 1 becomes the Double 1.0, "1" stays a String, and a JSON object becomes a map. Callers must
     * check the type before casting.
     */
    @SerializedName("IsApproved")
    private Object isApproved;
    @SerializedName("LastName")
    private String lastName;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("OfficeEmail")
    private String officeEmail;
    @SerializedName("OfficeTel")
    private String officeTel;
    @SerializedName("OrganizationUnitID")
    private String organizationUnitID;
    @SerializedName("OtherEmail")
    private String otherEmail;
    @SerializedName("OtherMobile")
    private String otherMobile;
    /**
     * RoleID, RoleName, UnitID and OrganizationUnitName use capitalized Java names, but the
     * annotation alone sets the JSON key, so renaming these fields would not change the wire
     * format.
     */
    @SerializedName("RoleID")
    private String RoleID;
    @SerializedName("RoleName")
    private String RoleName;
    @SerializedName("UnitID")
    private int UnitID;
    /**
     * A numeric ID, separate from the text EmployeeID. Like the other int fields, it reads as 0
     * when the key is missing.
     */
    @SerializedName("ID")
    private int iD;
    /**
     * A missing Active key reads as false, so it cannot be told apart from an explicit false.
     */
    @SerializedName("Active")
    private boolean active;
    @SerializedName("OrganizationUnitName")
    private String OrganizationUnitName;
    private boolean idSelected;

    public String getAsyncID() {
        return asyncID;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public String getEmployeeCode() {
        return employeeCode;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Returns whatever Gson produced, possibly null, with no cast applied.
     */
    public Object getIsApproved() {
        return isApproved;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getOfficeEmail() {
        return officeEmail;
    }

    public String getOfficeTel() {
        return officeTel;
    }

    public String getOrganizationUnitID() {
        return organizationUnitID;
    }

    public String getOrganizationUnitName() {
        return OrganizationUnitName;
    }

    public String getOtherEmail() {
        return otherEmail;
    }

    public String getOtherMobile() {
        return otherMobile;
    }

    public String getRoleID() {
        return RoleID;
    }

    public String getRoleName() {
        return RoleName;
    }

    public int getUnitID() {
        return UnitID;
    }

    public int getiD() {
        return iD;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Only setIdSelected changes this flag, and no other method in the class reads it.
     */
    public boolean isIdSelected() {
        return idSelected;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setAsyncID(String asyncID) {
        this.asyncID = asyncID;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIdSelected(boolean idSelected) {
        this.idSelected = idSelected;
    }

    public void setIsApproved(Object isApproved) {
        this.isApproved = isApproved;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setOfficeEmail(String officeEmail) {
        this.officeEmail = officeEmail;
    }

    public void setOfficeTel(String officeTel) {
        this.officeTel = officeTel;
    }

    public void setOrganizationUnitID(String organizationUnitID) {
        this.organizationUnitID = organizationUnitID;
    }

    /**
     * Assigns without this. because the parameter differs from the field only in its capital O.
     * setRoleID, setRoleName and setUnitID follow the same pattern.
     */
    public void setOrganizationUnitName(String organizationUnitName) {
        OrganizationUnitName = organizationUnitName;
    }

    public void setOtherEmail(String otherEmail) {
        this.otherEmail = otherEmail;
    }

    public void setOtherMobile(String otherMobile) {
        this.otherMobile = otherMobile;
    }

    public void setRoleID(String roleID) {
        RoleID = roleID;
    }

    public void setRoleName(String roleName) {
        RoleName = roleName;
    }

    public void setUnitID(int unitID) {
        UnitID = unitID;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
