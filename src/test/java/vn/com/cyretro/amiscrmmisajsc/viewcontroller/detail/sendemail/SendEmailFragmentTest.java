/*
 * Drives the e-mail screen of lead 12 against a local HTTP server and checks what the screen posts
 * when it sends. openScreen starts the server, points the app's cached address at it and adds the
 * fragment to a bare activity. Each test then types or taps chips, fills the subject and body, and
 * hands the fragment a gallery result. The server records sent bodies and upload paths in lists
 * that the test thread polls while idling the main looper. The test then parses the one recorded
 * body and checks its recipient lists and attachments.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pchmn.materialchips.ChipsInput;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import crm.vn.com.misa.imageselect.utils.Image;
import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;

/**
 * The recipients typed and tapped in the chip rows become the recipient lists of the request the screen
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SendEmailFragmentTest {

    /**
     * Created by openScreen in each test; tearDown stops it with a zero-second delay, so exchanges
     * still in flight are not waited for.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The chip box's last child is taken to be its text field; pressing Done there is what turns
     * the typed text into a chip.
     */
    private static void type(ChipsInput chips, String email) {
        EditText input = (EditText) chips.getChildAt(chips.getChildCount() - 1);
        input.setText(email);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * Starts the server, which records each e-mail sent and each upload, and opens the e-mail
     * screen of lead 12 against it.
     */
    private SendEmailFragment openScreen(List<String> sent, List<String> uploads) throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // domain; backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context catches every path, so every request gets a successful reply and
        // unknown endpoints never fail the screen.
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/Email/SendEmail")) {
                // The handler runs on the server's thread while the test thread polls the list, so
                // additions are guarded by the list's lock.
                synchronized (sent) {
                    sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            boolean upload = exchange.getRequestURI().getPath().contains("/upload/");
            // Upload replies carry one file with ID file-1, which the first test expects back as
            // the attachment's ID.
            byte[] body = (upload ? "{\"Success\":true,\"Code\":200,\"Data\":[{\"ID\":\"file-1\",\"FileType\":\".jpg\"}]}"
                    : "{\"Success\":true,\"Code\":200,\"Data\":null}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
            // Recorded only after the reply is written, so a non-empty list means the answer has
            // already gone back to the app.
            if (upload) {
                synchronized (uploads) {
                    uploads.add(exchange.getRequestURI().getPath());
                }
            }
        });
        server.start();
        PreManager.getInstance().setBuildType(2);
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        CacheLogin.getInstance().putString("DOMAIN", "127.0.0.1:" + server.getAddress().getPort());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SendEmailFragment fragment = SendEmailFragment.newInstance("Lead", "lead@example.com", 12, new JsonObject(), new ArrayList<>());
        // commitNow makes the fragment's view exist before this returns, so the tests can look up
        // views at once.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Runs the main thread until the condition holds, then a little more. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 600 rounds of idling plus 10 ms sleep; after counts rounds in which the condition
        // held. The loop stops after 50 such rounds, leaving time for follow-up main-thread work.
        // Example: true from round 10 on ends the loop after round 59.
        for (int i = 0, after = 0; i < 600 && after < 50; i++, after += done.getAsBoolean() ? 1 : 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theChipsOfEachRowAreSentAsItsRecipients() throws Exception {
        List<String> sent = new ArrayList<>();
        List<String> uploads = new ArrayList<>();
        SendEmailFragment fragment = openScreen(sent, uploads);
        View view = fragment.requireView();
        ChipsInput to = view.findViewById(R.id.chips_to);
        ChipsInput cc = view.findViewById(R.id.chips_cc_bcc);

        type(to, "wrong@example.com");
        // With the record's address already the first chip, the row now holds lead, wrong and
        // boss, in that order.
        type(to, "boss@example.com");
        // Tapping a chip removes it: the second one, after the record's own address.
        ((ViewGroup) to).getChildAt(1).performClick();
        // The spaces around the address are expected to be trimmed: the request below carries it
        // without them.
        type(cc, " copy@example.com ");
        ((EditText) view.findViewById(R.id.edt_title)).setText("Offer");
        ((EditText) view.findViewById(R.id.edt_content)).setText("Hello");
        // An image picked from the gallery is uploaded, and goes with the email by its server id.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        ArrayList<Image> picked = new ArrayList<>();
        picked.add(new Image(image.getPath()));
        // Request code 3 and the BUNDLE_LIST extra are what the fragment reads as a gallery pick.
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("BUNDLE_LIST", picked));
        // The upload's answer is handled on the main thread a moment after the server has sent it.
        for (int i = 0, after = 0; i < 600 && after < 50; i++, after += uploads.isEmpty() ? 0 : 1) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        view.findViewById(R.id.rl_save).performClick();
        // Stops as soon as one send is recorded, or after 500 rounds.
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, sent.size());
        JsonObject request = JsonParser.parseString(sent.get(0)).getAsJsonObject();
        assertEquals("[{\"DisplayName\":\"lead@example.com\",\"Email\":\"lead@example.com\"},"
                + "{\"DisplayName\":\"boss@example.com\",\"Email\":\"boss@example.com\"}]", request.get("ToRecipients").toString());
        assertEquals("[{\"DisplayName\":\"copy@example.com\",\"Email\":\"copy@example.com\"}]", request.get("CcRecipients").toString());
        // Nothing was typed into a BCC row, so the list is expected empty.
        assertEquals("[]", request.get("BccRecipients").toString());
        assertEquals("Offer", request.get("EmailSubject").getAsString());
        // The record id passed to newInstance comes back as the master id.
        assertEquals(12, request.get("MasterID").getAsInt());
        assertEquals("file-1", request.getAsJsonArray("ListAttachment").get(0).getAsJsonObject().get("ID").getAsString());
    }

    /**
     * Six images picked at once (the limit is ten) are all shown, uploaded and removable. Images
     * are decoded as on a device, so the previews load.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sixPickedImagesAreShownAndTheSixthIsRemovable() throws Exception {
        List<String> sent = new ArrayList<>();
        List<String> uploads = new ArrayList<>();
        SendEmailFragment fragment = openScreen(sent, uploads);
        View view = fragment.requireView();
        ArrayList<Image> picked = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Each picture is written to the app's cache directory as a real 4×4 PNG, so native
            // decoding can build previews from it.
            File image = new File(fragment.requireContext().getCacheDir(), "photo" + i + ".png");
            try (OutputStream out = new FileOutputStream(image)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(new Image(image.getPath()));
        }
        fragment.onActivityResult(3, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("BUNDLE_LIST", picked));
        // Waits for all six uploads to be recorded, then 50 more rounds.
        settleUntil(() -> uploads.size() == 6);

        List<View> removes = new ArrayList<>();
        removeButtons(view.findViewById(R.id.rc_image), removes);
        // The six tiles are split between the grid and a second line, so both are searched; grid
        // buttons come first, so index 5 is the sixth image.
        removeButtons(view.findViewById(R.id.frm_image_line_2), removes);
        assertEquals(6, removes.size());
        // The sixth image's tile is no longer dimmed once its upload is done.
        assertEquals(1f, ((ViewGroup) removes.get(5).getParent()).getChildAt(0).getAlpha(), 0f);
        removes.get(5).performClick();
        ((EditText) view.findViewById(R.id.edt_title)).setText("Photos");
        ((EditText) view.findViewById(R.id.edt_content)).setText("Hello");
        view.findViewById(R.id.rl_save).performClick();
        settleUntil(() -> !sent.isEmpty());
        // Six uploaded minus the one removed leaves five attachments.
        assertEquals(5, JsonParser.parseString(sent.get(0)).getAsJsonObject().getAsJsonArray("ListAttachment").size());
    }

    /** The shown views under the given one that answer a tap: the tiles' remove buttons. */
    private static void removeButtons(View view, List<View> found) {
        // Depth-first, parent before children, so buttons are found in layout order; the starting
        // view is included if it qualifies.
        if (view.hasOnClickListeners() && view.isShown()) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                removeButtons(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
