/*
 * Lists field identifiers for contacts and accounts, such as names, email, phone and website, with
 * no extra data on each constant.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum ESmartView {
    OwnerID, CompanyName,    FirstName,
    LastName,
    Email,    Mobile,    AccountNameID,    Department,    AccountName,
    Phone,    Website
}
