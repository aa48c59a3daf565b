package vn.com.cyretro.amiscrmmisajsc.platform.entity;

/**
 * The other second-factor channels of an account (masked e-mail and phone, authenticator app) and
 * the token to ask for a code on one of them.
 */
public class LoginWithOTPAnotherWay {
    public String Email;
    public String PhoneNumber;
    public boolean HasAuthenticatorApp;
    public LoginData.AccessToken AccessToken;
}
