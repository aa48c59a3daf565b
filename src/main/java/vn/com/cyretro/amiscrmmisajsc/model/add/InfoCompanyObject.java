/*
 * Holds a company's registration, tax, contact and ownership details as a flat set of String
 * properties, mapped by Gson from camelCase JSON keys. Each property is a public field with a
 * getter and setter that only read or assign it, so direct field access and accessor calls are
 * interchangeable. Because the class is Serializable and Cloneable, instances can pass through
 * Java serialization or be shallow-copied.
 */
package vn.com.cyretro.amiscrmmisajsc.model.add;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is an immutable String, so a shallow Object.clone copy shares no mutable state with
 * the original. No serialVersionUID is declared, so Java serialization derives one from the class
 * shape, and adding or removing a field changes it.
 */
public class InfoCompanyObject  implements Serializable, Cloneable {
    /**
     * Gson creates instances through this no-arg constructor, so every field starts null and stays
     * null when its key is absent from the JSON.
     */
    public InfoCompanyObject() {
    }

    @SerializedName("accountingForm")
    public String accountingForm;
    /**
     * All values are Strings. Gson's string adapter also accepts JSON numbers and booleans and
     * stores their text, so a status sent as 1 arrives as "1" and true arrives as "true".
     */
    @SerializedName("activeStatus")
    public String activeStatus;
    @SerializedName("address")
    public String address;
    /**
     * These three tax addresses are separate properties from address. Nothing in this class copies
     * one into another, so each is null unless its own key is present.
     */
    @SerializedName("addressForTaxAdminRegistration")
    public String addressForTaxAdminRegistration;
    @SerializedName("addressForTaxNotices")
    public String addressForTaxNotices;
    @SerializedName("addressForTaxPayment")
    public String addressForTaxPayment;
    @SerializedName("businessLicense")
    public String businessLicense;
    /**
     * Dates are kept as raw text with no parsing or format check. Sorting or comparing them needs
     * parsing by the caller, in whatever format the JSON used.
     */
    @SerializedName("businessLicenseDate")
    public String businessLicenseDate;
    @SerializedName("businessLicensingAgencies")
    public String businessLicensingAgencies;
    @SerializedName("businessType")
    public String businessType;
    @SerializedName("chiefAccountant")
    public String chiefAccountant;
    @SerializedName("chiefAccountantAddress")
    public String chiefAccountantAddress;
    /**
     * When the JSON has no closed date this stays null rather than empty text, unless the JSON
     * itself sends an empty string.
     */
    @SerializedName("closedDate")
    public String closedDate;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("contactEmail")
    public String contactEmail;
    @SerializedName("contactName")
    public String contactName;
    @SerializedName("contactPhoneNumber")
    public String contactPhoneNumber;
    /**
     * createdBy and createdDate, like modifiedBy and modifiedDate, are only stored, and this class
     * never fills or updates them itself.
     */
    @SerializedName("createdBy")
    public String createdBy;
    @SerializedName("createdDate")
    public String createdDate;
    @SerializedName("director")
    public String director;
    @SerializedName("directorAddress")
    public String directorAddress;
    @SerializedName("district")
    public String district;
    @SerializedName("email")
    public String email;
    @SerializedName("engName")
    public String engName;
    @SerializedName("enterpriseType")
    public String enterpriseType;
    /**
     * establish, establishAgencies and establishDate are three independent strings, and none is
     * derived from another.
     */
    @SerializedName("establish")
    public String establish;
    @SerializedName("establishAgencies")
    public String establishAgencies;
    @SerializedName("establishDate")
    public String establishDate;
    @SerializedName("fax")
    public String fax;
    /**
     * Paired with startedFinacialYear. Both are free text, and nothing checks that the start comes
     * before the finish.
     */
    @SerializedName("finishedFinacialYear")
    public String finishedFinacialYear;
    @SerializedName("foundedDate")
    public String foundedDate;
    @SerializedName("issuedDate")
    public String issuedDate;
    @SerializedName("modifiedBy")
    public String modifiedBy;
    @SerializedName("modifiedDate")
    public String modifiedDate;
    /**
     * The owner group (name, address, email, phone, position) is separate from the contact and
     * director groups. The same person may appear in several groups without any link between them.
     */
    @SerializedName("owner")
    public String owner;
    @SerializedName("ownerAddress")
    public String ownerAddress;
    @SerializedName("ownerEmail")
    public String ownerEmail;
    @SerializedName("ownerPhoneNumber")
    public String ownerPhoneNumber;
    @SerializedName("ownerPosition")
    public String ownerPosition;
    /**
     * province, district and ward are stored separately from address. Address is not built from
     * them, and they are not parsed out of it.
     */
    @SerializedName("province")
    public String province;
    @SerializedName("registedDate")
    public String registedDate;
    /**
     * shortName and engName are independent of companyName. Nothing falls back to companyName when
     * they are null.
     */
    @SerializedName("shortName")
    public String shortName;
    @SerializedName("startedDate")
    public String startedDate;
    @SerializedName("startedFinacialYear")
    public String startedFinacialYear;
    /**
     * Because this is a String, a code with leading zeros keeps them, which a numeric type would
     * drop.
     */
    @SerializedName("taxCode")
    public String taxCode;
    @SerializedName("taxType")
    public String taxType;
    /**
     * This is the only key here that starts with an upper-case letter. The Java field and its
     * accessors use a lower-case v, as in getvATMethod and setvATMethod.
     */
    @SerializedName("VATMethod")
    public String vATMethod;
    @SerializedName("verify")
    public String verify;
    @SerializedName("ward")
    public String ward;
    @SerializedName("website")
    public String website;
    /**
     * Stored as text like every other field, even if the JSON sends a number, so any arithmetic on
     * it needs parsing first.
     */
    @SerializedName("weight")
    public String weight;

    /**
     * Getters return the field as stored, with no trimming, defaulting or validation, so any key
     * the JSON lacked comes back as null.
     */
    public String getAccountingForm() {
        return accountingForm;
    }

    /**
     * Setters accept any value, including null. Gson leaves null fields out of its output by
     * default, so clearing a property removes its key when serialized.
     */
    public void setAccountingForm(String accountingForm) {
        this.accountingForm = accountingForm;
    }

    public String getActiveStatus() {
        return activeStatus;
    }

    public void setActiveStatus(String activeStatus) {
        this.activeStatus = activeStatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressForTaxAdminRegistration() {
        return addressForTaxAdminRegistration;
    }

    public void setAddressForTaxAdminRegistration(String addressForTaxAdminRegistration) {
        this.addressForTaxAdminRegistration = addressForTaxAdminRegistration;
    }

    public String getAddressForTaxNotices() {
        return addressForTaxNotices;
    }

    public void setAddressForTaxNotices(String addressForTaxNotices) {
        this.addressForTaxNotices = addressForTaxNotices;
    }

    public String getAddressForTaxPayment() {
        return addressForTaxPayment;
    }

    public void setAddressForTaxPayment(String addressForTaxPayment) {
        this.addressForTaxPayment = addressForTaxPayment;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getBusinessLicenseDate() {
        return businessLicenseDate;
    }

    public void setBusinessLicenseDate(String businessLicenseDate) {
        this.businessLicenseDate = businessLicenseDate;
    }

    public String getBusinessLicensingAgencies() {
        return businessLicensingAgencies;
    }

    public void setBusinessLicensingAgencies(String businessLicensingAgencies) {
        this.businessLicensingAgencies = businessLicensingAgencies;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getChiefAccountant() {
        return chiefAccountant;
    }

    public void setChiefAccountant(String chiefAccountant) {
        this.chiefAccountant = chiefAccountant;
    }

    public String getChiefAccountantAddress() {
        return chiefAccountantAddress;
    }

    public void setChiefAccountantAddress(String chiefAccountantAddress) {
        this.chiefAccountantAddress = chiefAccountantAddress;
    }

    public String getClosedDate() {
        return closedDate;
    }

    public void setClosedDate(String closedDate) {
        this.closedDate = closedDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Getters here have no side effects. Calling them in any order or repeatedly gives the same
     * value until a setter or direct field write changes it.
     */
    public String getContactEmail() {
        return contactEmail;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhoneNumber() {
        return contactPhoneNumber;
    }

    public void setContactPhoneNumber(String contactPhoneNumber) {
        this.contactPhoneNumber = contactPhoneNumber;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDirectorAddress() {
        return directorAddress;
    }

    public void setDirectorAddress(String directorAddress) {
        this.directorAddress = directorAddress;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * email is distinct from contactEmail and ownerEmail, and each getter reads only its own
     * field.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEngName() {
        return engName;
    }

    public void setEngName(String engName) {
        this.engName = engName;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getEstablish() {
        return establish;
    }

    public void setEstablish(String establish) {
        this.establish = establish;
    }

    public String getEstablishAgencies() {
        return establishAgencies;
    }

    public void setEstablishAgencies(String establishAgencies) {
        this.establishAgencies = establishAgencies;
    }

    public String getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(String establishDate) {
        this.establishDate = establishDate;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getFinishedFinacialYear() {
        return finishedFinacialYear;
    }

    public void setFinishedFinacialYear(String finishedFinacialYear) {
        this.finishedFinacialYear = finishedFinacialYear;
    }

    public String getFoundedDate() {
        return foundedDate;
    }

    public void setFoundedDate(String foundedDate) {
        this.foundedDate = foundedDate;
    }

    public String getIssuedDate() {
        return issuedDate;
    }

    public void setIssuedDate(String issuedDate) {
        this.issuedDate = issuedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getOwnerAddress() {
        return ownerAddress;
    }

    public void setOwnerAddress(String ownerAddress) {
        this.ownerAddress = ownerAddress;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getOwnerPhoneNumber() {
        return ownerPhoneNumber;
    }

    public void setOwnerPhoneNumber(String ownerPhoneNumber) {
        this.ownerPhoneNumber = ownerPhoneNumber;
    }

    public String getOwnerPosition() {
        return ownerPosition;
    }

    public void setOwnerPosition(String ownerPosition) {
        this.ownerPosition = ownerPosition;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRegistedDate() {
        return registedDate;
    }

    public void setRegistedDate(String registedDate) {
        this.registedDate = registedDate;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getStartedDate() {
        return startedDate;
    }

    public void setStartedDate(String startedDate) {
        this.startedDate = startedDate;
    }

    public String getStartedFinacialYear() {
        return startedFinacialYear;
    }

    public void setStartedFinacialYear(String startedFinacialYear) {
        this.startedFinacialYear = startedFinacialYear;
    }

    public String getTaxCode() {
        return taxCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    /**
     * Accessor names keep the field's lower-case v, so callers must use getvATMethod rather than
     * getVATMethod.
     */
    public String getvATMethod() {
        return vATMethod;
    }

    public void setvATMethod(String vATMethod) {
        this.vATMethod = vATMethod;
    }

    /**
     * Returns text even where the JSON held a boolean, for example "true", so compare it as a
     * string.
     */
    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
