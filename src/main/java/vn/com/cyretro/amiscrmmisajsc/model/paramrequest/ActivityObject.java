/*
 * Holds one activity request as a serializable value. The constructor fixes the record id, contact
 * module and detail string, and every other field keeps its default until a setter changes it.
 */
package vn.com.cyretro.amiscrmmisajsc.model.paramrequest;

import java.io.Serializable;

public class ActivityObject implements Serializable {
    private int idRecord;
    /**
     * Boxed, so it stays null when setTime is never called, unlike the int fields, which start at
     * 0.
     */
    private Integer time;
    private int typeAccount;
    private String moduleContact;
    private String dataDetail;

    public ActivityObject(int idRecord, String moduleContact, String dataDetail) {
        this.idRecord = idRecord;
        this.moduleContact = moduleContact;
        this.dataDetail = dataDetail;
    }

    public String getDataDetail() {
        return dataDetail;
    }

    public int getIdRecord() {
        return idRecord;
    }

    public String getModuleContact() {
        return moduleContact;
    }

    public Integer getTime() {
        return time;
    }

    public int getTypeAccount() {
        return typeAccount;
    }

    public boolean isAddAfterCall() {
        return isAddAfterCall;
    }

    public boolean isModuleOffer() {
        return isModuleOffer;
    }

    public void setAddAfterCall(boolean addAfterCall) {
        isAddAfterCall = addAfterCall;
    }

    public void setDataDetail(String dataDetail) {
        this.dataDetail = dataDetail;
    }

    public void setIdRecord(int idRecord) {
        this.idRecord = idRecord;
    }

    public void setModuleContact(String moduleContact) {
        this.moduleContact = moduleContact;
    }

    public void setModuleOffer(boolean moduleOffer) {
        isModuleOffer = moduleOffer;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setTypeAccount(int typeAccount) {
        this.typeAccount = typeAccount;
    }

    /**
     * Both flags start false, and setAddAfterCall and setModuleOffer are the only ways to change
     * them.
     */
    private boolean isAddAfterCall;
    private boolean isModuleOffer;
}
