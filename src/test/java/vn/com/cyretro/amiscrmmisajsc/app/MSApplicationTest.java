package vn.com.cyretro.amiscrmmisajsc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import timber.log.Timber;

import vn.com.cyretro.amiscrmmisajsc.api.EEnvironment;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.utils.CRMTimberTree;
import vn.com.cyretro.amiscrmmisajsc.worker.implementation.environment.EnvironmentService;

/**
 * The application's start: onCreate runs every step of its set-up, none skipped by an earlier
 * one failing (it catches all into the log).
 */
@RunWith(RobolectricTestRunner.class)
public class MSApplicationTest {
    /**
     * State an earlier run may leave, which onCreate sets again as its last steps (the stores
     * exist only once an earlier test has started the app in this JVM).
     */
    @BeforeClass
    public static void leftByAnEarlierRun() {
        AppRun.endProcess();
        if (CacheLogin.getInstance() != null) {
            CacheLogin.getInstance().putBoolean("IS_SHOW_CHECK_LICENSE", true);
            CacheLogin.getInstance().putBoolean("IS_CALLING_RELOGIN", true);
        }
        MSApplication.Companion.setHaveInternetConnection(false);
    }

    @After
    public void tearDown() {
        AppRun.endProcess();
    }

    @Test
    public void onCreateRunsEveryStep() {
        assertSame(RuntimeEnvironment.getApplication(), MSApplication.ApplicationHolder.application);
        assertTrue(Timber.forest().stream().anyMatch(tree -> tree instanceof CRMTimberTree));
        assertNotNull(KoinJavaComponent.get(EnvironmentService.class));
        assertTrue(Fresco.hasBeenInitialized());
        assertEquals(EEnvironment.RELEASE_EV.name(), PreManager.getInstance().getEnvironment());
        assertFalse(CacheLogin.getInstance().getBoolean("IS_SHOW_CHECK_LICENSE", true));
        assertFalse(CacheLogin.getInstance().getBoolean("IS_CALLING_RELOGIN", true));
        assertTrue(MSApplication.Companion.isHaveInternetConnection());
    }
}
