// Stand-in for the ISMAC in-app notification SDK (not served here): one notification.
package vn.com.cyretro.ismaclibrary.notification;

public class NotificationEntity {
    private int notificationID;
    private String title;
    private String subContent;
    private String contentDetail;
    private String createDate;
    private String detailUri;
    private boolean forceRead;
    private boolean read;

    public int getNotificationID() {
        return notificationID;
    }

    public void setNotificationID(int notificationID) {
        this.notificationID = notificationID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public String getContentDetail() {
        return contentDetail;
    }

    public void setContentDetail(String contentDetail) {
        this.contentDetail = contentDetail;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDetailUri() {
        return detailUri;
    }

    public void setDetailUri(String detailUri) {
        this.detailUri = detailUri;
    }

    public boolean isForceRead() {
        return forceRead;
    }

    public void setForceRead(boolean forceRead) {
        this.forceRead = forceRead;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
