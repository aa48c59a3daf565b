package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;

/**
 * The recipients typed and tapped in the chip rows become the recipient lists of the request the screen
 * sends.
 */
@RunWith(RobolectricTestRunner.class)
public class SendEmailFragmentTest {

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void type(ChipsInput chips, String email) {
        EditText input = (EditText) chips.getChildAt(chips.getChildCount() - 1);
        input.setText(email);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void theChipsOfEachRowAreSentAsItsRecipients() throws Exception {
        List<String> sent = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("/Email/SendEmail")) {
                synchronized (sent) {
                    sent.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            byte[] body = "{\"Success\":true,\"Code\":200,\"Data\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        PreManager.getInstance().setBuildType(2);
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        CacheLogin.getInstance().putString("DOMAIN", "127.0.0.1:" + server.getAddress().getPort());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SendEmailFragment fragment = SendEmailFragment.newInstance("Lead", "lead@example.com", 12, new JsonObject(), new ArrayList<>());
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View view = fragment.requireView();
        ChipsInput to = view.findViewById(R.id.chips_to);
        ChipsInput cc = view.findViewById(R.id.chips_cc_bcc);

        type(to, "wrong@example.com");
        type(to, "boss@example.com");
        // Tapping a chip removes it: the second one, after the record's own address.
        ((ViewGroup) to).getChildAt(1).performClick();
        type(cc, " copy@example.com ");
        ((EditText) view.findViewById(R.id.edt_title)).setText("Offer");
        ((EditText) view.findViewById(R.id.edt_content)).setText("Hello");
        view.findViewById(R.id.rl_save).performClick();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertEquals(1, sent.size());
        JsonObject request = JsonParser.parseString(sent.get(0)).getAsJsonObject();
        assertEquals("[{\"DisplayName\":\"lead@example.com\",\"Email\":\"lead@example.com\"},"
                + "{\"DisplayName\":\"boss@example.com\",\"Email\":\"boss@example.com\"}]", request.get("ToRecipients").toString());
        assertEquals("[{\"DisplayName\":\"copy@example.com\",\"Email\":\"copy@example.com\"}]", request.get("CcRecipients").toString());
        assertEquals("[]", request.get("BccRecipients").toString());
        assertEquals("Offer", request.get("EmailSubject").getAsString());
        assertEquals(12, request.get("MasterID").getAsInt());
    }
}
