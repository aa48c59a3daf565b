/*
 * Each static method reads the value at columnIndex from the cursor's current row and writes it
 * into the given Contact. The caller must therefore move the cursor onto a row and pass an index
 * that is valid for it first. The set methods overwrite a field. addEmail, addPhone, addAddress,
 * setOrganization and addWebsite instead append to a list the Contact returns, so calling them
 * once per row builds up several values.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

import vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact.Contact;

/**
 * Copies one column of a ContactsContract.Data row into a Contact for RxContacts. Empty or missing
 * values leave the contact as it is; the add methods collect every value of a contact's rows.
 */
public final class ContactDataBinder {
    private ContactDataBinder() {
    }

    public static void setVisibleGroup(Cursor cursor, Contact contact, int columnIndex) {
        // Unlike the string setters, this has no null or empty check; the int from getInt is
        // stored as is.
        contact.setInVisibleGroup(cursor.getInt(columnIndex));
    }

    public static void setDisplayName(Cursor cursor, Contact contact, int columnIndex) {
        String displayName = cursor.getString(columnIndex);
        if (displayName != null && !displayName.isEmpty()) {
            contact.setDisplayName(displayName);
        }
    }

    public static void setStarred(Cursor cursor, Contact contact, int columnIndex) {
        // Any nonzero value counts as starred, so 1 gives true and 0 gives false.
        contact.setStarred(cursor.getInt(columnIndex) != 0);
    }

    public static void setPhotoUri(Cursor cursor, Contact contact, int columnIndex) {
        String uri = cursor.getString(columnIndex);
        // Only null is skipped here. An empty string is still passed to Uri.parse and replaces any
        // earlier photo; setPhotoThumbUri below behaves the same way.
        if (uri != null) {
            contact.setPhoto(Uri.parse(uri));
        }
    }

    public static void setPhotoThumbUri(Cursor cursor, Contact contact, int columnIndex) {
        String uri = cursor.getString(columnIndex);
        if (uri != null) {
            contact.setThumbnail(Uri.parse(uri));
        }
    }

    public static void addEmail(Cursor cursor, Contact contact, int columnIndex) {
        String email = cursor.getString(columnIndex);
        if (email != null && !email.isEmpty()) {
            // Values are not de-duplicated, so an email found on two rows is passed to add twice.
            contact.getEmails().add(email);
        }
    }

    public static void addPhone(Cursor cursor, Contact contact, int columnIndex) {
        String phone = cursor.getString(columnIndex);
        if (phone != null && !phone.isEmpty()) {
            contact.getPhoneNumbers().add(phone);
        }
    }

    /**
     * The column holds the formatted postal address.
     */
    public static void addAddress(Cursor cursor, Contact contact, int columnIndex) {
        String address = cursor.getString(columnIndex);
        if (address != null && !address.isEmpty()) {
            contact.getmStreet().add(address);
        }
    }

    /**
     * The column holds the company name.
     */
    public static void setOrganization(Cursor cursor, Contact contact, int columnIndex) {
        String company = cursor.getString(columnIndex);
        if (company != null && !company.isEmpty()) {
            // Despite the set prefix, this appends to the company list rather than replacing a
            // value, so two organization rows give two entries.
            contact.getmCompany().add(company);
        }
    }

    public static void addWebsite(Cursor cursor, Contact contact, int columnIndex) {
        String website = cursor.getString(columnIndex);
        if (website != null && !website.isEmpty()) {
            contact.getmWebsite().add(website);
        }
    }
}
