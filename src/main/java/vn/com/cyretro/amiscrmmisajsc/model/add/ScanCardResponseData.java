/*
 * Gson fills this from the lowercase keys of the card reader's reply, and it has only getters.
 * Email and website are JSON arrays read as lists, and the other fields are single strings. Any
 * field can be null when its key is missing.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Fields read from a business card photo (BusinessCard/base64), used to prefill a new record.
 */
public class ScanCardResponseData implements Serializable {
    @SerializedName("name")
    private String name;
    @SerializedName("fname")
    private String fname;
    @SerializedName("lname")
    private String lname;
    @SerializedName("company")
    private String company;
    @SerializedName("address")
    private String address;
    @SerializedName("email")
    private List<String> email;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("fax")
    private String fax;
    @SerializedName("website")
    private List<String> website;

    public String getName() {
        return name;
    }

    public String getFname() {
        return fname;
    }

    public String getLname() {
        return lname;
    }

    public String getCompany() {
        return company;
    }

    public String getAddress() {
        return address;
    }

    /**
     * This is null when the reply has no email key. An empty JSON array gives an empty list
     * instead, so callers must check both cases.
     */
    public List<String> getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getFax() {
        return fax;
    }

    /**
     * Like email, this is a list that can be null or empty. Callers choose which entry to use.
     */
    public List<String> getWebsite() {
        return website;
    }
}
