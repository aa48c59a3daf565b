/*
 * Holds one contact's display name, company, phone numbers, emails, fax, web address, street
 * address and birth date as plain strings, set all at once through the constructor or one at a
 * time through setters.
 */
package vn.com.cyretro.amiscrmmisajsc.other;

public class ContactSelect  {

    /**
     * Stored exactly as the caller gives it; nothing here derives it from the other fields.
     */
    private String displayName;
    private String company;
    private String email;
    /**
     * Three separate phone slots; nothing links or orders them, and each is read through its own
     * getter.
     */
    private  String mobilePhone;
    private  String otherPhone;
    private  String homePhone;
    private  String workEmail;
    private String fax;
    private String web;
    private String address;

    /**
     * All eleven parameters are Strings, so passing them out of order still compiles. Note that
     * workEmail comes after homePhone and dateOfBirth comes last. No value is checked, so nulls
     * and empty strings are stored as given.
     */
    public ContactSelect(String displayName, String company, String email, String mobilePhone, String otherPhone, String homePhone, String workEmail,  String fax, String web, String address, String dateOfBirth) {
        this.displayName = displayName;
        this.company = company;
        this.email = email;
        this.mobilePhone = mobilePhone;
        this.otherPhone = otherPhone;
        this.homePhone = homePhone;
        this.workEmail = workEmail;
        this.fax = fax;
        this.web = web;
        this.address = address;
        // Assigns a field declared below the constructor; where the field is declared does not
        // affect this assignment.
        this.dateOfBirth = dateOfBirth;
    }

    private String dateOfBirth;


    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getOtherPhone() {
        return otherPhone;
    }

    public String getWeb() {
        return web;
    }

    public String getWorkEmail() {
        return workEmail;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setOtherPhone(String otherPhone) {
        this.otherPhone = otherPhone;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public void setWorkEmail(String workEmail) {
        this.workEmail = workEmail;
    }


}
