/*
 * Holds the payload carried in MISAIDOTPResult.Data: an email, a phone number and a
 * HasAuthenticator flag. The flag is read through isHasAuthenticator. Nothing checks the email or
 * phone format.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

public class MISAIDOTPTypeEntity {
    private String Email;
    private boolean HasAuthenticator;
    private String PhoneNumber;

    public String getEmail() {
        return Email;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public boolean isHasAuthenticator() {
        return HasAuthenticator;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setHasAuthenticator(boolean hasAuthenticator) {
        HasAuthenticator = hasAuthenticator;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }
}
