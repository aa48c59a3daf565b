/*
 * Profile of the cached owner: Gson-mapped ids, employee code, names and organization unit.
 * getInstance rebuilds the object on every call by parsing the JSON string stored under the
 * ownerInfo key of CacheLogin. Each call therefore returns a new object, and changes made through
 * setters are not written back to the cache.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;

public class CurrentUser {
    /**
     * Both ids are long, so values above the int range are kept intact.
     */
    @SerializedName("ID")
    private long id;
    @SerializedName("EmployeeID")
    private String employeeID;
    @SerializedName("EmployeeCode")
    private String employeeCode;
    @SerializedName("FirstName")
    private String firstName;
    @SerializedName("FullName")
    private String fullName;

    @SerializedName("OrganizationUnitID")
    private long organizationUnitID;
    @SerializedName("OrganizationUnitName")
    private String organizationUnitName;

    /**
     * If parsing throws, the exception goes to MISACommon.handleException and an empty CurrentUser
     * is returned, with ids 0 and null strings. With no stored value the empty default string is
     * parsed instead. Gson returns null for empty input rather than throwing, so that case returns
     * null, not the fallback object.
     */
    public static CurrentUser getInstance() {
        try {
            return GsonHelper.getInstance().fromJson(CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), ""), CurrentUser.class);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
        return new CurrentUser();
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

    public long getId() {
        return id;
    }

    public long getOrganizationUnitID() {
        return organizationUnitID;
    }

    public String getOrganizationUnitName() {
        return organizationUnitName;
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

    public void setId(long id) {
        this.id = id;
    }

    public void setOrganizationUnitID(long organizationUnitID) {
        this.organizationUnitID = organizationUnitID;
    }

    public void setOrganizationUnitName(String organizationUnitName) {
        this.organizationUnitName = organizationUnitName;
    }
}
