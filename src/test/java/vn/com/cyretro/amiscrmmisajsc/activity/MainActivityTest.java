/*
 * Robolectric tests of the main screen's session. Each test starts a local server through AppRun,
 * logs in, and opens MainActivity with the intent that the login returns. The tests cover what the
 * start loads and wipes, the passcode lock at the next start, a module list, logging out, a
 * refused relogin followed by another user, recreation from saved state, and a start without a
 * token. Results are read from the caches (CacheLogin, PrefrenceSetting, CacheSetting), from the
 * fragments on screen and from the activities the screens start. AppRun.endProcess runs once
 * before the class and again after each test.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.SettingEnum;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.features.root.RootActivity;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.owner.OwnerData;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EUserInfoType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.setting.LockFragment;
import vn.com.cyretro.localserver.LocalServer;

/**
 * The session on the main screen: what its start sets up, the passcode lock at its start, and
 * logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The intent that AppRun.logIn returns. Every test opens or builds MainActivity with it.
     */
    private Intent toMain;
    /**
     * The server that AppRun.start returns. One test calls revokeTokens on it to end the session
     * on the server side.
     */
    private LocalServer server;

    @BeforeClass
    public static void newProcess() {
        // Ends whatever process is left before the first test, as tearDown does after each test.
        AppRun.endProcess();
    }

    @Before
    public void setUp() throws Exception {
        // The server is started first, then logIn gives the intent for the main screen.
        server = AppRun.start();
        toMain = AppRun.logIn();
    }

    @After
    public void tearDown() {
        AppRun.endProcess();
    }

    /**
     * Types a PIN one key at a time. For each character it clicks the view inside pinlockView
     * whose tag is that character, so "135" clicks the keys tagged "1", "3" and "5". It works on
     * any screen that holds pinlockView, such as the lock settings fragment or EnterPinActivity.
     */
    private static void typePin(Activity screen, String pin) {
        for (char digit : pin.toCharArray()) {
            screen.findViewById(R.id.pinlockView).findViewWithTag(String.valueOf(digit)).performClick();
        }
    }

    @Test
    public void theStartLoadsTheOwnerAndWipesTheSettingsOfAnotherUser() throws Exception {
        // A push token and a key that nothing in the app writes are put in place before the start.
        // The start should keep the first and drop the second.
        PrefrenceSetting.getInstance().putString(EKeyCache.pushToken.name(), "device-token");
        PrefrenceSetting.getInstance().putString("left by another user", "x");

        AppRun.open(toMain);
        // The owner arrives after the screen opens, so the test waits until ownerInfo in
        // CacheLogin is non-empty before parsing it.
        AppRun.await("the owner loaded", () -> !CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "").isEmpty());

        OwnerData owner = new Gson().fromJson(CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), ""), OwnerData.class);
        assertEquals("Local Admin", owner.getFullName());
        // The start also caches the user's id under this key.
        assertEquals("E0001", CacheLogin.getInstance().getString("id cache user", ""));
        // The other user's key is gone while the push token survives, so the wipe spares
        // pushToken.
        assertEquals("", PrefrenceSetting.getInstance().getString("left by another user", ""));
        assertEquals("device-token", PrefrenceSetting.getInstance().getString(EKeyCache.pushToken.name(), ""));
    }

    @Test
    public void aPasscodeSetInTheSettingsLocksTheNextStartUntilItIsTyped() throws Exception {
        MainActivity main = AppRun.open(toMain);
        // Opens the lock settings as a fragment on the main screen; the wait of 500 lets it appear
        // before its keys are clicked.
        main.replaceFragment(LockFragment.newInstance(), TypeAnimFragment.TYPE_1, LockFragment.class.getSimpleName(), true);
        AppRun.idle(500);
        // The same six digits are typed twice, once to enter the passcode and once to confirm it.
        typePin(main, "135790");
        typePin(main, "135790");
        AppRun.idle(500);

        // A second open of the main screen finds the passcode and starts EnterPinActivity for a
        // result.
        MainActivity next = AppRun.open(toMain);
        ShadowActivity.IntentForResult lock = shadowOf(next).getNextStartedActivityForResult();
        assertEquals(EnterPinActivity.class.getName(), lock.intent.getComponent().getClassName());
        // The lock screen is built from the very intent that the main screen sent.
        Activity pin = Robolectric.buildActivity(EnterPinActivity.class, lock.intent).setup().get();
        // A wrong PIN keeps the screen open and shows the passcode_wrong text in its attempts
        // view.
        typePin(pin, "111111");
        assertFalse(pin.isFinishing());
        assertEquals(pin.getString(R.string.passcode_wrong), ((TextView) pin.findViewById(R.id.attempts)).getText().toString());
        // The right PIN finishes the screen with RESULT_OK.
        typePin(pin, "135790");
        assertTrue(pin.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pin).getResultCode());

        // A fresh lock screen that is backed out of finishes with its own RESULT_BACK code. This
        // lets the caller tell a back press apart from a right PIN.
        Activity backedOut = Robolectric.buildActivity(EnterPinActivity.class, lock.intent).setup().get();
        backedOut.onBackPressed();
        assertTrue(backedOut.isFinishing());
        assertEquals(EnterPinActivity.RESULT_BACK, shadowOf(backedOut).getResultCode());
    }

    @Test
    public void aModuleListStartsItsPerformanceTrace() throws Exception {
        // Selecting the item with id 2 opens a module list. The test waits for CommonListFragment,
        // then reads its mTrace field by reflection through Views.field, and that field must be
        // set once the list has started.
        MainActivity main = AppRun.open(toMain);
        ((BottomNavigationView) main.findViewById(R.id.navBottomView)).setSelectedItemId(2);
        AppRun.await("the list", () -> AppScreens.find(main, CommonListFragment.class) != null);
        assertNotNull(Views.field(AppScreens.find(main, CommonListFragment.class), "mTrace"));
    }

    @Test
    public void loggingOutFromTheUserCardEndsTheSessionAndTheNextStartAsksToLogIn() throws Exception {
        // Built with a controller rather than AppRun.open, so the test can pause, stop and destroy
        // the screen itself later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = screen.get();
        ((BottomNavigationView) main.findViewById(R.id.navBottomView)).setSelectedItemId(4);
        // Gives the screen picked just above a second to appear before the user card is clicked.
        AppRun.idle(1000);
        main.findViewById(R.id.itemCardUserInfo).performClick();
        // The card's rows come after the click. The test waits until rcvItem exists and its
        // adapter holds at least one row.
        AppRun.await("the user card's rows", () -> main.findViewById(R.id.rcvItem) != null
                && ((RecyclerView) main.findViewById(R.id.rcvItem)).getAdapter().getItemCount() > 0);
        RecyclerView rows = main.findViewById(R.id.rcvItem);
        List<?> items = ((MultiTypeAdapter) rows.getAdapter()).getItems();
        // Walks the adapter's items up to the first UserInfoSection1 whose type is LOGOUT. Without
        // such a row the index runs past the list and get throws.
        int logout = 0;
        while (!(items.get(logout) instanceof UserInfoSection1)
                || ((UserInfoSection1) items.get(logout)).geteUserInfoType() != EUserInfoType.LOGOUT) {
            logout++;
        }
        // Scrolling the row into view makes its view holder exist for the click below.
        rows.scrollToPosition(logout);
        AppRun.idle(500);
        rows.findViewHolderForAdapterPosition(logout).itemView.findViewById(R.id.rootView).performClick();
        // The logout click opens a confirmation, which is the latest dialog.
        Dialog confirm = ShadowDialog.getLatestDialog();
        // the dialog's agreeing button, which it labels "yes"
        confirm.findViewById(R.id.btn_cancel).performClick();
        // Agreeing finishes the main screen.
        assertTrue(main.isFinishing());
        // the system then ends the finished screen, and with it the calls that its start still has
        // on a timer (the stock list after 4 s), which would otherwise be sent without a token
        screen.pause().stop().destroy();

        // The login screen is started with LOGOUT CRM set to true. The stored login info is kept,
        // but its token is emptied.
        Intent toLogin = AppRun.awaitStarted(LoginActivity.class);
        assertTrue(toLogin.getBooleanExtra("LOGOUT CRM", false));
        ResponseLogin stored = new Gson().fromJson(CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""), ResponseLogin.class);
        assertEquals("", stored.getDataObject().getToken());

        // A fresh start through RootActivity, with permissions granted, also goes to the login
        // screen because no token is left.
        RootActivity splash = Robolectric.buildActivity(RootActivity.class).setup().get();
        AppRun.answerPermissions(splash, true);
        AppRun.awaitStarted(LoginActivity.class);
    }

    @Test
    public void afterARefusedReloginTheNextUserSeesTheirOwnOwner() throws Exception {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        MainActivity main = screen.get();
        // The owner is awaited so that the start's loading is done before the session ends.
        AppRun.await("the owner loaded", () -> !CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "").isEmpty());
        // the password is changed elsewhere and the session ends on the server
        CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), "changed elsewhere");
        // With the tokens revoked, the server refuses the next request, and the app answers by
        // starting the login screen.
        server.revokeTokens();
        ((BottomNavigationView) main.findViewById(R.id.navBottomView)).setSelectedItemId(2);
        Intent toLogin = AppRun.awaitStarted(LoginActivity.class);
        // The main screen is ended as the system would end it, which stops its own later work.
        screen.pause().stop().destroy();
        // the main screen's other calls under way or due when the session ended are refused too,
        // and each opens the same login screen again
        for (int i = 0; i < 40; i++) {
            // Forty rounds of 50 ms of looper time plus 50 ms of wall time, about two seconds of
            // each, let the other refused calls come back.
            AppRun.idle(50);
            Thread.sleep(50);
        }
        // The login starts from those calls are dropped, so only the one opened below matters.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the login screen offers the remembered user; another one logs in
        Activity login = AppRun.open(toLogin);
        // Chooses another account instead of the remembered one; the second of waiting lets the
        // login and password fields show.
        login.findViewById(R.id.tv_login_with_account_other).performClick();
        AppRun.idle(1000);
        ((EditText) login.findViewById(R.id.edt_login)).setText("sales");
        ((EditText) login.findViewById(R.id.edt_password)).setText("sales123");
        // Logging in as the second user starts MainActivity, which the test then opens.
        login.findViewById(R.id.btn_login).performClick();
        MainActivity next = AppRun.open(AppRun.awaitStarted(MainActivity.class));
        // The owner cache is awaited again, now for the new user.
        AppRun.await("the owner loaded", () -> !CacheLogin.getInstance().getString(EKeyCache.ownerInfo.name(), "").isEmpty());
        ((BottomNavigationView) next.findViewById(R.id.navBottomView)).setSelectedItemId(4);
        AppRun.idle(1000);
        next.findViewById(R.id.itemCardUserInfo).performClick();
        // Waits until the first row of the user card, its header, is laid out.
        AppRun.await("the user card", () -> next.findViewById(R.id.rcvItem) != null
                && ((RecyclerView) next.findViewById(R.id.rcvItem)).findViewHolderForAdapterPosition(0) != null);
        View header = ((RecyclerView) next.findViewById(R.id.rcvItem)).findViewHolderForAdapterPosition(0).itemView;
        // The header shows the new user's name and code, not the first user's.
        assertEquals("Sales Person (NV0002)", Views.findText(header, "Sales Person").getText().toString());
    }

    @Test
    public void aMainScreenRestoredFromSavedStateIsSetUpOnce() throws Exception {
        // The screen is built and given a second to finish its start before it is recreated.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, toMain).setup();
        AppRun.idle(1000);
        // e.g. the phone is turned: the screen is made again from its saved state
        screen.recreate();
        AppRun.idle(1000);
        MainActivity main = screen.get();
        // Counts the MainFragment instances after recreation. A count of one means the restored
        // fragment was not added a second time.
        int mainScreens = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                mainScreens++;
            }
        }
        assertEquals(1, mainScreens);
        // The presenter is set again on the recreated activity and is read through reflection.
        assertNotNull(Views.field(main, "mainPresenter"));
        ((BottomNavigationView) main.findViewById(R.id.navBottomView)).setSelectedItemId(2);
        // The list still opens, so the recreated screen works.
        AppRun.await("the list", () -> AppScreens.find(main, CommonListFragment.class) != null);
    }

    @Test
    public void aStartWithoutATokenOpensOnlyTheLoginScreen() throws Exception {
        // Turns the passcode on, then empties the token in the stored login info's data object and
        // writes the info back. This start therefore has a passcode but no token.
        CacheSetting.getInstance().putBoolean(SettingEnum.generalSettingUsePasscode.getKeyCache(), true);
        ResponseLogin stored = new Gson().fromJson(CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""), ResponseLogin.class);
        stored.getData().addProperty("token", "");
        CacheLogin.getInstance().putString(EKeyCache.loginInfo.name(), new Gson().toJson(stored));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        List<String> started = new ArrayList<>();
        // Drains every activity the main screen started, recording each one's class name, or its
        // action for an intent that has no component.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName());
        }
        // Only the login screen is started, with no lock screen and nothing else.
        assertEquals(Collections.singletonList(LoginActivity.class.getName()), started);
    }
}
