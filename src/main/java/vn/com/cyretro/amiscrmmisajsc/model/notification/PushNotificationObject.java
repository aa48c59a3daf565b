/*
 * Carries one push notification payload as Gson maps it from JSON, and it can travel through Java
 * serialization because it is Serializable. Fields bind exact JSON keys, mostly PascalCase but
 * lowercase for alert, badge and sound, so a key with different casing is ignored. Every field
 * except status is a reference type, so a key absent from the payload stays null rather than 0 or
 * false. Status alone reads 0 when missing. The accessors only read and write fields, and nothing
 * is validated or derived.
 */
package vn.com.cyretro.amiscrmmisajsc.model.notification;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PushNotificationObject implements Serializable {
    /**
     * Boxed Integer, so a payload without "ID" leaves this null. Assigning getId() to an int then
     * throws NullPointerException.
     */
    @SerializedName("ID")
    private Integer id;
    /**
     * Held as text. Gson reads a JSON number under this key as its string form, so comparisons
     * must be done on strings.
     */
    @SerializedName("MISAEntityState")
    private String mISAEntityState;
    @SerializedName("EventName")
    private String eventName;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("SourceUserID")
    private Integer sourceUserID;
    @SerializedName("SourceGuidUserID")
    private String sourceGuidUserID;
    /**
     * Primitive int, so it is 0 when "Status" is missing. A missing key therefore cannot be told
     * apart from an explicit 0.
     */
    @SerializedName("Status")
    private int status;
    @SerializedName("Content")
    private String content;
    /**
     * Null when "IsSendToMe" is absent. Check for null before using it in a condition, because
     * unboxing a null Boolean throws NullPointerException.
     */
    @SerializedName("IsSendToMe")
    private Boolean isSendToMe;
    @SerializedName("Md5Id")
    private String md5Id;
    @SerializedName("IsMassUpdate")
    private Boolean isMassUpdate;
    @SerializedName("alert")
    private String alert;
    @SerializedName("badge")
    private Integer badge;
    @SerializedName("sound")
    private String sound;
    /**
     * Stored as a plain String. Any JSON text inside it is not parsed by this class and stays as
     * raw characters.
     */
    @SerializedName("Config")
    private String config;
    /**
     * Typed Object, so Gson fills it with whatever shape the JSON holds: a map for an object, a
     * list for an array, a Double for a number, or a String or Boolean.
     */
    @SerializedName("ListRelated")
    private Object listRelated;
    @SerializedName("IsGetDetail")
    private Boolean isGetDetail;
    @SerializedName("IsGenerate")
    private Boolean isGenerate;
    @SerializedName("IsMassGenerate")
    private Boolean isMassGenerate;
    @SerializedName("IsDeletePermanently")
    private Boolean isDeletePermanently;
    @SerializedName("UserID")
    private Integer userID;
    @SerializedName("FullNameSender")
    private String fullNameSender;


    public String getAlert() {
        return alert;
    }

    public Integer getBadge() {
        return badge;
    }

    public String getConfig() {
        return config;
    }

    public String getContent() {
        return content;
    }

    /**
     * The getter and setter names drop the field's "is" prefix, so getDeletePermanently and
     * setDeletePermanently pair with isDeletePermanently. The result may be null, like every
     * Boolean getter here.
     */
    public Boolean getDeletePermanently() {
        return isDeletePermanently;
    }

    public String getEventName() {
        return eventName;
    }

    public String getFullNameSender() {
        return fullNameSender;
    }

    public Boolean getGenerate() {
        return isGenerate;
    }

    public Boolean getGetDetail() {
        return isGetDetail;
    }

    public Integer getId() {
        return id;
    }

    public Object getListRelated() {
        return listRelated;
    }

    public Boolean getMassGenerate() {
        return isMassGenerate;
    }

    public Boolean getMassUpdate() {
        return isMassUpdate;
    }

    public String getMd5Id() {
        return md5Id;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Boolean getSendToMe() {
        return isSendToMe;
    }

    public String getSound() {
        return sound;
    }

    public String getSourceGuidUserID() {
        return sourceGuidUserID;
    }

    public Integer getSourceUserID() {
        return sourceUserID;
    }

    public int getStatus() {
        return status;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getmISAEntityState() {
        return mISAEntityState;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setBadge(Integer badge) {
        this.badge = badge;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDeletePermanently(Boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setFullNameSender(String fullNameSender) {
        this.fullNameSender = fullNameSender;
    }

    public void setGenerate(Boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(Boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setListRelated(Object listRelated) {
        this.listRelated = listRelated;
    }

    public void setMassGenerate(Boolean massGenerate) {
        isMassGenerate = massGenerate;
    }

    public void setMassUpdate(Boolean massUpdate) {
        isMassUpdate = massUpdate;
    }

    public void setMd5Id(String md5Id) {
        this.md5Id = md5Id;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setSendToMe(Boolean sendToMe) {
        isSendToMe = sendToMe;
    }

    public void setSound(String sound) {
        this.sound = sound;
    }

    public void setSourceGuidUserID(String sourceGuidUserID) {
        this.sourceGuidUserID = sourceGuidUserID;
    }

    public void setSourceUserID(Integer sourceUserID) {
        this.sourceUserID = sourceUserID;
    }

    /**
     * Accepts any int, and no range is enforced. A value written here survives Gson serialization
     * under the key "Status".
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }

    public void setmISAEntityState(String mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
