package vn.com.cyretro.amiscrmmisajsc.platform.entity;

/**
 * Body of the second-factor login: the code, whether to remember the device, whether the code
 * comes from the authenticator app, and the login token.
 */
public class OTPEntity {
    public String OTP;
    public boolean Remember;
    public boolean UseAppAuthenticator;
    public String Token;
}
