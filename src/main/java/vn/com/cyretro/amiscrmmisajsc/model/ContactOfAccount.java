package vn.com.cyretro.amiscrmmisajsc.model;

import com.google.gson.annotations.SerializedName;

/**
 * One contact of an account (Contact/GetContactOfAccount). Callers turn the list back into JSON
 * and read these keys by name, so only the fields they read are kept.
 */
public class ContactOfAccount {
    @SerializedName("ID")
    private int iD;
    @SerializedName("ContactName")
    private String contactName;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("OfficeTel")
    private String officeTel;
    @SerializedName("HomeTel")
    private String homeTel;
    @SerializedName("OtherMobile")
    private String otherMobile;
    @SerializedName("OtherPhone")
    private String otherPhone;
    @SerializedName("OfficeEmail")
    private String officeEmail;
    @SerializedName("Email")
    private String email;
}
