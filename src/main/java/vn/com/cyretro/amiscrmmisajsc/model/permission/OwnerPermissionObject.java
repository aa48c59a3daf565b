/*
 * A Gson-mapped record of one role's permission on a form layout. The JSON keys ID, LayoutCode,
 * Permission, RoleID and RoleName fill the fields through their SerializedName annotations, so the
 * Java field names can change freely. The class has only accessors and no logic.
 */
package vn.com.cyretro.amiscrmmisajsc.model.permission;

import com.google.gson.annotations.SerializedName;

/**
 * class Owner của form insert
 */
public class OwnerPermissionObject {
    /**
     * The annotation values must match the server keys exactly. The int fields stay 0 when their
     * key is absent from the JSON.
     */
    @SerializedName("ID")
    private int iD;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("Permission")
    private int permission;
    @SerializedName("RoleID")
    private int roleID;
    @SerializedName("RoleName")
    private String roleName;

    public int getID() {
        return iD;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public int getPermission() {
        return permission;
    }

    public int getRoleID() {
        return roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setID(int iD) {
        this.iD = iD;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }

    public void setRoleID(int roleID) {
        this.roleID = roleID;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
