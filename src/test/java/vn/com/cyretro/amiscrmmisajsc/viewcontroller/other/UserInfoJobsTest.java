/*
 * Checks the user card reached from the Other tab by driving the real main screen against a
 * signed-in session. setUp walks the path a user takes: it selects a bottom navigation item,
 * confirms the Other screen shows the signed-in name, taps the card and waits until the card's
 * list has rows. Each test then taps one row through tapRow and reads what the app started: a
 * share intent, the feedback screen with its mail chooser and sheets, or a mail carrying the local
 * error log. tearDown closes the screen before stopping the session.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.UserInfoFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EUserInfoType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoCardHeader;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.DeveloperSuggestionsFragment;

/**
 * Jobs of the user card opened from the Other tab: the profile and its actions, feedback to
 * the developer and sending the local error log by e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJobsTest {
    /**
     * Session created before the screen opens in setUp and stopped last in tearDown, after the
     * activity is closed.
     */
    private SignedInSession session;
    private ActivityController<MainActivity> controller;
    private UserInfoFragment userInfo;
    /**
     * List of the user card; its adapter items are read by tapRow and by the header check, so it
     * must hold rows before any test runs.
     */
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
        controller = AppScreens.openMain();
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        TextView name = other.getView().findViewById(R.id.tvUserName);
        // Confirms the Other screen shows the signed-in user before the card is opened, so a
        // failure here points at the session rather than the card.
        assertEquals("Local Admin", name.getText().toString());
        AppScreens.tap(other.getView().findViewById(R.id.itemCardUserInfo));
        userInfo = AppScreens.await(controller.get(), UserInfoFragment.class);
        assertNotNull(userInfo);
        rows = userInfo.getView().findViewById(R.id.rcvItem);
        // The card's rows can arrive after the fragment appears, so setUp waits for at least one
        // adapter item; without it tapRow would scan an empty list and throw.
        SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    /**
     * Finds the first adapter item that is a UserInfoSection1 of the given type and taps the
     * rootView of the row at that same index, so the adapter index is used as the row position;
     * header items and other types are skipped.
     */
    private void tapRow(EUserInfoType type) {
        List<?> items = ((vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter) rows.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof UserInfoSection1 && ((UserInfoSection1) items.get(i)).geteUserInfoType() == type) {
                AppScreens.tap(AppScreens.row(rows, i).findViewById(R.id.rootView));
                return;
            }
        }
        // Fails the test instead of returning quietly, so a missing row type is reported by name.
        throw new AssertionError("no row " + type);
    }

    @Test
    public void userCardShowsTheSignedInUserAndSharesTheApp() {
        List<?> items = ((vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter) rows.getAdapter()).getItems();
        // The first adapter item must be the card header; the action rows follow it.
        assertTrue(items.get(0) instanceof UserInfoCardHeader);
        tapRow(EUserInfoType.SHAREAPP);
        // getNextStartedActivity hands back the next intent the activity started and removes it,
        // so each call sees a given intent only once.
        Intent share = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the app's own package name, read from the running activity
        // rather than written into the test.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(controller.get().getPackageName()));
    }

    @Test
    public void feedbackScreenWritesAMailToTheDeveloperForTheCompany() {
        tapRow(EUserInfoType.FEEDBACK);
        DeveloperSuggestionsFragment feedback = AppScreens.await(controller.get(), DeveloperSuggestionsFragment.class);
        assertNotNull(feedback);
        AppScreens.tap(feedback.getView().findViewById(R.id.rl_send_email));
        // The feedback mail is started through a chooser, so the real ACTION_SEND intent is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(chooser);
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("[local]"));
    }

    @Test
    public void feedbackHistoryOpensItsPageInASheet() {
        tapRow(EUserInfoType.FEEDBACK);
        DeveloperSuggestionsFragment feedback = AppScreens.await(controller.get(), DeveloperSuggestionsFragment.class);
        AppScreens.tap(feedback.getView().findViewById(R.id.rl_bottom_suggest_history));
        // The history opens as a dialog; getLatestDialog returns the most recently shown one,
        // which is the sheet just opened by the tap.
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertTrue(((TextView) sheet.findViewById(R.id.tv_title)).getText().toString().startsWith("https://feedback.example/"));
    }

    @Test
    public void guideOpensTheHelpSiteOverHttpsInASheet() {
        tapRow(EUserInfoType.FEEDBACK);
        DeveloperSuggestionsFragment feedback = AppScreens.await(controller.get(), DeveloperSuggestionsFragment.class);
        AppScreens.tap(feedback.getView().findViewById(R.id.tv_guide));
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The sheet's WebView is checked through its shadow's last loaded URL, since nothing
        // renders under Robolectric.
        assertEquals("https://helpsupport.example", shadowOf((WebView) sheet.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void errorLogIsAttachedToAMailThroughTheFileProvider() throws Exception {
        // Log directory under the app's files directory; the log file is looked up inside it
        // further down.
        File dir = new File(controller.get().getFilesDir(), "CRM2LOGGER");
        // Clears earlier logs so the first LOGFILE tap finds no file and takes the not-found path.
        deleteAll(dir);
        tapRow(EUserInfoType.LOGFILE);
        // With no log present, the row shows the not-found toast and starts nothing, which the
        // next line checks through a null next intent.
        assertEquals(userInfo.getString(R.string.not_found_file_log), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());

        // an error the app handles is written to its local log
        MISACommon.handleException(new IllegalStateException("handled failure"));
        // Reads the whole log file as text and looks for the exception's message, proving the
        // handled error was written before the row is tapped again.
        assertTrue(new String(Files.readAllBytes(new File(dir, "Android_Crm2_fileLog.txt").toPath())).contains("handled failure"));
        tapRow(EUserInfoType.LOGFILE);
        Intent mail = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The log goes out as a content URI under the package name plus ".provider", not as a file
        // URI.
        Uri attachment = mail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", attachment.getScheme());
        assertEquals(controller.get().getPackageName() + ".provider", attachment.getAuthority());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("[local]"));
    }

    /**
     * Deletes a directory tree depth first; listFiles gives null for a plain file or a missing
     * path, so recursion stops there, and the result of delete is not checked.
     */
    private static void deleteAll(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteAll(child);
        }
        file.delete();
    }
}
