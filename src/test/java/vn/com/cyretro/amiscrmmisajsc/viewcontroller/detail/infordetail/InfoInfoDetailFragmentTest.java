/*
 * Tests the tap on a call record's recording field in the Info detail fragment against a local
 * HTTP server that stands in for the backend. The server answers the recording address request
 * with a URL back on itself, and it serves bytes only for the abc recording, so any other call
 * gets a 404. Setup starts the server, points the app's prefix and domain at it, and attaches the
 * fragment before each test. After the tap, waitFor pumps the main looper until the player
 * fragment or the error toast appears. Tests then check the downloaded file, the player's file
 * path argument, or the removal of a stale file.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamInfoDetail;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;

/**
 * A call record's recording field (type 18): the app asks the server for the recording's address,
 * downloads it with PRDownloader into Record/StringeeRecord.mp3 and plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoInfoDetailFragmentTest {

    /**
     * The exact bytes served for the abc recording, compared later with the file written to disk.
     */
    private static final byte[] RECORDING = "ID3 recording bytes".getBytes(StandardCharsets.UTF_8);

    private HttpServer server;
    private AppCompatActivity activity;
    private InfoInfoDetailFragment fragment;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the system pick a free loopback port, which the base URL and domain below
        // read back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/VCall/getUrlRecordStringee")) {
                // The call ID from the query becomes the recording file name, so the abc call maps
                // to /records/abc.mp3.
                String id = exchange.getRequestURI().getQuery().replace("callID=", "");
                reply(exchange, 200, ("{\"Success\":true,\"Code\":200,\"Data\":\"" + base + "/records/" + id + ".mp3\"}")
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/records/abc.mp3")) {
                reply(exchange, 200, RECORDING);
            } else {
                // Any other path, such as a recording that does not exist, gets an empty 404.
                reply(exchange, 404, new byte[0]);
            }
        });
        server.start();
        PreManager.getInstance().setBuildType(2);
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        // The domain is set to this server's loopback address and port, and the tests rely on the
        // app's requests reaching it.
        CacheLogin.getInstance().putString("DOMAIN", "127.0.0.1:" + server.getAddress().getPort());

        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment = InfoInfoDetailFragment.newInstance(new ParamInfoDetail(12, "{\"ID\":12}", new ArrayList<>(), "Call", 0));
        // commitNow attaches the fragment right away, so onClick can be called as soon as setup
        // returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int code, byte[] body) throws IOException {
        // A length of -1 tells the server there is no body, which is used for the empty 404 reply.
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The loop polls up to 500 times with a 10 ms sleep, about five seconds, and runs posted
        // main-thread work each time.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // It does not fail on timeout; the final idle runs pending work and the assertions that
        // follow decide the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private File recording() {
        return new File(activity.getFilesDir(), "Record/StringeeRecord.mp3");
    }

    private Fragment player() {
        return activity.getSupportFragmentManager().findFragmentByTag("MSAudioPlayer");
    }

    @Test
    public void theRecordingIsDownloadedAndPlayed() throws Exception {
        // The saved file's path is registered with the shadow player and a 3000 ms duration, so
        // playback of the downloaded file can be prepared.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recording().getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The URL ends in abc, matching the only recording the server has.
        fragment.onClick(new View(activity), 0, 18, "https://voice.example/call-audio/abc");
        waitFor(() -> player() != null);

        assertEquals(new String(RECORDING, StandardCharsets.UTF_8), new String(Files.readAllBytes(recording().toPath()), StandardCharsets.UTF_8));
        // The player must be handed the downloaded file's path, not the remote address.
        assertEquals(recording().getPath(), player().requireArguments().getString("ARG_FILE_PATH"));
    }

    @Test
    public void aMissingRecordingGivesTheErrorMessageAndNoPlayer() throws Exception {
        recording().getParentFile().mkdirs();
        // A file is written in advance so the test can show it is gone after a failed download.
        Files.write(recording().toPath(), RECORDING);
        // The gone call resolves to /records/gone.mp3, which the server answers with a 404.
        fragment.onClick(new View(activity), 0, 18, "https://voice.example/call-audio/gone");
        String error = activity.getString(R.string.error_when_download_file_stringee_record);
        waitFor(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(error, ShadowToast.getTextOfLatestToast());
        // The earlier recording of that name is removed before the download starts.
        assertFalse(recording().exists());
        assertNull(player());
    }
}
