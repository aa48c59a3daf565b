/*
 * Drives the login, add-record and list presenters against a local server, checking what they
 * store and which view callbacks they make. Each test gets a new server on a free port, and
 * ServerSession.start empties the login and setting stores, so no token or queued request carries
 * over. A test logs in through LoginPresenter, then reads the token back from the cached loginInfo
 * JSON. Recorder views capture every callback, and their await runs the main looper until the
 * named one arrives. The server revokes tokens or stops in some tests, to drive relogin, request
 * replay, the return to the login screen, and plain failures.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyAPI;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.localserver.LocalServer;

/**
 * The routers against the local server: log in, save a record and list it, and the session's
 * error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterSessionTest {
    private LocalServer server;

    @Before
    public void setUp() throws Exception {
        server = ServerSession.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void loginSavesARecordThatTheListThenShows() throws Exception {
        ServerSession.login(ServerSession.PASSWORD).await("onSuccessLogin");
        assertTrue(ServerSession.storedToken().startsWith("Bearer "));
        // The password is kept encrypted: decrypting gives it back, while the raw stored string
        // differs from it.
        assertEquals(ServerSession.PASSWORD, CacheLogin.getInstance().getStringDecrypt(EFieldParam.Password.name()));
        assertNotEquals(ServerSession.PASSWORD, CacheLogin.getInstance().getString(EFieldParam.Password.name(), ""));

        // save waits for onSuccessAddRecord and returns its first argument, the record as the
        // server answered it.
        JsonObject saved = ServerSession.save("Lead", ServerSession.record("LeadName", "Nguyen Van A"));
        assertEquals("Nguyen Van A", saved.get("LeadName").getAsString());

        ServerSession.Recorder list = ServerSession.loadList("Lead");
        @SuppressWarnings("unchecked")
        List<ItemCommonObject> rows = (List<ItemCommonObject>) list.await("onSuccessCommonListData")[1];
        // A row must match both the ID the server gave the saved record and its name.
        assertTrue(rows.stream().anyMatch(row -> row.getDataObject() != null && saved.get("ID").equals(row.getDataObject().get("ID"))
                && "Nguyen Van A".equals(row.getDataObject().get("LeadName").getAsString())));
    }

    @Test
    public void anExpiredTokenLogsInAgainAndReplaysEveryQueuedRequest() throws Exception {
        ServerSession.login(ServerSession.PASSWORD).await("onSuccessLogin");
        String oldToken = ServerSession.storedToken();
        // Revoking makes the stored token invalid, so the next requests are refused and the app
        // has to log in again.
        server.revokeTokens();

        ServerSession.Recorder add = new ServerSession.Recorder();
        // The add and the list start back to back, before either answer, so both are refused while
        // a single relogin runs.
        new AddRecordPresenter(add.as(IAddRecord.View.class), new CompositeDisposable(), ServerSession.context(), "Lead")
                .addRecord(ServerSession.record("LeadName", "Tran Thi B"), "Lead");
        ServerSession.Recorder list = ServerSession.loadList("Lead");

        assertEquals("Tran Thi B", ((JsonObject) add.await("onSuccessAddRecord")[0]).get("LeadName").getAsString());
        list.await("onSuccessCommonListData");
        assertNotEquals(oldToken, ServerSession.storedToken());
        assertTrue(MSApplication.Companion.getListCacheRequest().isEmpty());
        // The default is true, so a flag that is missing fails the check as well.
        assertFalse(CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", true));
        assertFalse(add.called("onErrorCallApi") || list.called("onErrorCallApi"));
        @SuppressWarnings("unchecked")
        List<ItemCommonObject> rows = (List<ItemCommonObject>) ServerSession.loadList("Lead").await("onSuccessCommonListData")[1];
        // The store starts empty, so exactly one named row shows the queued add was replayed once,
        // not twice.
        assertEquals(1, rows.stream().filter(row -> row.getDataObject() != null && row.getDataObject().has("LeadName")).count());
    }

    @Test
    public void aRefusedReloginClearsTheTokenAndOpensTheLoginScreen() throws Exception {
        ServerSession.login(ServerSession.PASSWORD).await("onSuccessLogin");
        // The stored password no longer matches the server's, so the relogin the app attempts is
        // refused.
        CacheLogin.getInstance().putStringEncrypt(EFieldParam.Password.name(), "changed elsewhere");
        server.revokeTokens();

        ServerSession.Recorder list = ServerSession.loadList("Lead");

        // Runs the main looper until an activity start is recorded, for up to 20 s.
        Intent next = ServerSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("", ServerSession.storedToken());
        assertFalse(CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", true));
    }

    @Test
    public void aRefusedLoginStoresNoSession() throws Exception {
        Object[] error = ServerSession.login("wrong").await("onErrorCallApi");
        assertEquals(EKeyAPI.LOGIN_SYSTEM.name(), error[0]);
        // The error names the login call and carries 102 in its message.
        assertTrue(((Throwable) error[1]).getMessage().contains("102"));
        // No loginInfo is cached, so storedToken would have nothing to read.
        assertEquals("", CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""));
    }

    @Test
    public void aFailureOtherThan401GoesToTheCallerWithoutRelogin() throws Exception {
        ServerSession.login(ServerSession.PASSWORD).await("onSuccessLogin");
        // With the server stopped, the list request fails to connect instead of getting an HTTP
        // status back.
        server.stop();

        ServerSession.Recorder list = ServerSession.loadList("Lead");

        assertTrue(list.await("onErrorCallApi")[1] instanceof IOException);
        assertTrue(MSApplication.Companion.getListCacheRequest().isEmpty());
        assertFalse(CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", false));
    }
}
