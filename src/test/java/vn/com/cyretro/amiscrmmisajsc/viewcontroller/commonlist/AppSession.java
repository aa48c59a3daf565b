package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;
import vn.com.cyretro.localserver.LocalServer;

/**
 * Test set-up only: a local server and a signed-in session made through the app's own login and
 * permission presenters, as the login screen does before it opens the main screen.
 */
public final class AppSession {
    public final LocalServer server;

    private AppSession(LocalServer server) {
        this.server = server;
    }

    public static AppSession start() throws Exception {
        // the stores are statics that outlive a test: start each session from empty ones
        CacheLogin.getInstance().clear();
        PrefrenceSetting.getInstance().clear();
        CacheSetting.getInstance().clearAll();
        CacheResponse.getInstance().clearAll();
        PreferenceHelper.getInstance().clear();
        // as the application sets it at start
        PreManager.getInstance().setBuildType(2);
        LocalServer server = LocalServer.start(0);
        AppRun.createProviders();
        CacheLogin.getInstance().putString("DOMAIN", server.getDomain());
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        Context context = RuntimeEnvironment.getApplication();

        AtomicBoolean loggedIn = new AtomicBoolean();
        ILoginContact.View loginView = (ILoginContact.View) Proxy.newProxyInstance(AppSession.class.getClassLoader(),
                new Class<?>[]{ILoginContact.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccessLogin")) {
                        loggedIn.set(true);
                    }
                    return null;
                });
        JsonObject token = new JsonObject();
        token.addProperty("CompanyCode", "local");
        token.addProperty("UserName", "admin");
        token.addProperty("Password", "admin123");
        new LoginPresenter(loginView, new CompositeDisposable(), context).getLogin(token);
        await(loggedIn::get);

        AtomicBoolean permitted = new AtomicBoolean();
        IMainContact.View mainView = (IMainContact.View) Proxy.newProxyInstance(AppSession.class.getClassLoader(),
                new Class<?>[]{IMainContact.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onSuccessOwnerPermission")) {
                        // what the login screen stores before it opens the main screen
                        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson((List<?>) args[0]));
                        permitted.set(true);
                    }
                    return null;
                });
        new MainPresenter(new CompositeDisposable(), "", mainView, context).getOwnerPermission();
        await(permitted::get);
        return new AppSession(server);
    }

    /**
     * Stores a record on the server as the add form sends it (test data only).
     */
    public JsonObject save(String module, String record) throws Exception {
        JsonObject body = JsonParser.parseString(record).getAsJsonObject();
        body.addProperty("MISAEntityState", 1);
        return post(module, body).getAsJsonObject("Data");
    }

    /**
     * The module's records as the server holds them (test check only).
     */
    public com.google.gson.JsonArray list(String module) throws Exception {
        JsonObject body = JsonParser.parseString("{\"DataPaging\":{}}").getAsJsonObject();
        JsonObject reply = post(module + "/search", body);
        return reply.getAsJsonObject("Data").getAsJsonArray("ListData");
    }

    /**
     * The name of a module's product table, as its form saves it (SaleOrder: sale_order_product).
     */
    public static String productTable(String module) {
        return module.replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase(java.util.Locale.ROOT) + "_product";
    }

    /**
     * The product lines the server keeps with a record (test check only).
     */
    public com.google.gson.JsonArray productLines(String module, int id) throws Exception {
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        // asked as the record's product tab asks: its table, and the columns read here
        com.google.gson.JsonElement asked = JsonParser.parseString("[{\"TableName\":\"" + productTable(module) + "\",\"ColumnFieldSubForm\":\"ProductID,Amount,Price,ToCurrency,Discount,Tax,Total\"}]");
        for (com.google.gson.JsonElement subForm : post(module + "/GetDataSubFormByID/" + id, asked).getAsJsonArray("Data")) {
            lines.addAll(subForm.getAsJsonObject().getAsJsonArray("DataFieldSubForm"));
        }
        return lines;
    }

    private JsonObject post(String path, com.google.gson.JsonElement body) throws Exception {
        String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        String token = JsonParser.parseString(loginInfo).getAsJsonObject().getAsJsonObject("Data").get("token").getAsString();
        HttpURLConnection connection = (HttpURLConnection) new URL("http://" + server.getDomain() + "/v2/CRM2/Api/Mobile/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Authorization", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    public void stop() {
        MainScreen.closeAll();
        server.stop();
    }

    /**
     * Lets the app run for a while when a test waits for something not to happen.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    /**
     * Runs the paused main looper, its clock moving on with real time, until the condition holds
     * (at most 20 s).
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
