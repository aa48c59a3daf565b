/*
 * A fake device calendar is registered under the calendar authority and keeps its events in a
 * static map from row id to the record ID written as ORIGINAL_SYNC_ID. Each test clears the map,
 * seeds the app's data through DetailTestSupport and drives the detail or add screens with
 * calendar sync set to autosave. It then checks the map: after deleting, only the unrelated entry
 * remains. After two saves, there are two entries, each naming a stored Event record.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport.*;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.SaveCallAuto;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;

/**
 * With calendar sync on, deleting an event also deletes the copy the app put in the device
 * calendar (and no other entry).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarSyncTest {

    /** The device calendar's events: id to the ORIGINAL_SYNC_ID the app wrote (the record's ID). */
    public static class DeviceCalendar extends ContentProvider {
        /**
         * Static so every provider instance and the test share it; insertion order is kept. It
         * outlives each test, so tests clear it first.
         */
        static final Map<Long, Integer> EVENTS = new LinkedHashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Projection, selection and sort are ignored; the cursor has at most one row, for the
            // id at the end of the URI, and DELETED is always 0.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Events._ID, CalendarContract.Events.DELETED,
                    CalendarContract.Events.ORIGINAL_SYNC_ID});
            long id = ContentUris.parseId(uri);
            if (EVENTS.containsKey(id)) {
                cursor.addRow(new Object[]{id, 0, EVENTS.get(id)});
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Returns 1 when the id was present and removed, 0 otherwise; the selection is
            // ignored.
            return EVENTS.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only inserts into the events table are stored; any other URI gets null.
            if (!uri.equals(CalendarContract.Events.CONTENT_URI)) {
                return null;
            }
            // Ids are 100 plus the current count: into an empty map the first insert gets 100, the
            // second 101.
            long id = 100 + EVENTS.size();
            EVENTS.put(id, values.getAsInteger(CalendarContract.Events.ORIGINAL_SYNC_ID));
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates change nothing and report zero rows.
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        login();
        // The provider and both calendar permissions are set up before any screen runs, so the
        // app's calendar calls reach the fake.
        Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    @Test
    public void deletingAnEventRemovesOnlyItsCopyFromTheDeviceCalendar() throws Exception {
        CacheSetting.getInstance().putString(SettingEnum.generalSettingSyncCalendar.getKeyCache(), SaveCallAuto.autosave.name());
        // EventCalendarID 7 ties the record to device entry 7, put in the map below.
        JsonObject event = object("EventName", "Meeting", "EventStart", "2024-05-02T09:00:00", "EventEnd", "2024-05-02T10:00:00", "EventCalendarID", "7");
        int id = seed("Event", event).get("ID").getAsInt();
        DeviceCalendar.EVENTS.clear();
        DeviceCalendar.EVENTS.put(7L, id);
        // Entry 8 points at a different record, so it must survive the delete.
        DeviceCalendar.EVENTS.put(8L, id + 1000);
        DetailActivity activity = openLoaded("Event", id);
        tapAction(activity, MenuDetailObject.delete);
        agree();
        // Closing the screen is taken as the sign that the delete and its calendar cleanup are
        // done.
        waitFor("screen closed", activity::isFinishing);
        assertEquals(Collections.singleton(8L), DeviceCalendar.EVENTS.keySet());
    }

    @Test
    public void eventsSavedWithAutoSaveOnAreAddedToTheDeviceCalendar() throws Exception {
        CacheSetting.getInstance().putString(SettingEnum.generalSettingSyncCalendar.getKeyCache(), SaveCallAuto.autosave.name());
        DeviceCalendar.EVENTS.clear();
        int lead = seed("Lead", object("LeadName", "Pham E")).get("ID").getAsInt();
        for (String name : new String[]{"Kick-off", "Review"}) {
            AddForm form = addFromRelateTab(openLoaded("Lead", lead), "Event");
            form.showAllFields();
            form.type("EventName", name);
            form.save();
            waitFor("saved", () -> form.activity.isFinishing());
        }
        // Each of the two saves is expected to add one calendar entry.
        assertEquals(2, DeviceCalendar.EVENTS.size());
        for (int id : DeviceCalendar.EVENTS.values()) {
            // The sync id written to each entry must be the ID of a stored Event record.
            assertEquals("Event", stored("Event", id).get("ChildrenLayoutCode").getAsString());
        }
    }
}
