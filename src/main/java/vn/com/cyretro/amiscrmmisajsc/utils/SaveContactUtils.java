/*
 * Builds one batch of content-provider inserts that creates a device contact from a CRM record,
 * then applies it through the application's content resolver. The first insert creates the raw
 * contact. addData and the organization step then append data rows that point back to it by batch
 * index, each with a MIME type, a value column and an optional type. Nothing is written until the
 * batch is applied. Any exception along the way goes to MISACommon.handleException and does not
 * reach the caller.
 */
package vn.com.cyretro.amiscrmmisajsc.utils;

import android.content.ContentProviderOperation;
import android.provider.ContactsContract;

import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;

/**
 * Saves a CRM record as a new contact in the device's address book (needs WRITE_CONTACTS). Empty
 * values are left out.
 */
public class SaveContactUtils {

    /**
     * dateOfBirth is the server's date text; it is stored as the contact's birthday (yyyy-MM-dd).
     */
    public static void addContact(String name, String mobile, String otherMobile, String officeMobile,
                                  String email, String otherEmail, String officeEmail, String company,
                                  String title, String notes, String address, String fax, String dateOfBirth) {
        try {
            ArrayList<ContentProviderOperation> operations = new ArrayList<>();
            // The raw contact must stay at index 0 of the list, because every data row takes its
            // RAW_CONTACT_ID from the result of operation 0. A null account type and name give a
            // contact tied to no account.
            operations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                    .build());
            // The name kind has no type column, so typeColumn is null and the 0 is never written.
            addData(operations, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name, null, 0);
            // Four phone rows, one per number, tagged mobile, other, work and work fax; addData
            // drops each one on its own when its value fails the check.
            addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    mobile, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    otherMobile, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_OTHER);
            addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    officeMobile, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
            addData(operations, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Phone.NUMBER,
                    fax, ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK);
            // Three e-mail rows: email is tagged home, otherEmail other and officeEmail work.
            addData(operations, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS,
                    email, ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME);
            addData(operations, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS,
                    otherEmail, ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_OTHER);
            addData(operations, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Email.ADDRESS,
                    officeEmail, ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
            // A single organization row holds both company and title. It is written when either
            // one passes the check addData uses, so the other column may be stored null or empty.
            if (StringUtils.checkNullOrEmptyString(company) || StringUtils.checkNullOrEmptyString(title)) {
                operations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, company)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TITLE, title)
                        .withValue(ContactsContract.CommonDataKinds.Organization.TYPE, ContactsContract.CommonDataKinds.Organization.TYPE_WORK)
                        .build());
            }
            addData(operations, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Note.NOTE,
                    notes, null, 0);
            addData(operations, ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE,
                    ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address,
                    ContactsContract.CommonDataKinds.StructuredPostal.TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME);
            // The server date is converted first, and the converted text then goes through
            // addData's check, so the birthday row only appears when the conversion yields text.
            addData(operations, ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, ContactsContract.CommonDataKinds.Event.START_DATE,
                    DateTimeUtils.convertServerDateTimeToOtherFormat(dateOfBirth, DateTimeUtils.YEAR_MONTH_DAY_PATTERN),
                    ContactsContract.CommonDataKinds.Event.TYPE, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY);
            // Applying the whole list at once lets the back-references to index 0 resolve. A
            // failure here, such as a missing contacts permission, ends in handleException and the
            // caller gets no result.
            MSApplication.ApplicationHolder.application.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    /**
     * One data row of the new contact, skipped when the value is empty. typeColumn may be null for
     * kinds that have no type.
     */
    private static void addData(ArrayList<ContentProviderOperation> operations, String mimeType, String valueColumn,
                                String value, String typeColumn, int type) {
        // Goes on only when StringUtils.checkNullOrEmptyString accepts the value; otherwise the
        // row is left out of the batch.
        if (!StringUtils.checkNullOrEmptyString(value)) {
            return;
        }
        // withValueBackReference with index 0 fills RAW_CONTACT_ID, when the batch runs, with the
        // id produced by the raw-contact insert.
        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
                .withValue(ContactsContract.Data.MIMETYPE, mimeType)
                .withValue(valueColumn, value);
        if (typeColumn != null) {
            builder.withValue(typeColumn, type);
        }
        operations.add(builder.build());
    }
}
