/*
 * Holds the user name, code, organization and avatar URL that UserInfoCardHeaderBinder draws in
 * the header row. Each field is a plain mutable string with a getter and a setter.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder;

public class UserInfoCardHeader {
    private String userCode;
    private String userName;
    private String userOrganization;
    private String avatarUrl;

    /**
     * Leaves all four fields null until the setters run.
     */
    public UserInfoCardHeader() {
    }

    /**
     * Arguments come name first and then code, unlike the field order; avatarUrl stays null.
     */
    public UserInfoCardHeader(String userName, String userCode, String userOrganization) {
        this.userName = userName;
        this.userCode = userCode;
        this.userOrganization = userOrganization;
    }

    public UserInfoCardHeader(String userName, String userCode, String userOrganization, String avatarUrl) {
        this.userName = userName;
        this.userCode = userCode;
        this.userOrganization = userOrganization;
        this.avatarUrl = avatarUrl;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserOrganization() {
        return userOrganization;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserOrganization(String userOrganization) {
        this.userOrganization = userOrganization;
    }
}
