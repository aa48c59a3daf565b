/*
 * Checks several jobs of the app that sit outside its main screens: the version request the main
 * screen sends at start, how connectivity broadcasts change the app's network flag, sharing
 * through the two image viewers and the file provider, and reading text as a boolean. setUp only
 * signs in; tests that need the main screen open it themselves, and picture relies on that screen
 * already being open. tearDown closes whatever controller the test set and then stops the session.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.ViewImageFragment;
import vn.com.cyretro.amiscrmmisajsc.customview.imageview.ViewImageListFragment;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.utils.ImageUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;

/**
 * The remaining jobs: the forced-update check at start, following the network state
 * and the image viewers left in the code.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    private SignedInSession session;
    /**
     * Left null by tests that never open the main screen, so tearDown passes null to
     * AppScreens.close in those tests.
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

    @Test
    public void mainScreenAsksWhetherAnUpdateIsForcedAndStaysWhenNot() {
        controller = AppScreens.openMain();
        // The session must have received a GET for common/version once the main screen opened.
        assertTrue(session.awaitRequest("GET common/version"));
        SignedInSession.settle(500);
        // After half a second of settling, the main activity must not be finishing, which is the
        // case where the server does not force an update.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void connectivityBroadcastsUpdateTheAppsNetworkState() {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes Robolectric report a disconnected Wi-Fi network as the active one before the
        // broadcast goes out.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // The app only learns of the change through this broadcast; without it the flag it keeps
        // would not move.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SignedInSession.settle(200);
        // The disconnected state comes first so that the later true results show an actual change,
        // not a leftover value.
        assertFalse(ContextCommon.checkNetwork(app));

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        SignedInSession.settle(200);
        assertTrue(ContextCommon.checkNetwork(app));
        // The application-wide flag must follow the connected broadcast as well as the direct
        // check.
        assertTrue(MSApplication.Companion.isHaveInternetConnection());
    }

    @Test
    public void imageViewerSharesTheLocalPicture() throws Exception {
        controller = AppScreens.openMain();
        File picture = new File(controller.get().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Writes a 4 by 4 PNG into the cache directory so the viewer has a real local file to
            // load and share.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.get().addFragment(ViewImageFragment.newInstance(Uri.fromFile(picture), ""), TypeAnimFragment.TYPE_1, ViewImageFragment.class.getSimpleName(), true);
        ViewImageFragment viewer = AppScreens.await(controller.get(), ViewImageFragment.class);
        assertNotNull(viewer);
        SignedInSession.settle(500);
        // Tapping the picture must show the control bar, which holds the share button tapped next.
        AppScreens.tap(viewer.getView().findViewById(R.id.tiv_image));
        assertEquals(View.VISIBLE, viewer.getView().findViewById(R.id.rl_control).getVisibility());
        AppScreens.tap(viewer.getView().findViewById(R.id.rl_share));
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(chooser);
        // The share intent is wrapped in a chooser and read from its EXTRA_INTENT; it must carry
        // the picture as EXTRA_STREAM.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aPictureSavedForSharingIsHandedOutThroughTheAppsFileProvider() {
        Context app = RuntimeEnvironment.getApplication();
        // Needs no screen: the bitmap is saved through the application context alone.
        Uri uri = ImageUtils.getLocalBitmapUri(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), app);
        assertEquals(ContentResolver.SCHEME_CONTENT, uri.getScheme());
        // The returned URI must be a content URI under the package name plus ".provider".
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
    }

    /** A formula's parameter is sent as a boolean only when its text is true or false. */
    @Test
    public void onlyTrueOrFalseTextReadsAsABoolean() {
        assertTrue(ContextCommon.canParseBolean("true"));
        // Upper case is accepted, so the check ignores case.
        assertTrue(ContextCommon.canParseBolean("FALSE"));
        // Any other word is refused.
        assertFalse(ContextCommon.canParseBolean("Hanoi"));
    }

    /** A small picture saved on the device. */
    private File picture(String name) throws Exception {
        File picture = new File(controller.get().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    @Test
    public void imageListViewerShowsThePicture() throws Exception {
        controller = AppScreens.openMain();
        ArrayList<AttachmentsItem> pictures = new ArrayList<>();
        pictures.add(new AttachmentsItem(1, "photo.png", 0, Uri.fromFile(picture("photo.png"))));
        controller.get().addFragment(ViewImageListFragment.newInstance(pictures, 0), TypeAnimFragment.TYPE_1, ViewImageListFragment.class.getSimpleName(), true);
        ViewImageListFragment viewer = AppScreens.await(controller.get(), ViewImageListFragment.class);
        ImageView page = viewer.getView().findViewById(R.id.tiv_image);
        // Waits up to five seconds for the page to get a drawable, since the image loads after the
        // fragment appears.
        assertTrue(SignedInSession.waitFor(() -> page.getDrawable() != null, 5_000));
    }

    @Test
    public void imageListViewerOfAttachmentsSharesThePictures() throws Exception {
        controller = AppScreens.openMain();
        ArrayList<AttachmentItem> pictures = new ArrayList<>();
        pictures.add(new AttachmentItem(1, "admin", "one.png", "one.png", false, Uri.fromFile(picture("one.png")), 0));
        pictures.add(new AttachmentItem(2, "admin", "two.png", "two.png", false, Uri.fromFile(picture("two.png")), 0));
        // Two attachment items go to the list viewer, the newer overload taking a third argument.
        controller.get().addFragment(ViewImageListFragment.newInstance(pictures, 0, ""), TypeAnimFragment.TYPE_1, ViewImageListFragment.class.getSimpleName(), true);
        ViewImageListFragment viewer = AppScreens.await(controller.get(), ViewImageListFragment.class);
        AppScreens.tap(viewer.getView().findViewById(R.id.rl_share));
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(chooser);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // With two pictures the share becomes ACTION_SEND_MULTIPLE carrying both as a list of
        // streams.
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }
}
