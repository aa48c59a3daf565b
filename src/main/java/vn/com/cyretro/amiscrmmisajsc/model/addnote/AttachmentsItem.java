/*
 * Models one file attached to a note. Gson maps the @SerializedName fields, and the remaining
 * fields hold a temporary id, a path, upload state and a Uri. Java serialization goes through
 * custom writeObject and readObject hooks that store the Uri as its string form after the default
 * fields, because android.net.Uri is not Serializable. The transient imageNoteObject is left out
 * of that stream. A Parcel constructor rebuilds a subset of fields in a fixed order, and clone
 * returns a shallow copy.
 */
package vn.com.cyretro.amiscrmmisajsc.model.addnote;

import android.net.Uri;
import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.io.Serializable;

import vn.com.cyretro.amiscrmmisajsc.model.related.ImageNoteObject;

public class AttachmentsItem implements Serializable, Cloneable {
    @SerializedName("ID")
    private String iD;
    @SerializedName("AutoID")
    private int autoID;
    @SerializedName("Extension")
    private String extension;
    @SerializedName("NoteID")
    private int noteID;

    @SerializedName("IsGetDetail")
    private boolean isGetDetail;

    @SerializedName("IsGenerate")
    private boolean isGenerate;

    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;

    @SerializedName("Height")
    private int height;
    @SerializedName("Width")
    private int width;

    @SerializedName("FileName")
    private String fileName;

    @SerializedName("FileType")
    private String fileType;

    @SerializedName("FileNameWithoutExt")
    private String fileNameWithoutExt;

    @SerializedName("FileSize")
    private long fileSize;


    /**
     * Boxed, so it is null for items built with the no-arg or Parcel constructor until
     * setIdTemporary runs. isAttachmentItem unboxes it and then throws NullPointerException.
     */
    private Integer idTemporary;// Id của path
    public int statusSuccess;
    private String path; // path hình ảnh thay đổi
    public static final int UPLOAD_SUCCESS = 1;
    private int uploaded;
    public static final int UPLOAD_FAILED = 2;
    public static final int UPLOADING = 0;
    /**
     * Transient, so default serialization skips it and it is null after deserialization.
     */
    private transient ImageNoteObject imageNoteObject;





    private Uri uri;

    /**
     * Uses Object.clone, a shallow copy: the clone shares uri, imageNoteObject and the other
     * references with the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Clears uri before defaultWriteObject, because android.net.Uri does not implement
     * Serializable and would make the write fail. The finally block restores uri even if the write
     * throws. The string form, or null, is then appended as one extra object.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        Uri saved = uri;
        uri = null;
        try {
            out.defaultWriteObject();
        } finally {
            uri = saved;
        }
        out.writeObject(saved == null ? null : saved.toString());
    }

    /**
     * Reads the default fields, then the extra string written by writeObject, and parses it back
     * into a Uri. If the stream holds no such object, the OptionalDataException is caught and uri
     * stays null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        try {
            String s = (String) in.readObject();
            uri = s == null ? null : Uri.parse(s);
        } catch (OptionalDataException e) {
            uri = null;
        }
    }

    public AttachmentsItem() {
    }

    /**
     * Builds an item from a Uri, name and size. The int id is boxed into idTemporary, while
     * extension, iD and the other server fields keep their defaults.
     */
    public AttachmentsItem(int id, String fileName, long fileSize, Uri uri) {
        idTemporary = id;
        this.fileName = fileName;
        this.fileSize = fileSize;
        this.uri =uri;
    }

    /**
     * Reads fields in a fixed order that must match the order the Parcel was written in. fileSize
     * comes from readInt and widens to long. autoID, fileType, fileNameWithoutExt, path and
     * idTemporary are not read, so they keep their defaults.
     */
    public AttachmentsItem(Parcel in) {
        extension = in.readString();
        noteID = in.readInt();
        isGetDetail = in.readByte() != 0;
        isDeletePermanently = in.readByte() != 0;
        fileName = in.readString();
        height = in.readInt();
        iD = in.readString();
        width = in.readInt();
        mISAEntityState = in.readInt();
        isGenerate = in.readByte() != 0;
        fileSize = in.readInt();
        uri = in.readParcelable(Uri.class.getClassLoader());
    }

    public int getAutoID() {
        return autoID;
    }


    public String getExtension() {
        return extension;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameWithoutExt() {
        return fileNameWithoutExt;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getFileType() {
        return fileType;
    }


    public int getHeight() {
        return height;
    }

    public Integer getIdTemporary() {
        return idTemporary;
    }

    public ImageNoteObject getImageNoteObject() {
        return imageNoteObject;
    }

    public int getNoteID() {
        return noteID;
    }

    public String getPath() {
        return path;
    }

    public int getStatusSuccess() {
        return statusSuccess;
    }

    public int getUploaded() {
        return uploaded;
    }

    public Uri getUri() {
        return uri;
    }

    public int getWidth() {
        return width;
    }

    public String getiD() {
        return iD;
    }

    public int getmISAEntityState() {
        return mISAEntityState;
    }

    /**
     * Compares by value after unboxing idTemporary: for example, idTemporary 5 with id 5 gives
     * true. A null idTemporary throws NullPointerException.
     */
    public boolean isAttachmentItem(int id) {
        return idTemporary == id;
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
     * True only when statusSuccess is UPLOAD_SUCCESS (1). UPLOADING (0), which is also the
     * default, and UPLOAD_FAILED (2) both give false.
     */
    public boolean isUploadSuccess() {
        return statusSuccess == UPLOAD_SUCCESS;
    }


    public void setAutoID(int autoID) {
        this.autoID = autoID;
    }

    public void setDeletePermanently(boolean deletePermanently) {
        isDeletePermanently = deletePermanently;
    }


    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNameWithoutExt(String fileNameWithoutExt) {
        this.fileNameWithoutExt = fileNameWithoutExt;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setGenerate(boolean generate) {
        isGenerate = generate;
    }

    public void setGetDetail(boolean getDetail) {
        isGetDetail = getDetail;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIdTemporary(Integer idTemporary) {
        this.idTemporary = idTemporary;
    }

    public void setImageNoteObject(ImageNoteObject imageNoteObject) {
        this.imageNoteObject = imageNoteObject;
    }

    public void setNoteID(int noteID) {
        this.noteID = noteID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setStatusSuccess(int statusSuccess) {
        this.statusSuccess = statusSuccess;
    }

    public void setUploaded(int uploaded) {
        this.uploaded = uploaded;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public void setmISAEntityState(int mISAEntityState) {
        this.mISAEntityState = mISAEntityState;
    }
}
