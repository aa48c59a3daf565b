/*
 * Groups a list of ContactOfAccount entries under one FieldName string. Both start null and change
 * only through their setters. The list is kept by reference, not copied.
 */
package vn.com.cyretro.amiscrmmisajsc.model;

import java.util.List;

public class ListContactAccount {
    private List<ContactOfAccount> ContactOfAccounts;
    private String FieldName;

    public List<ContactOfAccount> getContactOfAccounts() {
        return ContactOfAccounts;
    }

    public String getFieldName() {
        return FieldName;
    }

    public void setContactOfAccounts(List<ContactOfAccount> contactOfAccounts) {
        ContactOfAccounts = contactOfAccounts;
    }

    public void setFieldName(String fieldName) {
        FieldName = fieldName;
    }
}
