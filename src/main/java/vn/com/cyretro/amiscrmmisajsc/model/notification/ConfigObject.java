/*
 * Holds notification settings that Gson reads from JSON and that can pass through Java
 * serialization. Each field binds one exact JSON key. Every field is a reference type, so a key
 * missing from the payload leaves its field null rather than 0.
 */
package vn.com.cyretro.amiscrmmisajsc.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigObject implements Serializable {
    /**
     * Boxed Integer that is null when "SendType" is absent. Unboxing it into an int then throws
     * NullPointerException.
     */
    @SerializedName("SendType")
    private Integer sendType;
    @SerializedName("ModuleType")
    private String moduleType;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("EmployeeIDReceiver")
    private String employeeIDReceiver;
    /**
     * Written by Gson through reflection and read through its getter. The class offers no setter
     * for it.
     */
    @SerializedName("EmployeeIDSender")
    private String employeeIDSender;
    /**
     * Declared as Object, so Gson keeps whatever JSON shape arrives: a map for an object, a list
     * for an array, a Double for a number, or a String or Boolean. Callers of getEntityIDs must
     * check the runtime type before casting, while setEntityIDs stores only a String.
     */
    @SerializedName("EntityIDs")
    private Object entityIDs;

    public String getEmployeeIDReceiver() {
        return employeeIDReceiver;
    }

    public String getEmployeeIDSender() {
        return employeeIDSender;
    }

    public Object getEntityIDs() {
        return entityIDs;
    }

    public String getLayoutCode() {
        return layoutCode;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getSendType() {
        return sendType;
    }

    public void setEmployeeIDReceiver(String employeeIDReceiver) {
        this.employeeIDReceiver = employeeIDReceiver;
    }

    public void setEntityIDs(String entityIDs) {
        this.entityIDs = entityIDs;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }
}
