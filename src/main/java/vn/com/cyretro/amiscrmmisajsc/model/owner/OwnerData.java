/*
 * Carries one owner record that Gson reads from the Data part of an owner reply, keyed by the
 * SerializedName names: names, contact addresses, employee codes, organization unit and audit
 * fields. Every member is a plain getter or setter with no checks, so values reach callers exactly
 * as parsed. Dates arrive as raw strings and are not parsed here, and the nested ListRelated
 * object has no fields, so its JSON content is not kept.
 */
package vn.com.cyretro.amiscrmmisajsc.model.owner;

import com.google.gson.annotations.SerializedName;

/**
 * class dữ liệu người sở hữu trả về
 */
public class OwnerData{
    @SerializedName("Active")
    private boolean active;
    @SerializedName("AsyncID")
    private String asyncID;
    @SerializedName("CreatedBy")
    private String createdBy;
    /**
     * Kept as the raw JSON string; any date parsing or formatting is left to the caller, and a
     * missing key leaves null.
     */
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("DeviceType")
    private int deviceType;
    @SerializedName("Email")
    private String email;
    @SerializedName("EmployeeCode")
    private String employeeCode;
    /**
     * A string, unlike the numeric iD below, so the two identifiers are not interchangeable and
     * need separate handling when matching owners.
     */
    @SerializedName("EmployeeID")
    private String employeeID;
    @SerializedName("FirstName")
    private String firstName;
    /**
     * Sent separately from firstName and lastName; nothing here builds it from them, so the three
     * hold whatever the server sent.
     */
    @SerializedName("FullName")
    private String fullName;
    /**
     * Primitive int, so an absent ID key reads as 0 rather than null, and callers cannot tell a
     * missing value from a real 0.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("IsApproved")
    private boolean isApproved;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("IsGenerate")
    private boolean isGenerate;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    @SerializedName("LastName")
    private String lastName;
    /**
     * Fully qualified type from this same package; ListRelated declares no fields, so whatever the
     * JSON holds under this key is not kept.
     */
    @SerializedName("ListRelated")
    private vn.com.cyretro.amiscrmmisajsc.model.owner.ListRelated listRelated;
    /**
     * Primitive int like the other numeric fields, so it defaults to 0 when the key is missing.
     */
    @SerializedName("MISAEntityState")
    private int mISAEntityState;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    /**
     * A separate address from email; both may be set, and neither setter checks its format.
     */
    @SerializedName("OfficeEmail")
    private String officeEmail;
    /**
     * Paired with organizationUnitName; the two are set independently, and no setter keeps them in
     * step.
     */
    @SerializedName("OrganizationUnitID")
    private int organizationUnitID;
    @SerializedName("OrganizationUnitName")
    private String organizationUnitName;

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

    public int getID() {
        return iD;
    }

    public String getLastName() {
        return lastName;
    }

    public vn.com.cyretro.amiscrmmisajsc.model.owner.ListRelated getListRelated() {
        return listRelated;
    }

    public int getMISAEntityState() {
        return mISAEntityState;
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

    public int getOrganizationUnitID() {
        return organizationUnitID;
    }

    public String getOrganizationUnitName() {
        return organizationUnitName;
    }

    /**
     * Boolean getters follow the is-plus-field pattern, so fields that already start with "is"
     * give names such as isIsApproved.
     */
    public boolean isActive() {
        return active;
    }

    public boolean isIsApproved() {
        return isApproved;
    }

    public boolean isIsDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isIsGenerate() {
        return isGenerate;
    }

    public boolean isIsGetDetail() {
        return isGetDetail;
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

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setIsApproved(boolean isApproved) {
        this.isApproved = isApproved;
    }

    public void setIsDeletePermanently(boolean isDeletePermanently) {
        this.isDeletePermanently = isDeletePermanently;
    }

    public void setIsGenerate(boolean isGenerate) {
        this.isGenerate = isGenerate;
    }

    public void setIsGetDetail(boolean isGetDetail) {
        this.isGetDetail = isGetDetail;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Stores the reference as given, without copying, so later changes to that object show through
     * this record.
     */
    public void setListRelated(vn.com.cyretro.amiscrmmisajsc.model.owner.ListRelated listRelated) {
        this.listRelated = listRelated;
    }

    public void setMISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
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

    public void setOrganizationUnitID(int organizationUnitID) {
        this.organizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitName(String organizationUnitName) {
        this.organizationUnitName = organizationUnitName;
    }
}
