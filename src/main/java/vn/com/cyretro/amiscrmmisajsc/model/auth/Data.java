/*
 * Holds the fields of a login result as a plain Gson model. Annotated fields are filled from the
 * named JSON keys, such as allow_login or token_amis, and the unannotated ones from keys spelled
 * exactly like the field. Getters and setters only read and write the fields, and toString prints
 * a subset of them as name = 'value' pairs.
 */
package vn.com.cyretro.amiscrmmisajsc.model.auth;

import com.google.gson.annotations.SerializedName;

public class Data {

    /**
     * Gson maps the key given in the annotation onto the field, so allow_login fills allowLogin. A
     * key missing from the JSON leaves the field at its Java default: false, 0 or null.
     */
    @SerializedName("allow_login")
    private boolean allowLogin;
    /**
     * Without an annotation, a default Gson fills this only from a key spelled exactly
     * companyCode; the same holds for email and userName.
     */
    private String companyCode;

    private String email;
    @SerializedName("employeecode")
    private String employeecode;
    @SerializedName("employeeid")
    private String employeeid;
    @SerializedName("expires")
    private String expires;

    @SerializedName("full_name")
    private String fullName;
    /**
     * id and organizationunitid are ints, so an absent or null value reads as 0, which looks the
     * same as a real 0.
     */
    @SerializedName("id")
    private int id;
    @SerializedName("isused_at")
    private String isusedAt;
    @SerializedName("organizationunitid")
    private int organizationunitid;

    @SerializedName("organizationunitname")
    private String organizationunitname;

    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * These two keys are capitalised, unlike the other annotated keys here. Gson matches keys
     * case-sensitively, so each annotation must match the server's spelling letter for letter.
     */
    @SerializedName("RoleID")
    private String RoleID;
    @SerializedName("RoleName")
    private String RoleName;
    @SerializedName("token")
    private String token;
    @SerializedName("token_amis")
    private String tokenAmis;

    private String userName;

    public String getCompanyCode() {
        return this.companyCode;
    }

    public String getEmail() {
        return this.email;
    }

    public String getEmployeecode() {
        return this.employeecode;
    }

    public String getEmployeeid() {
        return this.employeeid;
    }

    public String getExpires() {
        return this.expires;
    }

    public String getFullName() {
        return this.fullName;
    }

    public int getId() {
        return this.id;
    }

    public String getIsusedAt() {
        return this.isusedAt;
    }

    public int getOrganizationunitid() {
        return this.organizationunitid;
    }

    public String getOrganizationunitname() {
        return this.organizationunitname;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getRoleID() {
        return this.RoleID;
    }

    public String getRoleName() {
        return this.RoleName;
    }

    public String getToken() {
        return this.token;
    }

    public String getTokenAmis() {
        return this.tokenAmis;
    }

    public String getUserName() {
        return this.userName;
    }

    public boolean isAllowLogin() {
        return allowLogin;
    }

    public void setAllowLogin(boolean allowLogin) {
        this.allowLogin = allowLogin;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEmployeecode(String employeecode) {
        this.employeecode = employeecode;
    }

    public void setEmployeeid(String employeeid) {
        this.employeeid = employeeid;
    }

    public void setExpires(String expires) {
        this.expires = expires;
    }

    public void setFullName(String full_name) {
        this.fullName = full_name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsusedAt(String isused_at) {
        this.isusedAt = isused_at;
    }

    public void setOrganizationunitid(int organizationunitid) {
        this.organizationunitid = organizationunitid;
    }

    public void setOrganizationunitname(String organizationunitname) {
        this.organizationunitname = organizationunitname;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    public void setRoleName(String RoleName) {
        this.RoleName = RoleName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTokenAmis(String tokenAmis) {
        this.tokenAmis = tokenAmis;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Labels use the JSON key names. Only eleven fields are printed: companyCode, email,
        // refreshToken, RoleID, RoleName and userName do not appear. Each value is wrapped in
        // single quotes, so a null field prints as 'null' and id 5 prints as id = '5'.
        return "Data{" +
                "organizationunitid = '" + organizationunitid + '\'' +
                ",organizationunitname = '" + organizationunitname + '\'' +
                ",expires = '" + expires + '\'' +
                ",full_name = '" + fullName + '\'' +
                ",isused_at = '" + isusedAt + '\'' +
                ",token_amis = '" + tokenAmis + '\'' +
                ",employeecode = '" + employeecode + '\'' +
                ",id = '" + id + '\'' +
                ",employeeid = '" + employeeid + '\'' +
                ",allow_login = '" + allowLogin + '\'' +
                ",token = '" + token + '\'' +
                "}";
    }
}
