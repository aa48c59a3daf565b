/*
 * Launches the app through RootActivity against a local server started by AppRun and follows where
 * each start leads. With permissions granted, it goes to login, then to main, and a second launch
 * skips login. With the overlay permission refused, it shows a prompt to open settings, or goes
 * straight to login when the prompt was already cancelled once. Each test gets a fresh server in
 * setUp and ends the process in tearDown. The class also ends any leftover process before its
 * first test.
 */
package vn.com.cyretro.amiscrmmisajsc.features.root;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.Calendar;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.localserver.LocalServer;

/**
 * The program started as its users start it, from the launcher, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RootActivityTest {
    /**
     * Set anew for each test by AppRun.start(). Its domain is printed so the same server can be
     * reached by hand.
     */
    private LocalServer server;

    @BeforeClass
    public static void newProcess() {
        // Ends any process left over from an earlier test class, so the first setUp starts from
        // the same point as the later ones.
        AppRun.endProcess();
    }

    @Before
    public void setUp() throws Exception {
        server = AppRun.start();
    }

    @After
    public void tearDown() {
        // Ending the process after each test gives the next setUp the same starting point that
        // newProcess gave the first one.
        AppRun.endProcess();
    }

    /**
     * Also the README's start command: it prints each screen it reaches.
     */
    @Test
    public void theLauncherLeadsToLoginThenMainAndASecondStartGoesStraightToMain() throws Exception {
        System.out.println("Local server: http://" + server.getDomain() + " (company local, user admin)");
        RootActivity splash = Robolectric.buildActivity(RootActivity.class).setup().get();
        TextView copyright = splash.findViewById(R.id.tvCopyRight);
        // The expected year is taken from the clock at run time, so the assertion follows the
        // current year.
        assertEquals("Copyright © 2012 - " + Calendar.getInstance().get(Calendar.YEAR), copyright.getText().toString());
        System.out.println("Screen: RootActivity (splash) \"" + copyright.getText() + "\"");
        // Granting the splash's permission request lets the start continue to the login screen.
        AppRun.answerPermissions(splash, true);

        // awaitStarted returns the Intent the splash launched, and open turns it into a running
        // LoginActivity.
        LoginActivity login = AppRun.open(AppRun.awaitStarted(LoginActivity.class));
        // The splash finishes itself when it hands over, so going back does not return to it.
        assertTrue(splash.isFinishing());
        System.out.println("Screen: LoginActivity; logging in as admin of local");
        AppRun.typeLogin(login, "local", "admin", "admin123");

        Intent toMain = AppRun.awaitStarted(MainActivity.class);
        // MOVE_FROM_LOGIN is read with a default of false here, so it must be present and true.
        // The second start below reads it with a default of true, so there it must be present and
        // false.
        assertTrue(toMain.getBooleanExtra(MainActivity.MOVE_FROM_LOGIN, false));
        assertTrue(login.isFinishing());
        MainActivity main = AppRun.open(toMain);
        // The pause lets the main screen's fragment transactions and server calls settle before
        // its fragment and tabs are checked.
        AppRun.idle(2000);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()).isVisible());
        BottomNavigationView tabs = main.findViewById(R.id.navBottomView);
        assertEquals(5, tabs.getMenu().size());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getMenu().size(); i++) {
            titles.append(i == 0 ? "" : " | ").append(tabs.getMenu().getItem(i).getTitle());
        }
        System.out.println("Screen: MainActivity, bottom tabs: " + titles);

        // The launcher is started again within the same test, so the login stored by the first run
        // is still there, and the splash should go straight to MainActivity.
        RootActivity secondSplash = Robolectric.buildActivity(RootActivity.class).setup().get();
        System.out.println("Second start: Screen: RootActivity (splash)");
        AppRun.answerPermissions(secondSplash, true);
        Intent second = AppRun.awaitStarted(MainActivity.class);
        assertFalse(second.getBooleanExtra(MainActivity.MOVE_FROM_LOGIN, true));
        assertTrue(secondSplash.isFinishing());
        AppRun.open(second);
        System.out.println("Screen: MainActivity, with the stored login");
    }

    @Test
    public void refusedPermissionsAskToOpenTheSettingsAndTheStartGoesOnOnReturn() throws Exception {
        // The controller is kept so the activity can later be paused and resumed, as when the user
        // comes back from the settings screen.
        ActivityController<RootActivity> controller = Robolectric.buildActivity(RootActivity.class).setup();
        AppRun.answerPermissions(controller.get(), false);
        AppRun.idle(100);

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The second child of llButtons is the button that closes the prompt and starts the
        // overlay-permission settings screen.
        ViewGroup buttons = prompt.findViewById(R.id.llButtons);
        buttons.getChildAt(1).performClick();
        assertFalse(prompt.isShowing());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // The overlay permission is now reported as granted, so when the activity resumes the
        // start can continue to login.
        ShadowSettings.setCanDrawOverlays(true);
        controller.pause().resume();
        AppRun.awaitStarted(LoginActivity.class);
    }

    @Test
    public void refusedPermissionsStartTheAppOnceTheUserHasCancelledTheSettingsPromptBefore() throws Exception {
        // With KEY_ASK_OPEN_OVERLAY preset to true, refused permissions bring no prompt, and the
        // start goes straight on to LoginActivity.
        PreSettingManager.getInstance().setBoolean("KEY_ASK_OPEN_OVERLAY", true);
        RootActivity splash = Robolectric.buildActivity(RootActivity.class).setup().get();
        AppRun.answerPermissions(splash, false);
        AppRun.awaitStarted(LoginActivity.class);
    }
}
