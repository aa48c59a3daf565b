/*
 * Loads the device's contacts from the Contacts provider as an RxJava stream of Contact objects.
 * The public fetch(Context) wraps a private instance. That instance's fetch(emitter) queries every
 * data row sorted by contact id and merges rows that share a contact id into one Contact through
 * ContactDataBinder. It then emits each collected Contact and completes. Each subscription runs a
 * fresh query, and no item is emitted until the whole cursor has been read.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead.rxcontact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContactDataBinder;

public class RxContacts {
    /**
     * Columns requested for each data row. DATA1 holds the value whose meaning depends on
     * MIMETYPE, such as the address on an email row or the number on a phone row. The name, star,
     * photo and visibility columns describe the owning contact, so they repeat on each of its
     * rows.
     */
    private static final String[] PROJECTION = new String[]{ContactsContract.Data.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.STARRED,
            ContactsContract.CommonDataKinds.Phone.PHOTO_URI,
            ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI,
            ContactsContract.Contacts.Data.DATA1,
            ContactsContract.Contacts.Data.MIMETYPE,
            ContactsContract.Contacts.IN_VISIBLE_GROUP
    };

    private ContentResolver mResolver;

    private RxContacts(@NonNull Context context) {
        mResolver = context.getContentResolver();
    }

    @NonNull
    public static Observable<Contact> fetch(@NonNull final Context context) {
        // The query runs inside create, so it happens at subscription time on the subscribing
        // thread; subscribeOn decides which thread that is.
        return Observable.create(emitter -> new RxContacts(context).fetch(emitter));
    }

    @SuppressWarnings("resource")
    private void fetch(ObservableEmitter<Contact> emitter) {
        // Keyed by contact id so that the several rows of one contact (one per phone, email,
        // address and so on) all add to the same Contact.
        Map<Long, Contact> contacts = new HashMap<>();
        Cursor cursor = createCursor();
        // On an empty result, moveToFirst leaves isAfterLast true, so the loop below is skipped
        // and the stream completes with no items.
        cursor.moveToFirst();

        int contactIdPos = cursor.getColumnIndex(ContactsContract.Data.CONTACT_ID);
        int visibleGroupPos = cursor.getColumnIndex(ContactsContract.Contacts.IN_VISIBLE_GROUP);
        int namePos = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        int starredPos = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.STARRED);
        int photoUriPos = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_URI);
        int photoThumbPos = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.PHOTO_THUMBNAIL_URI);
        int mimeteDatatypePos = cursor.getColumnIndex(ContactsContract.Contacts.Data.MIMETYPE);
        int column1Pos = cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1);
        int column2Pos = cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1);

        while (!cursor.isAfterLast()) {
            long id = cursor.getLong(contactIdPos);
            Contact contact = contacts.get(id);
            // Contact-level fields are bound only from the first row seen for an id; later rows
            // with that id only add their typed data below.
            if (contact == null) {
                contact = new Contact(id);
                ContactDataBinder.setVisibleGroup(cursor, contact, visibleGroupPos);
                ContactDataBinder.setDisplayName(cursor, contact, namePos);
                ContactDataBinder.setStarred(cursor, contact, starredPos);
                ContactDataBinder.setPhotoUri(cursor, contact, photoUriPos);
                ContactDataBinder.setPhotoThumbUri(cursor, contact, photoThumbPos);
                contacts.put(id, contact);//add new contact to map in case there are > 1 rows returned
            }

            String mimeType = cursor.getString(mimeteDatatypePos);
            // The row's MIMETYPE selects which binder reads the data column; a row of any other
            // type, for example a note or photo row, adds nothing to the contact.
            switch (mimeType) {
                case ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE:
                    ContactDataBinder.addEmail(cursor, contact, column1Pos);
                    break;

                case ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE:
                    ContactDataBinder.addPhone(cursor, contact, column1Pos);
                    break;

                case ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE:
                    ContactDataBinder.addAddress(cursor, contact, column2Pos);
                    break;

                case ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE:
                    ContactDataBinder.setOrganization(cursor, contact, column2Pos);
                    break;

                case ContactsContract.CommonDataKinds.Website.CONTENT_ITEM_TYPE:
                    ContactDataBinder.addWebsite(cursor, contact, column2Pos);
                    break;
            }

            cursor.moveToNext();
        }

        cursor.close();

        // Emission order follows HashMap iteration, not the CONTACT_ID sort used by the query.
        for (long key : contacts.keySet()) {
            emitter.onNext(contacts.get(key));
        }

        emitter.onComplete();
    }

    /**
     * @return Cursor to execute a query against the ContentProvider
     */
    private Cursor createCursor() {
        // With no selection or arguments, every row of ContactsContract.Data is returned; sorting
        // by CONTACT_ID keeps the rows of one contact together.
        Cursor cursor = mResolver.query(ContactsContract.Data.CONTENT_URI,
                PROJECTION,/* projection  */
                null, /* where clause */
                null, /* args  */
                ContactsContract.Data.CONTACT_ID /* sort order */);
        return cursor;
    }

    /**
     * Maps a phone type constant to a label, e.g. TYPE_MOBILE gives "Mobile"; any other type, such
     * as TYPE_OTHER, gives an empty string.
     */
    private String getPhoneTypeString(int type) {
        String retVal = "";
        if (ContactsContract.CommonDataKinds.Phone.TYPE_HOME == type) {
            retVal = "Home";
        } else if (ContactsContract.CommonDataKinds.Phone.TYPE_WORK == type) {
            retVal = "Work";
        } else if (ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE == type) {
            retVal = "Mobile";
        }
        return retVal;
    }

}
