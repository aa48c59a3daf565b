package vn.com.cyretro.amiscrmmisajsc.enums;

/**
 * Loại file đính kèm
 */
public class TypeAttachment {
    // Camera
    public static final int CAMERA = 0;

    // Ảnh
    public static final int GALLERY = 1;

    // Link bên thứ 3
    public static final int LINK = 2;

    // Scanner
    public static final int SCANNER = 3;

    // File đính kèm
    public static final int ATTACHMENT = 4;
}
