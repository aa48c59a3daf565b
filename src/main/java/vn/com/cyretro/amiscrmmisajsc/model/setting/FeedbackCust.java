/*
 * Holds one feedback submission, which Gson maps to JSON keys through the SerializedName
 * annotations. The constructor sets nine fields: names, company, domain, project name, feedback
 * type, detail, version and user agent information. Email, job role, telephone and subsystem start
 * as empty strings and rating starts at 0. Under Gson's default settings, which skip null fields,
 * those five are therefore written as empty values rather than left out. Any constructor argument
 * passed as null stays null.
 */
package vn.com.cyretro.amiscrmmisajsc.model.setting;

import com.google.gson.annotations.SerializedName;

public class FeedbackCust {
    @SerializedName("CustomerCompany")
    private String customerCompany;
    @SerializedName("CustomerDomain")
    private String customerDomain;
    /**
     * Starts as an empty string rather than null; the constructor does not set it, so only
     * setCustomerEmail changes it.
     */
    @SerializedName("CustomerEmail")
    private String customerEmail = "";
    @SerializedName("CustomerFullName")
    private String customerFullName;
    /**
     * Same as customerEmail: empty by default and changed only through its setter.
     */
    @SerializedName("CustomerJobRole")
    private String customerJobRole = "";
    @SerializedName("CustomerName")
    private String customerName;
    /**
     * The explicit 0 matches the int default; only setCustomerRating changes it.
     */
    @SerializedName("CustomerRating")
    private int customerRating = 0;
    /**
     * Empty by default and changed only through setCustomerTel.
     */
    @SerializedName("CustomerTel")
    private String customerTel = "";
    @SerializedName("FeedbackDetail")
    private String feedbackDetail;
    /**
     * Primitive, so it is always present in the JSON, with the value 0 if no other number was
     * given.
     */
    @SerializedName("FeedbackType")
    private int feedbackType;
    @SerializedName("ProjectName")
    private String projectName;
    /**
     * Empty by default and not part of the constructor; only setSubSystem changes it.
     */
    @SerializedName("SubSystem")
    private String subSystem = "";
    @SerializedName("UserAgentInfo")
    private String userAgentInfo;
    @SerializedName("Version")
    private String version;

    /**
     * The arguments are not in field order: the full name comes first and the short customer name
     * last. Swapping two String arguments still compiles, so each call site must keep this exact
     * order.
     */
    public FeedbackCust(String customerFullName, String projectName, String customerCompany, String userAgentInfo, String customerDomain, int feedbackType, String version, String feedbackDetail, String customerName) {
        this.customerFullName = customerFullName;
        this.projectName = projectName;
        this.customerCompany = customerCompany;
        this.userAgentInfo = userAgentInfo;
        this.customerDomain = customerDomain;
        this.feedbackType = feedbackType;
        this.version = version;
        this.feedbackDetail = feedbackDetail;
        this.customerName = customerName;
    }

    public String getCustomerCompany() {
        return this.customerCompany;
    }

    public String getCustomerDomain() {
        return this.customerDomain;
    }

    public String getCustomerEmail() {
        return this.customerEmail;
    }

    public String getCustomerFullName() {
        return this.customerFullName;
    }

    public String getCustomerJobRole() {
        return this.customerJobRole;
    }

    public String getCustomerName() {
        return this.customerName;
    }

    public int getCustomerRating() {
        return this.customerRating;
    }

    public String getCustomerTel() {
        return this.customerTel;
    }

    public String getFeedbackDetail() {
        return this.feedbackDetail;
    }

    public int getFeedbackType() {
        return this.feedbackType;
    }

    public String getProjectName() {
        return this.projectName;
    }

    public String getSubSystem() {
        return this.subSystem;
    }

    public String getUserAgentInfo() {
        return this.userAgentInfo;
    }

    public String getVersion() {
        return this.version;
    }

    public void setCustomerCompany(String customerCompany) {
        this.customerCompany = customerCompany;
    }

    public void setCustomerDomain(String customerDomain) {
        this.customerDomain = customerDomain;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerFullName(String customerFullName) {
        this.customerFullName = customerFullName;
    }

    public void setCustomerJobRole(String customerJobRole) {
        this.customerJobRole = customerJobRole;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerRating(int customerRating) {
        this.customerRating = customerRating;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setFeedbackDetail(String feedbackDetail) {
        this.feedbackDetail = feedbackDetail;
    }

    public void setFeedbackType(int feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setSubSystem(String subSystem) {
        this.subSystem = subSystem;
    }

    public void setUserAgentInfo(String userAgentInfo) {
        this.userAgentInfo = userAgentInfo;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
