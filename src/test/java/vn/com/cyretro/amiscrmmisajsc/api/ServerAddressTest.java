package vn.com.cyretro.amiscrmmisajsc.api;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLFactory;
import vn.com.cyretro.amiscrmmisajsc.worker.service.base.URLType;

/**
 * With the local-server setting on, the routers' and the worker services' addresses all lead to
 * this machine, whatever the login mode and the demo-service flag.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressTest {
    private static final String HERE = "http://127.0.0.1:4321/";

    @Test
    public void everyServerAddressLeadsHereInEveryLoginMode() {
        ServerSession.pointAt("127.0.0.1:4321");
        for (boolean platformLogin : new boolean[]{false, true}) {
            for (boolean demo : new boolean[]{false, true}) {
                CacheLogin.getInstance().putBoolean(EKeyCache.isLoginMisaAmis.name(), platformLogin);
                PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), demo);
                for (String area : new String[]{"auth", "Report", "location", "refresh", "common", "Lead", ""}) {
                    assertHere(DevEnvironment.getInstance().getBaseURLSubAddress(area));
                    // An instance built with other arguments must resolve to the same address.
                    assertHere(DevEnvironment.getInstance("other", true).getBaseURLSubAddress(area));
                }
                for (URLType type : new URLType[]{new URLType.APIAuth("local"), new URLType.APIBusiness("local"),
                        new URLType.APIBusinessGetDomain("local"), new URLType.APICommon("local"), new URLType.APIMobile("local"),
                        new URLType.APIToken("local")}) {
                    assertHere(URLFactory.INSTANCE.createBaseURL(type));
                }
            }
        }
        // The flags are static or stored: leave them as a fresh start has them.
        DevEnvironment.getInstance("local", false);
        PreSettingManager.getInstance().setBoolean(EKeyCache.isDemoServiceEnvironment.name(), false);
    }

    private static void assertHere(String url) {
        // The URL is the failure message, so a failing check shows which address went elsewhere.
        assertTrue(url, url.startsWith(HERE) && url.endsWith("/"));
    }
}
