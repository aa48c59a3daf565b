// Stand-in for the ISMAC in-app notification SDK (not served here): who asks for notifications (user type, platform, locale, product).
package vn.com.cyretro.ismaclibrary;

public class UserISMAC {
    private final int userType;
    private final int platform;
    private final String locale;
    private final String productCode;

    public UserISMAC(int userType, int platform, String locale) {
        this(userType, platform, locale, null);
    }

    public UserISMAC(int userType, int platform, String locale, String productCode) {
        this.userType = userType;
        this.platform = platform;
        this.locale = locale;
        this.productCode = productCode;
    }
}
