/*
 * Models one staff entry of a report, decoded by Gson: revenue, full name, an employee ID string,
 * and the branch and organization unit, each given both as a numeric ID and as display text.
 */
package vn.com.cyretro.amiscrmmisajsc.model.report;

import com.google.gson.annotations.SerializedName;

public class ExcellentStaffObject {
    /**
     * A double, so amounts with fractions survive decoding; a missing Revenue key leaves 0.0.
     */
    @SerializedName("Revenue")
    private double revenue;
    @SerializedName("BranchIDText")
    private String branchIDText;
    @SerializedName("FullName")
    private String fullName;
    /**
     * Numeric unit ID; its readable name arrives separately in OrganizationUnitIDText, and nothing
     * here checks that the two agree.
     */
    @SerializedName("OrganizationUnitID")
    private int organizationUnitID;
    /**
     * Unlike the other IDs this one is a String, so it holds the value exactly as sent,
     * non-numeric codes included.
     */
    @SerializedName("EmployeeID")
    private String employeeID;
    @SerializedName("OrganizationUnitIDText")
    private String organizationUnitIDText;
    /**
     * Paired with BranchIDText in the same way the organization unit ID is paired with its text.
     */
    @SerializedName("BranchID")
    private int branchID;
    @SerializedName("ID")
    private int iD;

    public int getBranchID() {
        return branchID;
    }

    public String getBranchIDText() {
        return branchIDText;
    }

    public String getEmployeeID() {
        return employeeID;
    }

    public String getFullName() {
        return fullName;
    }

    public int getOrganizationUnitID() {
        return organizationUnitID;
    }

    public String getOrganizationUnitIDText() {
        return organizationUnitIDText;
    }

    public double getRevenue() {
        return revenue;
    }

    public int getiD() {
        return iD;
    }

    public void setBranchID(int branchID) {
        this.branchID = branchID;
    }

    public void setBranchIDText(String branchIDText) {
        this.branchIDText = branchIDText;
    }

    public void setEmployeeID(String employeeID) {
        this.employeeID = employeeID;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setOrganizationUnitID(int organizationUnitID) {
        this.organizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitIDText(String organizationUnitIDText) {
        this.organizationUnitIDText = organizationUnitIDText;
    }

    public void setRevenue(double revenue) {
        this.revenue = revenue;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }
}
