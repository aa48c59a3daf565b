package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Note kinds, numbered 0 to 4 without gaps, with 0 as the default kind.
 */
public class TypeNote {
    public static final int NOTEDEDFAULT = 0; //Loại note mặc định
    public static final int NOTETASK = 1; //Loại note công việc
    public static final int NOTEEVENT = 2; //Note sự kiện
    public static final int NOTECALL = 3; //Note cuộc gọi
    public static final int NOTECHECKIN = 4; //Note checkin
}
