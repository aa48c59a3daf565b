package vn.com.cyretro.amiscrmmisajsc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.view.LoginActivity;
import vn.com.cyretro.localserver.LocalServer;
import vn.com.cyretro.mssecurestorage.FakeAndroidKeyStore;

/**
 * Runs the app under Robolectric the way a device starts it, against the local server (start): the
 * manifest's content providers are created (Android does this before the app starts; Robolectric
 * doesn't), the key store is the in-memory one of the tests (the JVM has no Android Key Store), the
 * stored domain and scheme point at the local server, and every connection to a host other than
 * 127.0.0.1 is sent to a closed local port, so nothing leaves the machine. Between tests the
 * process ends (endProcess), and the screens are driven as a user drives them.
 */
public final class AppRun {
    private static LocalServer server;

    private AppRun() {
    }

    /**
     * Gives every test the order of a device: there the first frame, which lays out a new screen,
     * always comes before a network reply; under Robolectric a reply can reach the main thread
     * first. So the main-thread scheduler delivers each reply after the next frame. Robolectric
     * runs this before each test (META-INF/services/org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin).
     */
    public static final class DeviceOrder implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.from(command -> {
                Handler main = new Handler(Looper.getMainLooper());
                main.post(() -> Choreographer.getInstance().postFrameCallback(time -> main.post(command)));
            }));
        }
    }

    /**
     * Ends the app's "process" between tests, so that the next test's Application runs its whole
     * onCreate on a fresh install: Koin, which the app starts in onCreate, is stopped, the requests
     * still under way are dropped with their server, and the preference stores, singletons that
     * outlive a test, are emptied. Call it before a test class (@BeforeClass) and after each test
     * (@After).
     */
    public static void endProcess() {
        GlobalContext.INSTANCE.stopKoin();
        Schedulers.shutdown();
        Schedulers.start();
        if (server != null) {
            server.stop();
            server = null;
        }
        MSApplication.Companion.getListCacheRequest().clear();
        // Butter Knife turns clicks back on with a task on the main looper, which Robolectric drops
        // at the end of a test: a click just before it would turn every later click off. (Before
        // the first test there is no main looper yet, nor any click.)
        if (Looper.getMainLooper() != null) {
            ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        }
        if (CacheLogin.getInstance() != null) {
            CacheLogin.getInstance().clear();
            PrefrenceSetting.getInstance().clear();
            PreferenceHelper.getInstance().clear();
            CacheSetting.getInstance().clearAll();
            MISACache.getInstance().clearAll();
        }
    }

    public static LocalServer start() throws Exception {
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if ("127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost())) {
                    return Collections.singletonList(Proxy.NO_PROXY);
                }
                return Collections.singletonList(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException ex) {
            }
        });
        FakeAndroidKeyStore.install();
        server = LocalServer.start(0);
        createProviders();
        CacheLogin.getInstance().putString("DOMAIN", server.getDomain());
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        return server;
    }

    /**
     * Creates the manifest's content providers (Firebase's start among them), as Android does
     * before the app starts.
     */
    public static void createProviders() throws Exception {
        // FileProvider reads its folders, which are this test's own, into a static as it starts
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        Application app = RuntimeEnvironment.getApplication();
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
            @SuppressWarnings("unchecked")
            Class<ContentProvider> type = (Class<ContentProvider>) Class.forName(info.name);
            Robolectric.buildContentProvider(type).create(info);
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs the main looper until the condition holds, or fails after 15 s.
     */
    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(50);
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("never happened: " + what);
    }

    /**
     * Runs the main looper until the app starts its next screen, which must be of the given class,
     * and returns its intent (requests for permissions, which also start an activity, are skipped).
     */
    public static Intent awaitStarted(Class<? extends Activity> type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(50);
            // Robolectric hands the started activities back latest first.
            LinkedList<Intent> started = new LinkedList<>();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.addFirst(next);
            }
            for (Intent next : started) {
                if (next.getComponent() != null) {
                    assertEquals("the next screen of " + started, type.getName(), next.getComponent().getClassName());
                    return next;
                }
            }
            Thread.sleep(20);
        }
        fail(type.getSimpleName() + " was not started");
        return null;
    }

    /**
     * Creates, starts and resumes the activity the intent names, as the system does for a started
     * activity.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(500);
        return activity;
    }

    /**
     * On the login screen, taps Log in to bring up the form, types the company code, user name and
     * password, and taps Log in again.
     */
    public static void typeLogin(Activity login, String company, String user, String password) {
        View button = login.findViewById(R.id.btn_login);
        button.performClick();
        idle(1000);
        ((EditText) login.findViewById(R.id.edt_owner)).setText(company);
        ((EditText) login.findViewById(R.id.edt_login)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        button.performClick();
    }

    /**
     * Logs in as the local server's user through the login screen, as after a first start, and
     * returns the start of the main screen that follows.
     */
    public static Intent logIn() throws Exception {
        Activity login = open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        typeLogin(login, "local", "admin", "admin123");
        return awaitStarted(MainActivity.class);
    }

    /**
     * Answers the activity's last permission request, as the user would on the system dialog.
     */
    public static void answerPermissions(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null) {
            return;
        }
        int[] results = new int[request.requestedPermissions.length];
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }
}
