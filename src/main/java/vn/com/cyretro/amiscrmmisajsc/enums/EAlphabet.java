/*
 * Six name-field constants with no fields or methods of their own.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EAlphabet {
    FirstName,
    LastName,
    LeadName,
    ContactName,
    AccountName,
    CampaignName;


}
