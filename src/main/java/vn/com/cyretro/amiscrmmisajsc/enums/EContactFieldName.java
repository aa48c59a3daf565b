/*
 * Eighteen contact field constants declared in order, with no fields or methods of their own.
 */
package vn.com.cyretro.amiscrmmisajsc.enums;

public enum EContactFieldName {
    FirstName,
    LastName,
    DateOfBirth,
    Email,
    OfficeEmail,
    Mobile,
    OfficeTel,
    HomeTel,
    OtherMobile,
    Fax,
    Description,
    FacebookID,
    Website,
    FullName,
    Address,
    CompanyName,
    FormLayoutID,
    FormLayoutIDText
}
