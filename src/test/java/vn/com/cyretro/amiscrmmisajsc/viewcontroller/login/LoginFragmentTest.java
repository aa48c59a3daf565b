/*
 * Drives the login activity under Robolectric through two refused logins and checks what the
 * screen and the stored login cache hold afterwards. Every setUp follows an AppRun.endProcess
 * call, from the class hook before the first test or from tearDown after an earlier one.
 * AppRun.start then runs before LoginActivity is opened into the login field, which the text
 * helper and all assertions read.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;

/**
 * The login screen's refusals: what the server refuses and what is never sent to it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    /**
     * Reassigned in setUp before each test; every view lookup in the tests goes through this
     * activity.
     */
    private Activity login;

    @BeforeClass
    public static void newProcess() {
        // Runs once before any test, so even the first test's AppRun.start follows an endProcess
        // call, as every later one does through tearDown.
        AppRun.endProcess();
    }

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        // The Intent targets LoginActivity inside the Robolectric application, and it is opened
        // only after AppRun.start has been called.
        login = AppRun.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @After
    public void tearDown() {
        AppRun.endProcess();
    }

    private TextView text(int id) {
        // findViewById is generic, so the cast to TextView happens on return here; an id of a view
        // of another type fails with a ClassCastException.
        return login.findViewById(id);
    }

    @Test
    public void aWrongPasswordShowsTheServersReasonAndGivesTheFormBack() throws Exception {
        AppRun.typeLogin(login, "local", "admin", "wrong-password");

        TextView message = text(R.id.message_error);
        // The refusal arrives some time after typing, so the check polls until the error view
        // turns VISIBLE instead of asserting at once.
        AppRun.await("the error under the form", () -> message.getVisibility() == View.VISIBLE);
        assertEquals(login.getString(R.string.error_login_pass_or_user), message.getText().toString());
        assertTrue(login.findViewById(R.id.edt_password).isEnabled());
        // An empty loginInfo entry shows that nothing was cached from the refused attempt; the
        // empty default also covers a key that was never written.
        assertEquals("", CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""));
        // No activity was started, so the app has not left the login screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsFlaggedAndNothingIsSent() throws Exception {
        AppRun.typeLogin(login, "local", "admin", "");
        // Idles 2000 ms so that any request or navigation the empty field might trigger has time
        // to happen before the checks.
        AppRun.idle(2000);

        assertEquals(View.VISIBLE, text(R.id.tv_title_password_error).getVisibility());
        // The expected text is the is_not_empty format filled with the password label.
        assertEquals(login.getString(R.string.is_not_empty, login.getString(R.string.password)),
                text(R.id.tv_title_password_error).getText().toString());
        assertTrue(login.findViewById(R.id.edt_password).isEnabled());
        // An empty COMPANY entry shows that the attempt cached no company.
        assertEquals("", CacheLogin.getInstance().getString("COMPANY", ""));
    }
}
