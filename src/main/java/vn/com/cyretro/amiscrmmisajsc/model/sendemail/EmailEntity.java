/*
 * Holds one email recipient as an address and a display name. The constructor takes the address
 * first and the name second, the reverse of the field order.
 */
package vn.com.cyretro.amiscrmmisajsc.model.sendemail;

public class EmailEntity {
    private String DisplayName;
    private String Email;

    public EmailEntity(String email, String displayName) {
        this.Email = email;
        this.DisplayName = displayName;
    }

    public String getDisplayName() {
        return this.DisplayName;
    }

    public String getEmail() {
        return this.Email;
    }

    public void setDisplayName(String displayName) {
        this.DisplayName = displayName;
    }

    public void setEmail(String email) {
        this.Email = email;
    }
}
