/*
 * Signs in, then checks the notification list reached from the home bell, the screens opened from
 * notifications, and how FcmListenerService handles incoming messages and a new token. push builds
 * a RemoteMessage from a Bundle holding an event name, an alert and a JSON Config that names the
 * layout and entity IDs. pushService creates the service through Robolectric, and
 * postedNotificationIntent reads the one posted notification's content intent from the shadow
 * NotificationManager. Tests that open the main screen keep it in controller, and tearDown closes
 * it before stopping the session.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.push.FcmListenerService;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Fragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.adapter.NotificationAdapter;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.ismaclibrary.notification.XMLHelper;

/**
 * Jobs of the notifications: the list with its two tabs, a message about several records,
 * a vendor news item, the push handler and the push token sent to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    private SignedInSession session;
    /**
     * Set only by tests that open the main screen, either directly or through openFromHomeBell.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    private NotificationFragment openFromHomeBell() {
        // Assigns controller so that tearDown closes this screen; the list is reached by tapping
        // the home bell, msNotification.
        controller = AppScreens.openMain();
        HomeV2Fragment home = AppScreens.await(controller.get(), HomeV2Fragment.class);
        AppScreens.tap(home.getView().findViewById(R.id.msNotification));
        NotificationFragment list = AppScreens.await(controller.get(), NotificationFragment.class);
        assertNotNull(list);
        return list;
    }

    /**
     * badge, ID and Md5Id are fixed, so every push built here carries Md5Id md5-77, the value the
     * grouped list later marks read. Config is a JSON string built by concatenation, with
     * entityIds inserted as given, such as two IDs joined by a comma.
     */
    private static RemoteMessage push(String eventName, String layoutCode, String entityIds, String alert) {
        Bundle data = new Bundle();
        data.putString("EventName", eventName);
        data.putString("alert", alert);
        data.putString("badge", "3");
        data.putString("ID", "77");
        data.putString("Md5Id", "md5-77");
        data.putString("Config", "{\"LayoutCode\":\"" + layoutCode + "\",\"EntityIDs\":\"" + entityIds + "\"}");
        return new RemoteMessage(data);
    }

    private static FcmListenerService pushService() {
        // Builds and creates a new service instance on every call.
        return Robolectric.buildService(FcmListenerService.class).create().get();
    }

    private static Intent postedNotificationIntent() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // Fails unless exactly one notification was posted, then returns the Intent saved in its
        // PendingIntent.
        assertEquals(1, posted.size());
        return shadowOf(posted.get(0).contentIntent).getSavedIntent();
    }

    @Test
    public void storedNotificationsAreListedOpenTheirRecordAndAreMarkedRead() throws Exception {
        JsonObject lead = new JsonObject();
        lead.addProperty("LeadName", "Nguyen");
        int first = session.save("Lead", lead).get("ID").getAsInt();
        session.save("Lead", lead);
        NotificationFragment list = openFromHomeBell();
        RecyclerView rows = list.getView().findViewById(R.id.rv_notification);
        // The list is expected to hold two rows after the two lead saves.
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2));

        // the older one is about the first lead; opening it marks it read
        AppScreens.tap(AppScreens.row(rows, 1).findViewById(R.id.item_notification));
        // The tap starts DetailActivity, whose datakey extra is a ParamDetail carrying the record
        // ID.
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(first, ((ParamDetail) open.getSerializableExtra("datakey")).getIdRecord());
        // DetailActivity is built from that Intent and set up so that its mark-read request goes
        // out; the finally block closes it even if the await fails.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, open).setup();
        try {
            assertTrue(session.awaitRequest("PUT Notification/updateNotificationAsRead/5f1a0c2e7b9d4e21a3c8f60b1d2e3f41"));
        } finally {
            AppScreens.close(detail);
        }
        // the unread count, one once the opened one is read, shows on the bottom bar until the last
        // one is read
        BottomNavigationView bar = AppScreens.find(controller.get(), MainFragment.class).getView().findViewById(R.id.navBottomView);
        assertTrue(SignedInSession.waitFor(() -> bar.getBadge(4) != null && bar.getBadge(4).isVisible() && bar.getBadge(4).getNumber() == 1));
        // iv_checkall sends markAllAsRead, after which every adapter item must reach status 1 and
        // the badge must hide.
        AppScreens.tap(list.getView().findViewById(R.id.iv_checkall));
        assertTrue(session.awaitRequest("PUT Notification/markAllAsRead"));
        assertTrue(SignedInSession.waitFor(() -> ((NotificationAdapter) rows.getAdapter()).getData().stream().allMatch(item -> item.getStatus() == 1)));
        assertTrue(SignedInSession.waitFor(() -> !bar.getBadge(4).isVisible()));
    }

    @Test
    public void pushAboutOneRecordPostsANotificationJoinsTheListAndOpensTheRecord() throws Exception {
        NotificationFragment list = openFromHomeBell();
        RecyclerView rows = list.getView().findViewById(R.id.rv_notification);
        // Two rows before the push, so the later count of 3 shows the push added exactly one.
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() == 2));
        JsonObject lead = new JsonObject();
        lead.addProperty("LeadName", "Nguyen");
        int id = session.save("Lead", lead).get("ID").getAsInt();

        // A SHARE push about the single lead just saved, with its ID as the only entity.
        pushService().onMessageReceived(push("SHARE", "Lead", String.valueOf(id), "A lead was shared with you"));
        // Settles so the posted notification and the list update have time to take effect.
        SignedInSession.settle(300);

        Intent open = postedNotificationIntent();
        // A single record, so the notification opens DetailActivity with the Lead module and that
        // ID in datakey.
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        ParamDetail param = (ParamDetail) open.getSerializableExtra("datakey");
        assertEquals("Lead", param.getTypeModule());
        assertEquals(id, param.getIdRecord());

        // The pushed item is expected at index 0 of three rows, and tapping it opens the same
        // record.
        assertEquals(3, rows.getAdapter().getItemCount());
        AppScreens.tap(AppScreens.row(rows, 0).findViewById(R.id.item_notification));
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, ((ParamDetail) detail.getSerializableExtra("datakey")).getIdRecord());
    }

    @Test
    public void pushAboutSeveralRecordsOpensTheGroupedListOfThoseRecords() throws Exception {
        JsonObject first = new JsonObject();
        first.addProperty("LeadName", "Tran");
        JsonObject second = new JsonObject();
        second.addProperty("LeadName", "Le");
        int firstId = session.save("Lead", first).get("ID").getAsInt();
        int secondId = session.save("Lead", second).get("ID").getAsInt();
        // A MASS_SHARE push naming both saved IDs, separated by a comma.
        pushService().onMessageReceived(push("MASS_SHARE", "Lead", firstId + "," + secondId, "Two leads were shared with you"));

        Intent open = postedNotificationIntent();
        // Several records send the notification to ListNotificationActivity rather than
        // DetailActivity.
        assertEquals(ListNotificationActivity.class.getName(), open.getComponent().getClassName());
        ActivityController<ListNotificationActivity> grouped = Robolectric.buildActivity(ListNotificationActivity.class, open).setup();
        try {
            NotificationSameTypeFragment fragment = AppScreens.await(grouped.get(), NotificationSameTypeFragment.class);
            // Opening the grouped list marks the push read by its Md5Id and fetches the records'
            // data.
            assertTrue(session.awaitRequest("PUT Notification/updateNotificationAsRead/md5-77"));
            assertTrue(session.awaitRequest("POST Notification/ListData"));
            RecyclerView rows = fragment.getView().findViewById(R.id.rv_notification_list);
            assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
            TextView title = fragment.getView().findViewById(R.id.tv_title);
            // The grouped list's title includes the push's alert text.
            assertTrue(title.getText().toString().contains("Two leads were shared with you"));
        } finally {
            AppScreens.close(grouped);
        }
    }

    @Test
    public void vendorNewsItemOpensItsDetailWithTitleAndLink() {
        NotificationEntity news = new NotificationEntity();
        news.setNotificationID(5);
        news.setTitle("New release");
        news.setSubContent("What changed");
        news.setContentDetail("<p>See <a href=\"https://news.example/r5\">the notes</a></p>");
        // The news item is written through XMLHelper before the list opens, so the tabMISA list
        // shows it at row 0.
        new XMLHelper().addNoteXMLFileNotificaiton(RuntimeEnvironment.getApplication(), news);
        NotificationFragment list = openFromHomeBell();
        AppScreens.tap(list.getView().findViewById(R.id.tabMISA));
        RecyclerView rows = list.getView().findViewById(R.id.rvMISA);
        assertEquals(View.VISIBLE, rows.getVisibility());
        AppScreens.tap(AppScreens.row(rows, 0).findViewById(R.id.item_notification));
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ISMACDetailActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<ISMACDetailActivity> detail = Robolectric.buildActivity(ISMACDetailActivity.class, open).setup();
        try {
            WebView page = detail.get().findViewById(R.id.wvContentDetail);
            // The page content is the data last passed to loadDataWithBaseURL, which must carry
            // both the title and the link text.
            String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
            assertTrue(html.contains("New release"));
            assertTrue(html.contains("the notes"));
            assertEquals(View.VISIBLE, detail.get().findViewById(R.id.lnMore).getVisibility());
        } finally {
            AppScreens.close(detail);
        }
    }

    @Test
    public void callPushWhileTheAppIsClosedStartsTheMainScreenToTakeTheCall() {
        Bundle data = new Bundle();
        // A push with only a data field, a callStatus of started and no EventName.
        data.putString("data", "{\"callStatus\":\"started\"}");
        pushService().onMessageReceived(new RemoteMessage(data));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context outside an
        // activity, as here from the service.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void newPushTokenIsSentToTheServerWhenTheMainScreenOpens() {
        // The token must be stored under pushToken at once; opening the main screen then sends it
        // in the body of the device request.
        pushService().onNewToken("push-token-1");
        assertEquals("push-token-1", PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""));
        controller = AppScreens.openMain();
        assertTrue(session.awaitRequest("PUT common/device"));
        assertTrue(session.bodyOf("PUT common/device").contains("push-token-1"));
    }

    @Test
    public void recordPushIsDroppedAfterLogoutAndWhenItsEventIsUnknown() {
        // With openNotificaiton false, a SHARE push is dropped; after it is reset to true, a push
        // with an unknown event name is dropped as well.
        CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), false);
        pushService().onMessageReceived(push("SHARE", "Lead", "5", "A lead was shared with you"));
        CacheLogin.getInstance().putBoolean(EKeyCache.openNotificaiton.name(), true);
        pushService().onMessageReceived(push("NOT_AN_EVENT", "Lead", "5", "Unknown"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Neither push posted a notification.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
