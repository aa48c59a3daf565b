/*
 * Describes one user offered for assignment, filled by Gson from JSON whose keys are mostly
 * capitalised. All fields but isChoose carry a @SerializedName key. isChoose is a boolean read and
 * written through isChoose and setChoose. The other members are getters and setters with no
 * validation.
 */
package vn.com.cyretro.amiscrmmisajsc.model.commonlist;

import com.google.gson.annotations.SerializedName;

public class AssignUserObject {
    @SerializedName("Email")
    private String email;
    @SerializedName("EmployeeCode")
    private String employeeCode;
    @SerializedName("EmployeeID")
    private String employeeID;
    @SerializedName("FullName")
    private String fullName;
    /**
     * The lower-case keys id and text sit beside capitalised ones such as FullName and Mobile.
     * Every annotation must match the server's spelling exactly.
     */
    @SerializedName("id")
    private int id;
    /**
     * With no annotation, Gson fills this only from a key spelled isChoose; otherwise it stays
     * false until setChoose is called.
     */
    private boolean isChoose;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("OfficeEmail")
    private String officeEmail;
    /**
     * organizationUnitID, roleID and cRMEmployeeID are ints, so an absent or null value becomes 0.
     * A value that is not a number makes Gson reject the whole object.
     */
    @SerializedName("OrganizationUnitID")
    private int organizationUnitID;
    @SerializedName("OrganizationUnitName")
    private String organizationUnitName;
    /**
     * Unlike Data, where RoleID is a String, here the role id is an int.
     */
    @SerializedName("RoleID")
    private int roleID;
    @SerializedName("RoleName")
    private String roleName;
    @SerializedName("text")
    private String text;
    /**
     * The accessors for this field and cRMEmployeeID are getmISACode and getcRMEmployeeID, with a
     * lower-case letter after get and set.
     */
    @SerializedName("MISACode")
    private String mISACode;
    @SerializedName("CRMEmployeeID")
    private int cRMEmployeeID;
    /**
     * Filled from the Active key and false when that key is absent.
     */
    @SerializedName("Active")
    private boolean active;


    public String getEmail() {
        return this.email;
    }

    public String getEmployeeCode() {
        return this.employeeCode;
    }

    public String getEmployeeID() {
        return this.employeeID;
    }


    public String getFullName() {
        return this.fullName;
    }

    public int getId() {
        return this.id;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getOfficeEmail() {
        return this.officeEmail;
    }

    public int getOrganizationUnitID() {
        return this.organizationUnitID;
    }

    public String getOrganizationUnitName() {
        return this.organizationUnitName;
    }

    public int getRoleID() {
        return this.roleID;
    }

    public String getRoleName() {
        return this.roleName;
    }

    public String getText() {
        return this.text;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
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


    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getmISACode() {
        return mISACode;
    }

    public void setmISACode(String mISACode) {
        this.mISACode = mISACode;
    }

    public int getcRMEmployeeID() {
        return cRMEmployeeID;
    }

    public void setcRMEmployeeID(int cRMEmployeeID) {
        this.cRMEmployeeID = cRMEmployeeID;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
