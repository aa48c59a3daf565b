/*
 * Mutable holder pairing a string sub code with an integer error code, set through the constructor
 * or setters and read back by getters, with no validation of either value.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

public class OnErrorTwoFactorAuthEvent {
    private String subCode;
    private int errorCode;

    public OnErrorTwoFactorAuthEvent(String subCode, int errorCode) {
        this.subCode = subCode;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }
}
