/*
 * Runs lead imports from outside the app against the signed-in session's local server. A fake
 * address book under the contacts authority answers every query with one contact: a phone row and
 * an e-mail row. Each test opens the main activity after the provider and permissions are in
 * place, then drives the screens. Contact tests pick a contact and check the AddMulti request, the
 * saved lead and the success screen. They also check that a pick survives a trip to the background
 * and that typing before the contacts load leaves the list working. The card test feeds a camera
 * result and checks the upload and the add form.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.importlead;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CameraActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherV2Adapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;

/**
 * Jobs of adding leads from outside the app, against the local server: from the phone's address
 * book and from a photographed business card.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportLeadJobsTest {
    /** The phone's address book: one contact with a mobile number and an e-mail. */
    public static class AddressBook extends ContentProvider {
        /** While set, reading the address book waits until it is counted down. */
        static volatile CountDownLatch held;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Read once into a local so a concurrent reset to null between the check and the wait
            // has no effect.
            CountDownLatch latch = held;
            if (latch != null) {
                try {
                    latch.await();
                } catch (InterruptedException e) {
                    // An interrupt restores the flag and falls through to return the contact
                    // anyway.
                    Thread.currentThread().interrupt();
                }
            }
            // Columns follow the caller's projection; both rows share contact 7, so they describe
            // one person.
            MatrixCursor cursor = new MatrixCursor(projection);
            addRow(cursor, projection, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "0901234567");
            addRow(cursor, projection, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE, "an@phone.test");
            return cursor;
        }

        private static void addRow(MatrixCursor cursor, String[] projection, String mimeType, String data) {
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // Values are placed by column name; any column not listed here is null.
                switch (projection[i]) {
                    case ContactsContract.Data.CONTACT_ID: row[i] = 7L; break;
                    case ContactsContract.Data.DISPLAY_NAME: row[i] = "Nguyen Van An"; break;
                    case ContactsContract.Data.MIMETYPE: row[i] = mimeType; break;
                    case ContactsContract.Data.DATA1: row[i] = data; break;
                    case ContactsContract.Contacts.IN_VISIBLE_GROUP: row[i] = 1; break;
                    case ContactsContract.Contacts.STARRED: row[i] = 0; break;
                    default: row[i] = null;
                }
            }
            cursor.addRow(row);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are not supported: inserts return null and deletes and updates report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private SignedInSession session;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Opened last, so the provider and permission exist before any screen reads the address
        // book.
        controller = AppScreens.openMain();
    }

    @After
    public void tearDown() {
        // The activity is closed before the session stops.
        AppScreens.close(controller);
        session.stop();
    }

    @Test
    public void pickedContactIsImportedAsALeadAndListedAsDone() throws Exception {
        // opened the way the lead list's add sheet opens it
        controller.get().addFragment(ModuleImportFragment.newInstance("Lead"), TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
        ModuleImportFragment importScreen = AppScreens.await(controller.get(), ModuleImportFragment.class);
        assertNotNull(importScreen);
        RecyclerView contacts = importScreen.getView().findViewById(R.id.rcv_contacts);
        // The phone and e-mail rows of one contact are expected to show as a single item.
        assertTrue(SignedInSession.waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1));
        AppScreens.tap(AppScreens.row(contacts, 0));
        AppScreens.tap(importScreen.getView().findViewById(R.id.rl_save));

        // The screen's save must reach the server as a POST to Lead/AddMulti carrying the
        // contact's number and name.
        assertTrue(session.awaitRequest("POST Lead/AddMulti"));
        String sent = session.bodyOf("POST Lead/AddMulti");
        assertTrue(sent, sent.contains("0901234567") && sent.contains("Nguyen Van An"));
        ImportSuccessFragment done = AppScreens.await(controller.get(), ImportSuccessFragment.class);
        assertNotNull(done);
        // The local server is expected to store the imported contact as lead 1.
        assertEquals("Nguyen Van An", session.record("Lead", 1).get("FullName").getAsString());
    }

    @Test
    public void aContactPickedBeforeTheScreenIsLeftStaysPickedWhenItComesBack() {
        controller.get().addFragment(ModuleImportFragment.newInstance("Lead"), TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
        ModuleImportFragment importScreen = AppScreens.await(controller.get(), ModuleImportFragment.class);
        RecyclerView contacts = importScreen.getView().findViewById(R.id.rcv_contacts);
        assertTrue(SignedInSession.waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1));
        AppScreens.tap(AppScreens.row(contacts, 0));
        // The list object is kept to tell, by identity, when the adapter holds a freshly read
        // list.
        List<?> before = ((ContactAdapter) contacts.getAdapter()).getContacts();

        // the app goes to the background and back: the address book is read again
        controller.pause().stop().restart().start().resume();
        // Compared with != on purpose: only a new list shows the address book was read again.
        assertTrue(SignedInSession.waitFor(() -> ((ContactAdapter) contacts.getAdapter()).getContacts() != before));
        assertTrue(((ContactAdapter) contacts.getAdapter()).getContacts().get(0).isSelected());
        // tapped again it is unpicked, not picked a second time
        AppScreens.tap(AppScreens.row(contacts, 0));
        // tv_count reading "0" shows the second tap cleared the pick instead of adding it twice.
        assertEquals("0", ((android.widget.TextView) importScreen.getView().findViewById(R.id.tv_count)).getText().toString());
    }

    @Test
    public void textTypedInTheSearchBoxBeforeTheContactsAreReadLeavesTheScreenWorking() {
        // The latch holds any address-book read until the search text has been typed.
        AddressBook.held = new CountDownLatch(1);
        try {
            controller.get().addFragment(ModuleImportFragment.newInstance("Lead"), TypeAnimFragment.TYPE_2, ModuleImportFragment.class.getSimpleName(), true);
            ModuleImportFragment importScreen = AppScreens.await(controller.get(), ModuleImportFragment.class);
            ((EditText) importScreen.getView().findViewById(R.id.sv_search).findViewById(R.id.et_search)).setText("An");
        } finally {
            // Released in finally so a failure above cannot leave later reads waiting; reset to
            // null so later reads do not wait at all.
            AddressBook.held.countDown();
            AddressBook.held = null;
        }
        // The screen is already open, so it is looked up instead of awaited.
        RecyclerView contacts = AppScreens.find(controller.get(), ModuleImportFragment.class).getView().findViewById(R.id.rcv_contacts);
        assertTrue(SignedInSession.waitFor(() -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1));
    }

    @Test
    public void scannedCardIsSentForReadingAndOpensTheAddForm() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        SignedInSession.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        List<MenuDetailObject> items = ((OtherV2Adapter) grid.getAdapter()).getList();
        int lead = -1;
        for (int i = 0; i < items.size(); i++) {
            // The last item named Lead is used; lead stays -1 if none is.
            if (items.get(i).getNameField().equals("Lead")) lead = i;
        }
        AppScreens.tap(AppScreens.row(grid, lead).findViewById(R.id.rootView));
        CommonListFragment list = AppScreens.await(controller.get(), CommonListFragment.class);
        assertNotNull(list);
        AppScreens.tap(list.getView().findViewById(R.id.rlAdd));
        // The add button's sheet is the most recent dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        AppScreens.tap(sheet.findViewById(R.id.layoutFromCard));

        // The card option must start the camera screen for a result.
        ShadowActivity.IntentForResult camera = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // the camera screen hands back the picture of the card
        shadowOf(controller.get()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", new byte[]{1, 2, 3, 4}));
        assertTrue(session.awaitRequest("POST BusinessCard/base64"));
        // The request body must carry the encoded bytes of the picture handed back.
        assertTrue(session.bodyOf("POST BusinessCard/base64").contains("AQIDBA"));
        assertTrue(SignedInSession.waitFor(() -> {
            // peekNextStartedActivity looks without consuming, so the check can repeat until the
            // add form is started.
            Intent next = shadowOf(controller.get()).peekNextStartedActivity();
            return next != null && AddActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }
}
