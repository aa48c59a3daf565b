/*
 * Models a note and its attachments for JSON exchange through Gson and for Java serialization; its
 * AttachmentsItem list goes through that class's own serialization hooks. Gson builds instances
 * through the no-arg constructor. A field constructor builds a new note with its content and
 * attachments, and a Parcel constructor restores a subset of fields. Check-in state can be read
 * two ways: getCheckIn returns the serialized IsCheckIn flag, while isNoteCheckIn only tests
 * whether both coordinates are present.
 */
package vn.com.cyretro.amiscrmmisajsc.model.addnote;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NoteItem implements Serializable{
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("Title")
    private String title;
    @SerializedName("ModifiedDate")
    private String modifiedDate;
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("IsGenerate")
    private boolean isGenerate;

    @SerializedName("IsGetDetail")
    private boolean isGetDetail;
    /**
     * Each AttachmentsItem is Serializable with custom hooks, so its Uri survives Java
     * serialization of the note when the list implementation is itself Serializable.
     */
    @SerializedName("Attachments")
    private List<AttachmentsItem> attachments;
    @SerializedName("IsAttachment")
    private boolean isAttachment;
    @SerializedName("UserID")
    private int userID;

    private String contentView;

    private int typeView = 1;

    @SerializedName("Content")
    private String content;
    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("MasterID")
    private int masterID;
    @SerializedName("ModuleType")
    private int moduleType;
    @SerializedName("Name")
    private String name;
    /**
     * Boxed Boolean, so it stays null when the JSON omits IsCheckIn, and getCheckIn returns that
     * null rather than false.
     */
    @SerializedName("IsCheckIn")
    private Boolean isCheckIn;
    /**
     * Boxed Double, so a missing Lat stays null, which isNoteCheckIn reads as no check-in.
     */
    @SerializedName("Lat")
    private Double lat;
    @SerializedName("Long")
    private Double lon;
    @SerializedName("CreatedDate")
    private String createdDate;
    @SerializedName("ID")
    private int iD;
    @SerializedName("MISAEntityState")
    private int mISAEntityState;


    /**
     * Defaults to true through the initializer, and no constructor changes it.
     */
    private boolean showInRelate = true;

    public NoteItem() {
    }

    /**
     * Sets the fields given here. iD, title, moduleType and userID keep 0, null or false, and lat,
     * lon and isCheckIn stay null.
     */
    public NoteItem(String layoutCode, boolean isAttachment, int masterID, String createdBy,
                    String modifiedDate, String modifiedBy, List<AttachmentsItem> attachments,
                    String content, int mISAEntityState) {
        this.layoutCode = layoutCode;
        this.isAttachment = isAttachment;
        this.masterID = masterID;
        this.createdBy = createdBy;
        this.modifiedDate = modifiedDate;
        this.modifiedBy = modifiedBy;
        this.attachments = attachments;
        this.content = content;
        this.mISAEntityState = mISAEntityState;
    }

    /**
     * Reads in a fixed order that must match the writer, with lon read before lat. Both are boxed
     * from readDouble, so they are never null here and isNoteCheckIn returns true for any note
     * built this way. attachments, layoutCode, masterID, moduleType, name, isCheckIn and
     * isAttachment are not read and keep their defaults, so getLayoutCode throws on such a note
     * until setLayoutCode runs.
     */
    public NoteItem(Parcel in) {
        createdBy = in.readString();
        title = in.readString();
        modifiedDate = in.readString();
        modifiedBy = in.readString();
        isGenerate = in.readByte() != 0;
        isGetDetail = in.readByte() != 0;
        userID = in.readInt();
        content = in.readString();
        isDeletePermanently = in.readByte() != 0;
        lon = in.readDouble();
        createdDate = in.readString();
        iD = in.readInt();
        mISAEntityState = in.readInt();
        lat = in.readDouble();
        contentView = in.readString();
        typeView = in.readInt();
    }


    public List<AttachmentsItem> getAttachments() {
        return attachments;
    }

    public Boolean getCheckIn() {
        return isCheckIn;
    }


    public String getContent() {
        return content;
    }

    public String getContentView() {
        return contentView;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Double getLat() {
        return lat;
    }

    /**
     * Upper-cases only the first character: for example, "abc" becomes "Abc" and "aBC" becomes
     * "ABC". A null layoutCode throws NullPointerException, and an empty one throws
     * StringIndexOutOfBoundsException from substring(0, 1).
     */
    public String getLayoutCode() {
        return layoutCode.substring(0, 1).toUpperCase() + layoutCode.substring(1);
    }

    public Double getLon() {
        return lon;
    }

    public int getMasterID() {
        return masterID;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public int getModuleType() {
        return moduleType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getTypeView() {
        return typeView;
    }



    public int getUserID() {
        return userID;
    }

    public int getiD() {
        return iD;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    public boolean isAttachment() {
        return isAttachment;
    }

    public boolean isDeletePermanently() {
        return isDeletePermanently;
    }

    public boolean isGenerate() {
        return isGenerate;
    }

    public boolean isGetDetail() {
        return isGetDetail;
    }

    /**
     * Tests the stored moduleType against the given code. A note whose type was never set holds 0
     * and matches only 0.
     */
    public boolean isModuleType(int moduleType) {
        return this.moduleType == moduleType;
    }

    /**
     * Depends only on both coordinates being non-null, not on isCheckIn. A note with Lat but no
     * Long returns false.
     */
    public boolean isNoteCheckIn() {
        return lat != null && lon != null;
    }

    public boolean isShowInRelate() {
        return showInRelate;
    }

    public void setAttachment(boolean attachment) {
        isAttachment = attachment;
    }

    public void setAttachments(List<AttachmentsItem> attachments) {
        this.attachments = attachments;
    }

    public void setCheckIn(Boolean checkIn) {
        isCheckIn = checkIn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentView(String contentView) {
        this.contentView = contentView;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setMasterID(int masterID) {
        this.masterID = masterID;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setModuleType(int moduleType) {
        this.moduleType = moduleType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowInRelate(boolean showInRelate) {
        this.showInRelate = showInRelate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }


    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setiD(int iD) {
        this.iD = iD;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
