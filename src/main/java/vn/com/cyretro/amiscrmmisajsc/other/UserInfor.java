/*
 * A plain holder filled through its setters. Every field is null until set, and the logout time
 * can be stored but has no getter to read it back.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

/**
 * The signed-in user's card: name, email, avatar link, organization unit and the time of the
 * last sign-in (setLogout).
 */
public class UserInfor {
    private String fullName;
    private String email;
    private String avatar;
    private String organizationName;
    /**
     * Only written, through setLogout; nothing in this class reads it.
     */
    private String logout;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Holds the avatar as a link string; nothing here loads or checks it.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setLogout(String logout) {
        this.logout = logout;
    }
}
