/*
 * Models one attachment record. Gson maps the @SerializedName fields to the server's JSON keys.
 * The other fields, such as idTemporary, path, uri, bitmap, type and statusSuccess, hold values
 * set by the constructors, the setters or the public statusSuccess field. One constructor starts
 * an item from a Uri and file names, and the other starts it from link, image and attachment
 * paths. Both tag the item with idTemporary, which isAttachmentItem later matches. The upload
 * outcome is written to statusSuccess and read back by isUploadSuccess, and isImage classifies the
 * item from its extension. The serialized Type and the unannotated type are separate fields
 * written by different setters.
 */
package vn.com.cyretro.amiscrmmisajsc.model.addattachment;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

public class AttachmentItem {
    @SerializedName("ID")
    private String iD;
    @SerializedName("AutoID")
    private int autoID;
    @SerializedName("LayoutCode")
    private String layoutCode;
    @SerializedName("MasterID")
    private int masterID;

    @SerializedName("FileName")
    private String fileName;

    private String fileNameRoot;
    @SerializedName("FileNameWithoutExt")
    private String fileNameWithoutExt;

    @SerializedName("FileExtention")
    private String fileExtention;

    @SerializedName("FileType")
    private String fileType;

    @SerializedName("FileSize")
    private long fileSize;

    /**
     * Boxed Integer keyed "Type". It stays null until setType(Integer) or setTypeImage assigns it,
     * and it is separate from the primitive type field that getType returns.
     */
    @SerializedName("Type")
    private Integer Type;
    @SerializedName("IsGetDetail")
    private boolean isGetDetail;

    @SerializedName("UserID")
    private String userID;

    @SerializedName("CreatedDate")
    private String createdDate;

    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("AttachmentPath")
    private String attachmentPath;

    @SerializedName("Height")
    private int height;

    @SerializedName("Width")
    private int width;


    @SerializedName("IsLink")
    private boolean isLink;

    @SerializedName("IsGenerate")
    private boolean isGenerate;

    @SerializedName("MISAEntityState")
    private int mISAEntityState;

    @SerializedName("IsDeletePermanently")
    private boolean isDeletePermanently;

    @SerializedName("LinkPath")
    private String linkPath;


    /**
     * Defaults to true through the field initializer, so every constructor leaves this flag true
     * unless setShowInRelate(false) is called.
     */
    private boolean showInRelate = true;
    private String imageLink; // link hình ảnh ko thay đổi
    private int idTemporary; // Id của path
    /**
     * Public, and compared with UPLOAD_SUCCESS in isUploadSuccess. Its default 0 matches neither
     * UPLOAD_SUCCESS (1) nor UPLOAD_FAILED (2), so a new item reports no success.
     */
    public int statusSuccess;
    private String path; // path hình ảnh thay đổi
    /**
     * Set by both constructors and by setType(int), and it is the only type value getType returns.
     * It differs only in case from the serialized Type field.
     */
    private int type;
    public static final int UPLOAD_SUCCESS = 1;
    private int updated;
    public static final int UPLOAD_FAILED = 2;
    private Bitmap bitmap;
    private int heightImgae;

    /**
     * Runs the extension through MISACommon.getStringData, then looks for png, jpg, jpeg or bmp as
     * a substring in all-lower or all-upper case. So ".png" and "image/JPEG" match, while mixed
     * case such as "Png" does not.
     */
    public boolean isImage(){
        return MISACommon.getStringData(fileExtention).contains("png") || MISACommon.getStringData(fileExtention).contains("PNG")
                || MISACommon.getStringData(fileExtention).contains("jpg") || MISACommon.getStringData(fileExtention).contains("JPG")
                || MISACommon.getStringData(fileExtention).contains("jpeg") || MISACommon.getStringData(fileExtention).contains("JPEG")
                || MISACommon.getStringData(fileExtention).contains("bmp") || MISACommon.getStringData(fileExtention).contains("BMP");
    }


    /**
     * With an int argument Java picks this overload and writes the primitive type. An Integer
     * argument picks setType(Integer) and writes the serialized Type instead.
     */
    public void setType(int type) {
        this.type = type;
    }

    private Uri uri;

    public AttachmentItem() {
    }

    /**
     * Writes the serialized Type, the same field setTypeImage writes. getType never reads it.
     */
    public void setType(Integer type) {
        Type = type;
    }

    /**
     * Starts an item from a Uri and both file names. linkPath, imageLink and attachmentPath stay
     * null.
     */
    public AttachmentItem(int idTemporary, String createdBy, String fileName, String fileNameRoot, boolean isLink, Uri uri, int type) {
        this.idTemporary = idTemporary;
        this.createdBy = createdBy;
        this.fileName = fileName;
        this.fileNameRoot = fileNameRoot;
        this.isLink = isLink;
        this.uri = uri;
        this.type = type;
    }

    /**
     * Starts an item from link, image and attachment paths, so uri and fileNameRoot stay null. The
     * createdByte argument is stored as createdBy.
     */
    public AttachmentItem(int idTemporary, String createdByte, String linkPath, String imageLink, String fileName, int type, boolean isLink, String attachmentPath) {
        this.idTemporary = idTemporary;
        this.createdBy = createdByte;
        this.linkPath = linkPath;
        this.imageLink = imageLink;
        this.fileName = fileName;
        this.type = type;
        this.isLink = isLink;
        this.attachmentPath = attachmentPath;
    }

    public int getType() {
        return type;
    }

    /**
     * Static, so it reads no instance state. It returns the UPLOAD_FAILED constant, 2.
     */
    public static int getUpdateStatus() {
        return UPLOAD_FAILED;
    }

    public String getAttachmentPath() {
        return attachmentPath;
    }

    public int getAutoID() {
        return autoID;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFileExtension() {
        return fileExtention;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileNameRoot() {
        return fileNameRoot;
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


    public int getHeightImgae() {
        return heightImgae;
    }

    public int getIdTemporary() {
        return idTemporary;
    }

    public String getImageLink() {
        return imageLink;
    }


    public String getLayoutCode() {
        return layoutCode;
    }

    public String getLinkPath() {
        return linkPath;
    }

    public int getMasterID() {
        return masterID;
    }

    public String getPath() {
        return path;
    }

    public int getStatusSuccess() {
        return statusSuccess;
    }

    public int getUpdated() {
        return updated;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUserID() {
        return userID;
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
     * Matches by idTemporary, not by the server iD. Items whose idTemporary was never set all hold
     * 0, so each of them matches id 0.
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
     * Returns the same isLink field as isLink().
     */
    public boolean isIsLink() {
        return isLink;
    }

    public boolean isLink() {
        return isLink;
    }

    public boolean isShowInRelate() {
        return showInRelate;
    }

    /**
     * True only when statusSuccess equals UPLOAD_SUCCESS (1). Both UPLOAD_FAILED (2) and the unset
     * value 0 give false.
     */
    public boolean isUploadSuccess() {
        return statusSuccess == UPLOAD_SUCCESS;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public void setAutoID(int autoID) {
        this.autoID = autoID;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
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

    public void setFileExtension(String fileExtension) {
        this.fileExtention = fileExtension;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileNameRoot(String fileNameRoot) {
        this.fileNameRoot = fileNameRoot;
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

    public void setHeightImgae(int heightImgae) {
        this.heightImgae = heightImgae;
    }

    public void setIdTemporary(int idTemporary) {
        this.idTemporary = idTemporary;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    public void setLayoutCode(String layoutCode) {
        this.layoutCode = layoutCode;
    }

    public void setLink(boolean link) {
        isLink = link;
    }

    public void setLinkPath(String linkPath) {
        this.linkPath = linkPath;
    }

    public void setMasterID(int masterID) {
        this.masterID = masterID;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setShowInRelate(boolean showInRelate) {
        this.showInRelate = showInRelate;
    }

    public void setStatusSuccess(int statusSuccess) {
        this.statusSuccess = statusSuccess;
    }

    /**
     * Despite its name, assigns the serialized Type field, just as setType(Integer) does.
     */
    public void setTypeImage(Integer typeImage) {
        this.Type = typeImage;
    }

    public void setUpdated(int updated) {
        this.updated = updated;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUserID(String userID) {
        this.userID = userID;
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
