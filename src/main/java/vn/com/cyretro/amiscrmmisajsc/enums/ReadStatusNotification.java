package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Mô tả :
 * Enum trạng thái đọc noti
 * UNREAD: ChUA ĐỌC
 * SEEN: ĐÃ ĐỌC
 */
public enum ReadStatusNotification {
    UNREAD(0),
    SEEN(1);

    private int value;

    private ReadStatusNotification(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
