/*
 * Describes one image type with an int ID, a text, a device type, a sort order and the Active,
 * IsDeleted and IsSharedData flags. It only stores these values: nothing here sorts by SortOrder
 * or filters by the flags, so a list built from them keeps the order and entries its caller gives.
 */
package vn.com.cyretro.amiscrmmisajsc.model.routing;

public class RoutingImageType {
    private int ID;
    private String Text;
    private int DeviceType;
    private int SortOrder;
    private boolean Active;
    private boolean IsDeleted;
    private boolean IsSharedData;

    public int getDeviceType() {
        return DeviceType;
    }

    public int getID() {
        return ID;
    }

    public int getSortOrder() {
        return SortOrder;
    }

    public String getText() {
        return Text;
    }

    public boolean isActive() {
        return Active;
    }

    public boolean isDeleted() {
        return IsDeleted;
    }

    public boolean isSharedData() {
        return IsSharedData;
    }

    public void setActive(boolean active) {
        Active = active;
    }

    public void setDeleted(boolean deleted) {
        IsDeleted = deleted;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setSharedData(boolean sharedData) {
        IsSharedData = sharedData;
    }

    public void setSortOrder(int sortOrder) {
        SortOrder = sortOrder;
    }

    public void setText(String text) {
        Text = text;
    }
}
