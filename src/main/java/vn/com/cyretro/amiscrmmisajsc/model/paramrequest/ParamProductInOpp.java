/*
 * Carries status, record id, module and share permission as a serializable value, with flags for
 * currency and cloning. It also holds an account id and a debt JSON string that only setters fill.
 * Edit permission is partly derived from status at the moment it is read.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;

public class ParamProductInOpp implements Serializable {
    public int getStatus() {
        return status;
    }

    public int getIdRecord() {
        return idRecord;
    }

    public String getModule() {
        return module;
    }

    public Integer getSharePermission() {
        return sharePermission;
    }

    private int status;

    /**
     * A status of 1 forces the stored flag to true and returns it, while any other status returns
     * the stored value unchanged. The change sticks: after one read with status 1, setting status
     * to 2 still returns true until setPermissionEdit(false) is called.
     */
    public boolean isPermissionEdit() {
        if (status == 1) {
            permissionEdit = true;
        }
        return permissionEdit;
    }

    public void setPermissionEdit(boolean permissionEdit) {
        this.permissionEdit = permissionEdit;
    }

    private boolean permissionEdit;

    public boolean isCurrency() {
        return isCurrency;
    }

    public void setCurrency(boolean currency) {
        isCurrency = currency;
    }

    private boolean isCurrency = false;
    public boolean isOrderClone() {
        return isOrderClone;
    }

    public void setOrderClone(boolean orderClone) {
        isOrderClone = orderClone;
    }

    private boolean isOrderClone = false;

    public ParamProductInOpp(int status, int idRecord, String module, Integer sharePermission) {
        this.status = status;
        this.idRecord = idRecord;
        this.module = module;
        this.sharePermission = sharePermission;
    }

    private int idRecord;
    private String module;
    private Integer sharePermission;

    /**
     * Leaves idRecord and accountID at 0 and sharePermission null.
     */
    public ParamProductInOpp(int status, String module) {
        this.status = status;
        this.module = module;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public void setAccountDebtJson(String accountDebtJson) {
        this.accountDebtJson = accountDebtJson;
    }

    public int getAccountID() {
        return accountID;
    }

    public String getAccountDebtJson() {
        return accountDebtJson;
    }

    /**
     * Set only through setAccountID and setAccountDebtJson; no constructor assigns them.
     */
    private int accountID;
    private String accountDebtJson;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setSharePermission(Integer sharePermission) {
        this.sharePermission = sharePermission;
    }
}
