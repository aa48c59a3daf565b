/*
 * A raw socket server on a loopback port answers every request with status 402 and the reason
 * phrase license_expires, and ServerSession is pointed at it. setUp starts the server's accept
 * loop on a daemon thread before pointing the session there, and tearDown closes the socket, which
 * ends the loop. One test loads a list twice. It expects the licence screen to start once and not
 * cancelable, and it expects neither load to call its view back. The other test opens that screen
 * directly and expects its button to finish it without starting anything.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.LicenseActivity;

/**
 * The licence gate: a server that refuses the licence (the reason phrase license_expires on its
 * status line, which the JDK server of stubs/server can't write) stops the job at the licence
 * screen, and nothing on that screen leads back into the app.
 */
@RunWith(RobolectricTestRunner.class)
public class LicenceGateTest {
    /**
     * Bound to port 0, so the system picks a free port on each run.
     */
    private ServerSocket refusing;
    /**
     * Counts the answered requests, so the test can wait for the second one.
     */
    private final AtomicInteger refused = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        refusing = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::refuseEveryRequest);
        // A daemon thread, so a thread still blocked in accept cannot keep the JVM alive.
        thread.setDaemon(true);
        thread.start();
        ServerSession.pointAt("127.0.0.1:" + refusing.getLocalPort());
    }

    @After
    public void tearDown() throws IOException {
        refusing.close();
    }

    private void refuseEveryRequest() {
        while (!refusing.isClosed()) {
            try (Socket client = refusing.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                long length = 0;
                // Reads headers up to the blank line and keeps Content-Length. "content-length:"
                // is 15 characters long, so substring(15) is its value.
                for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-length:")) {
                        length = Long.parseLong(line.substring(15).trim());
                    }
                }
                // Skips the body so the whole request is read before the reply is written.
                in.skip(length);
                // A zero length and Connection: close end each exchange, so there is one request
                // per connection.
                client.getOutputStream().write("HTTP/1.1 402 license_expires\r\nContent-Length: 0\r\nConnection: close\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                refused.incrementAndGet();
            } catch (IOException ignored) {
                // closed by tearDown
            }
        }
    }

    @Test
    public void aRefusedLicenceOpensTheLicenceScreenOnceAndTheJobGoesNoFurther() throws Exception {
        // The first load of a Lead list is refused, and the licence screen it starts carries the
        // error type and CANCELABLE set to false.
        ServerSession.Recorder first = ServerSession.loadList("Lead");
        Intent intent = ServerSession.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(LicenseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("license_expires", intent.getStringExtra(LicenseActivity.ERROR_TYPE));
        assertFalse(intent.getBooleanExtra(LicenseActivity.CANCELABLE, true));

        ServerSession.Recorder second = ServerSession.loadList("Lead");
        // The lambda gives null until the server has answered the second load, and true after.
        ServerSession.await(() -> refused.get() == 2 ? true : null);
        ServerSession.settle();
        // The second refusal starts no second licence screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(first.called("onSuccessCommonListData") || first.called("onErrorCallApi"));
        assertFalse(second.called("onSuccessCommonListData") || second.called("onErrorCallApi"));
    }

    @Test
    public void theLicenceScreenOnlyClosesTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LicenseActivity.class)
                .putExtra(LicenseActivity.ERROR_TYPE, "license_expires")
                .putExtra(LicenseActivity.CANCELABLE, false);
        Activity screen = Robolectric.buildActivity(LicenseActivity.class, intent).setup().get();

        // The retry button finishes the screen and starts nothing, either from the activity or
        // from the application.
        screen.findViewById(R.id.btnRetry).performClick();
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
