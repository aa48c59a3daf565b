/*
 * Drives the vendor-ID sign-in against a local server. Each test first reaches LoginActivity
 * through the splash with permissions granted. It then picks the vendor mode, types the server's
 * domain and submits credentials. The test users take different paths: "one" reaches main
 * directly, "code" must pass a two-step code screen, and "two" must choose between two companies.
 * The helpers check the login flag and company code cached in CacheLogin. They also open the user
 * card from the Other tab to read the employee shown there and to switch company, which restarts
 * MainActivity with a cleared task.
 */
package vn.com.cyretro.amiscrmmisajsc.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.features.root.RootActivity;
import vn.com.cyretro.amiscrmmisajsc.model.CurrentUser;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.UpgradeAppDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.UserInfoFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.EUserInfoType;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.userinfo.binder.UserInfoSection1;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.localserver.LocalServer;

/**
 * Jobs of the vendor-ID sign-in, from the launcher's login screen: password, two-step code,
 * company choice, switching company from the user card and the maintenance block
 * at the company choice.
 */
@RunWith(RobolectricTestRunner.class)
public class VendorSignInJobsTest {
    private LocalServer server;
    private LoginActivity login;

    @BeforeClass
    public static void newProcess() {
        AppRun.endProcess();
    }

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server and a login screen reached through the launcher, as users
        // reach it.
        server = AppRun.start();
        RootActivity splash = Robolectric.buildActivity(RootActivity.class).setup().get();
        AppRun.answerPermissions(splash, true);
        login = AppRun.open(AppRun.awaitStarted(LoginActivity.class));
        // btn_login is tapped once on the form as it opens, before any test types into it. The
        // pause lets whatever that tap starts finish first.
        login.findViewById(R.id.btn_login).performClick();
        AppRun.idle(1000);
    }

    @After
    public void tearDown() {
        AppRun.endProcess();
    }

    /**
     * Taps the vendor-ID mode on the login form and types the local server's address in the domain
     * field, which the link under the form opens in that mode.
     */
    private void vendorMode() {
        login.findViewById(R.id.lnPlatform).performClick();
        typeDomain();
    }

    /**
     * Also called on its own when the mode was chosen elsewhere, as in the info-dialog test.
     */
    private void typeDomain() {
        login.findViewById(R.id.tvForgotPassword).performClick();
        ((EditText) login.findViewById(R.id.edt_domain)).setText(server.getDomain());
    }

    /**
     * Only fills both fields and taps. It does not wait, so callers then await the next screen, a
     * toast or an error text.
     */
    private void signIn(String user, String password) {
        ((EditText) login.findViewById(R.id.edt_login)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
    }

    /**
     * Besides opening main and checking that MainFragment is visible, this checks that
     * isLoginMisaAmis was cached as true, which only holds after the vendor-ID sign-in path.
     */
    private MainActivity awaitMain() throws Exception {
        MainActivity main = AppRun.open(AppRun.awaitStarted(MainActivity.class));
        AppRun.idle(2000);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(MainFragment.class.getSimpleName()).isVisible());
        assertTrue(CacheLogin.getInstance().getBoolean(EKeyCache.isLoginMisaAmis.name(), false));
        return main;
    }

    @Test
    public void aWrongPasswordIsRefusedAndTheOneCompanyUserReachesTheMainScreen() throws Exception {
        // here the mode is chosen in the dialog of the info icon
        login.findViewById(R.id.iv_info).performClick();
        AppRun.idle(500);
        // The dialog is looked up with its class's simple name as the fragment tag, and its own
        // lnPlatform row selects the vendor mode.
        DialogAccInfo modes = (DialogAccInfo) login.getSupportFragmentManager().findFragmentByTag(DialogAccInfo.class.getSimpleName());
        modes.getView().findViewById(R.id.lnPlatform).performClick();
        typeDomain();
        signIn("one@vendor.test", "wrong");
        // The refusal shows only as a toast, so this polls the latest toast's text until it
        // matches.
        AppRun.await("the refusal", () -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        AppRun.idle(2000);
        // After the refusal the form is enabled again, and no activity has been started, so the
        // user is still on the login screen.
        assertTrue(login.findViewById(R.id.edt_password).isEnabled());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        signIn("one@vendor.test", "one123");
        awaitMain();
        // A user with a single company is cached under the company code "local" without ever
        // seeing the company choice.
        assertEquals("local", CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
    }

    @Test
    public void theTwoStepUserIsRefusedAWrongCodeAndLetInWithTheRightOne() throws Exception {
        vendorMode();
        signIn("code@vendor.test", "code123");
        TwoFactorAuthActivity twoStep = AppRun.open(AppRun.awaitStarted(TwoFactorAuthActivity.class));
        EditText code = twoStep.findViewById(R.id.edtVerificationCode);
        // The two-step screen reports a wrong code in tvError rather than as a toast. "246810" is
        // the code the local server accepts.
        code.setText("111111");
        twoStep.findViewById(R.id.btnLogin).performClick();
        TextView error = twoStep.findViewById(R.id.tvError);
        AppRun.await("the refusal", () -> "The code is wrong".equals(error.getText().toString()));
        assertEquals(View.VISIBLE, error.getVisibility());

        code.setText("246810");
        twoStep.findViewById(R.id.btnLogin).performClick();
        awaitMain();
        // the password kept for signing in again is stored encoded, as the other cached credentials are
        assertEquals("code123", CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name()));
        assertNotEquals("code123", CacheLogin.getInstance().getString(EFieldParam.Password.name(), ""));
    }

    @Test
    public void theOtherWaysDialogClosesWhenTheTwoStepScreenIsRecreatedAndOpensAfreshFromItsLink() throws Exception {
        vendorMode();
        signIn("code@vendor.test", "code123");
        // The activity is built through a controller from the awaited Intent so that recreate()
        // can imitate a rotation later on.
        ActivityController<TwoFactorAuthActivity> twoStep = Robolectric.buildActivity(TwoFactorAuthActivity.class,
                AppRun.awaitStarted(TwoFactorAuthActivity.class)).setup();
        AppRun.idle(1000);
        twoStep.get().findViewById(R.id.tvAnotherWay).performClick();
        AppRun.idle(500);
        assertNotNull(AppScreens.find(twoStep.get(), DialogTwoStepVerification.class));
        // a rotation while it is open
        twoStep.recreate();
        AppRun.idle(1000);
        // After the recreation, the dialog that was open is not restored.
        assertNull(AppScreens.find(twoStep.get(), DialogTwoStepVerification.class));

        twoStep.get().findViewById(R.id.tvAnotherWay).performClick();
        AppRun.idle(500);
        DialogTwoStepVerification ways = AppScreens.find(twoStep.get(), DialogTwoStepVerification.class);
        // The reopened dialog shows the SMS option, so a fresh dialog is fully set up.
        assertEquals(View.VISIBLE, ways.getView().findViewById(R.id.lnVerificationSMS).getVisibility());
    }

    @Test
    public void theVendorUsersRenewedSessionKeepsThePasswordEncoded() throws Exception {
        vendorMode();
        signIn("one@vendor.test", "one123");
        MainActivity main = awaitMain();
        // The session info is copied before the tokens are revoked, so its renewal can be detected
        // by comparison.
        String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        // the session ends on the server, and the next call renews it through the vendor ID
        server.revokeTokens();
        ((BottomNavigationView) main.findViewById(R.id.navBottomView)).setSelectedItemId(2);
        // The wait ends only when loginInfo has changed and IS_CALLING_RELOGIN reads false. Its
        // default of true keeps the wait going while the key is missing, so the wait covers the
        // whole renewal and not just its start.
        AppRun.await("the renewed session", () -> !loginInfo.equals(CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""))
                && !CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", true));
        assertEquals("one123", CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name()));
        assertNotEquals("one123", CacheLogin.getInstance().getString(EFieldParam.Password.name(), ""));
    }

    @Test
    public void theTwoCompanyUserChoosesACompanyAndReachesIt() throws Exception {
        vendorMode();
        signIn("two@vendor.test", "two123");
        TernantCompanyActivity choice = AppRun.open(AppRun.awaitStarted(TernantCompanyActivity.class));
        RecyclerView companies = choice.findViewById(R.id.rcvData);
        // The local server offers two companies for this user. Row 1 is the "branch" company, as
        // the cached code shows once Continue leads to main.
        assertEquals(2, companies.getAdapter().getItemCount());
        AppScreens.row(companies, 1).performClick();
        choice.findViewById(R.id.btnContinue).performClick();

        MainActivity main = awaitMain();
        assertEquals("branch", CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
        // The card's first row joins the employee's name and code as "Name (code)".
        assertEquals("Branch Manager (NV0002)", shown(userCard(main)));
        // the owner of the records made here
        assertEquals("Branch Manager", CurrentUser.getInstance().getFullName());
    }

    @Test
    public void maintenanceInTheServersSettingsShowsTheUpgradeDialogWhenACompanyIsChosen() throws Exception {
        // The server's env setting is replaced with one carrying IsMaintenance true. Continue is
        // then pressed without picking a row.
        server.putSetting("GET common/env/*", com.google.gson.JsonParser.parseString("{\"Data\": \"Y\", \"IsMaintenance\": true}"));
        vendorMode();
        signIn("two@vendor.test", "two123");
        TernantCompanyActivity choice = AppRun.open(AppRun.awaitStarted(TernantCompanyActivity.class));
        choice.findViewById(R.id.btnContinue).performClick();
        AppRun.await("the upgrade dialog", () -> AppScreens.find(choice, UpgradeAppDialog.class) != null);
        // No started activity is left after the dialog appears, so main was not launched.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theTwoCompanyUserSwitchesCompanyFromTheUserCard() throws Exception {
        vendorMode();
        signIn("two@vendor.test", "two123");
        TernantCompanyActivity choice = AppRun.open(AppRun.awaitStarted(TernantCompanyActivity.class));
        // With no row tapped, Continue leads to the first company, "local", as the next assertion
        // shows.
        choice.findViewById(R.id.btnContinue).performClick();
        MainActivity main = awaitMain();
        assertEquals("local", CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
        UserInfoFragment card = userCard(main);
        assertEquals("Local Admin (NV0001)", shown(card));

        // Each switch restarts MainActivity, so the card is opened again on the new main screen
        // before it is read. Switching back to row 0 returns to "local".
        card = userCard(switchCompany(card, 1));
        assertEquals("branch", CacheLogin.getInstance().getString(EFieldParam.CompanyCode.name(), ""));
        assertEquals("Branch company", CacheLogin.getInstance().getString("COMPANY_NAME", ""));
        assertEquals("Branch Manager (NV0002)", shown(card));
        assertEquals("Local Admin (NV0001)", shown(userCard(switchCompany(card, 0))));
    }

    /** Opens the user card from the Other tab. */
    private static UserInfoFragment userCard(MainActivity main) {
        // The bottom navigation is found in MainFragment's view. Item id 4 is the Other tab, and
        // each screen is awaited before the next tap.
        MainFragment home = AppScreens.find(main, MainFragment.class);
        ((BottomNavigationView) home.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(main, OtherFragmentV2.class);
        AppScreens.tap(other.getView().findViewById(R.id.itemCardUserInfo));
        return AppScreens.await(main, UserInfoFragment.class);
    }

    /** the user's name and employee code, as the card's first row shows them */
    private static String shown(UserInfoFragment card) {
        // Only row 0 of the card is read, the row that holds the name and employee code.
        RecyclerView rows = card.getView().findViewById(R.id.rcvItem);
        return ((TextView) AppScreens.row(rows, 0).findViewById(R.id.tvUserInfo)).getText().toString();
    }

    /** Chooses the company of the given row from the user card and opens the restarted main screen. */
    private static MainActivity switchCompany(UserInfoFragment card, int row) throws Exception {
        RecyclerView rows = card.getView().findViewById(R.id.rcvItem);
        List<?> items = ((vn.com.cyretro.mspack.recyclerview.MultiTypeAdapter) rows.getAdapter()).getItems();
        // The company row is found by the item's type, CHOOSECOMPANY, rather than by a fixed
        // position. Every matching row has its rootView tapped.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof UserInfoSection1 && ((UserInfoSection1) items.get(i)).geteUserInfoType() == EUserInfoType.CHOOSECOMPANY) {
                AppScreens.tap(AppScreens.row(rows, i).findViewById(R.id.rootView));
            }
        }
        // The company list opens on the same activity as the card. Tapping a row of it starts the
        // restart of main.
        ListCompanyFragment list = AppScreens.await(card.getActivity(), ListCompanyFragment.class);
        AppScreens.tap(AppScreens.row(list.getView().findViewById(R.id.rcvData), row));

        Intent restart = AppRun.awaitStarted(MainActivity.class);
        // The restart must clear the task, so the old main screen does not stay behind the new
        // one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity next = AppRun.open(restart);
        AppRun.idle(2000);
        return next;
    }
}
