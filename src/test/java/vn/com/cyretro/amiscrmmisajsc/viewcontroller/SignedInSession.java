/*
 * Builds a signed-in test session in two steps. startServer clears the app's stores, starts a
 * LocalServer with an HttpServer relay on a loopback port in front of it, and points the app's
 * cached domain at that relay. signIn then runs the real LoginPresenter and MainPresenter against
 * proxy views that only record calls, and caches the permissions they return. forward notes each
 * app request as "METHOD path", with its body, in two parallel lists that requested, bodyOf and
 * awaitRequest search from the newest. waitFor and settle advance the paused main looper in 20 ms
 * steps alongside real time.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.robolectric.RuntimeEnvironment;

import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheResponse;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.preference.PreferenceHelper;
import vn.com.cyretro.amiscrmmisajsc.preference.PrefrenceSetting;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;
import vn.com.cyretro.localserver.LocalServer;

/**
 * Test setup: a local server, reached through a pass-through that notes each request ("METHOD
 * path", path without the area prefix), and a user signed in to it through the app's own login and
 * permission presenters, with the caches the login screen fills (token, company, permissions).
 */
public final class SignedInSession {
    /**
     * The real server: the relay forwards to its getDomain(), and save and record call it
     * directly.
     */
    private final LocalServer server;
    /**
     * Listens on a loopback port; that port becomes the app's DOMAIN, so every app call passes
     * through forward.
     */
    private final HttpServer relay;
    /**
     * One client is shared by the relay's forwarding and the direct save and record calls.
     */
    private final HttpClient client = HttpClient.newHttpClient();
    /**
     * Index i of requests and index i of bodies describe the same request, and both lists are
     * guarded by the lock on requests.
     */
    private final List<String> requests = new ArrayList<>();
    private final List<String> bodies = new ArrayList<>();

    private SignedInSession(LocalServer server) throws IOException {
        this.server = server;
        // Port 0 lets the system pick a free port; a backlog of 0 asks for the system default.
        relay = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The root context catches every path, so no request reaches the server unforwarded.
        relay.createContext("/", this::forward);
        relay.start();
    }

    private void forward(HttpExchange exchange) throws IOException {
        try {
            // The whole request URI, path and query, is appended to the server's domain, so query
            // strings reach the server unchanged.
            String target = "http://" + server.getDomain() + exchange.getRequestURI().toString();
            // The body is read once in full, so the same bytes can be both forwarded and recorded.
            byte[] requestBody = exchange.getRequestBody().readAllBytes();
            HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(target))
                    .method(exchange.getRequestMethod(), HttpRequest.BodyPublishers.ofByteArray(requestBody));
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                String name = header.getKey().toLowerCase(Locale.ROOT);
                // The JDK HttpClient refuses to set host, connection, content-length, expect and
                // upgrade itself, and it works out length and framing from the byte body, so these
                // headers are dropped.
                if (!name.equals("host") && !name.equals("content-length") && !name.equals("connection")
                        && !name.equals("transfer-encoding") && !name.equals("upgrade") && !name.equals("expect")) {
                    for (String value : header.getValue()) {
                        // Each value of a repeated header is added separately, under the header's
                        // original name.
                        builder.header(header.getKey(), value);
                    }
                }
            }
            // The request is recorded before it is sent, so requested still holds for a request
            // whose forwarding later fails.
            synchronized (requests) {
                // Trailing slashes are cut so that "/x/" and "/x" match the same path end; getPath
                // leaves the query out.
                requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().replaceAll("/+$", ""));
                bodies.add(new String(requestBody, java.nio.charset.StandardCharsets.UTF_8));
            }
            HttpResponse<byte[]> response = client.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
            // Content-Type is the only response header copied back to the app.
            response.headers().firstValue("Content-Type").ifPresent(v -> exchange.getResponseHeaders().set("Content-Type", v));
            byte[] body = response.body();
            // For HttpServer, -1 means no body, whereas 0 would mean a chunked body of unknown
            // length; an empty reply is therefore sent as -1.
            exchange.sendResponseHeaders(response.statusCode(), body.length == 0 ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored, and the app gets a 502 with no body.
            Thread.currentThread().interrupt();
            exchange.sendResponseHeaders(502, -1);
        } finally {
            // The exchange is closed even when an IOException goes up to the HttpServer.
            exchange.close();
        }
    }

    public LocalServer server() {
        return server;
    }

    /**
     * True once a request whose method and path end with the given text (any case) was sent, e.g.
     * "POST Dashboard/GetOverview".
     */
    public boolean requested(String methodAndPathEnd) {
        // An empty body is recorded as "" and not null, so a request without a body still counts.
        return bodyOf(methodAndPathEnd) != null;
    }

    /**
     * The body of the last request that {@link #requested} matches, or null when there was none.
     */
    public String bodyOf(String methodAndPathEnd) {
        // The text must contain a space between the method and the path end; only the first space
        // splits it.
        String[] parts = methodAndPathEnd.split(" ", 2);
        synchronized (requests) {
            // The scan runs from the newest entry back, so the body of the latest match is
            // returned.
            for (int i = requests.size() - 1; i >= 0; i--) {
                String[] r = requests.get(i).split(" ", 2);
                // The method must match whole, but the path only at its end, both ignoring case;
                // for example "post dashboard/getoverview" matches "POST
                // /x/Dashboard/GetOverview".
                if (r[0].equalsIgnoreCase(parts[0]) && r[1].toLowerCase(Locale.ROOT).endsWith(parts[1].toLowerCase(Locale.ROOT))) {
                    return bodies.get(i);
                }
            }
        }
        return null;
    }

    /**
     * Waits (see {@link #waitFor}) until {@link #requested} holds.
     */
    public boolean awaitRequest(String methodAndPathEnd) {
        // Returns false when 30 seconds pass without a matching request.
        return waitFor(() -> requested(methodAndPathEnd));
    }

    /**
     * Saves a record of the module on the server as the signed-in user, as a save from the app's
     * add screen would, and returns the stored record.
     */
    public JsonObject save(String module, JsonObject record) throws Exception {
        // The token comes from the login info that signIn caches. With no cached login, the empty
        // string parses to no object and this call throws.
        String login = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("Data").get("token").getAsString();
        // The request goes straight to the server and not through the relay, so these setup saves
        // never show up in requests.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + server.getDomain() + "/v2/CRM2/Api/Mobile/" + module))
                .header("Authorization", token)
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(record.toString()))
                .build();
        String body = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
        JsonObject reply = com.google.gson.JsonParser.parseString(body).getAsJsonObject();
        // A reply without an object under Data fails the test and shows the raw body.
        if (!reply.has("Data") || !reply.get("Data").isJsonObject()) {
            throw new AssertionError("not saved: " + body);
        }
        return reply.getAsJsonObject("Data");
    }

    /**
     * The record of the module with the given ID as the server keeps it.
     */
    public JsonObject record(String module, int id) throws Exception {
        String login = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        String token = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("Data").get("token").getAsString();
        // The record is read by its ID as a path segment under the module.
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://" + server.getDomain() + "/v2/CRM2/Api/Mobile/" + module + "/" + id))
                .header("Authorization", token)
                .GET()
                .build();
        String body = client.send(request, HttpResponse.BodyHandlers.ofString()).body();
        return com.google.gson.JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("Data");
    }

    public List<String> requests() {
        synchronized (requests) {
            // A copy is taken under the lock, so callers can iterate it while the relay thread
            // keeps adding entries.
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        // The relay stops first, with no delay, so no further request is forwarded to a server
        // that is shutting down.
        relay.stop(0);
        server.stop();
    }

    /** Every call made on a view built by {@link #view}, in order. */
    public static final class Calls {
        /**
         * names and args are parallel lists: the nth call's name and its arguments share one
         * index.
         */
        public final List<String> names = new ArrayList<>();
        public final List<Object[]> args = new ArrayList<>();

        public synchronized boolean has(String name) {
            return names.contains(name);
        }

        /**
         * lastIndexOf picks the latest call of that name, so a repeated callback yields its newest
         * arguments.
         */
        public synchronized Object[] argsOf(String name) {
            int i = names.lastIndexOf(name);
            return i < 0 ? null : args.get(i);
        }
    }

    /**
     * A view of the given contract that records the calls it gets and does nothing else.
     */
    @SuppressWarnings("unchecked")
    public static <T> T view(Class<T> type, Calls calls) {
        // The handler keeps calls as its only state; the proxy itself holds no fields.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Object's own methods are answered here and not recorded, so putting the proxy in
                // collections or logging it does not add calls.
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "toString":
                    return type.getSimpleName() + " view";
                default:
                    // The handler locks on the same calls object that has and argsOf lock on.
                    synchronized (calls) {
                        calls.names.add(method.getName());
                        // Proxy passes null for methods without arguments, so an empty array is
                        // stored instead.
                        calls.args.add(args == null ? new Object[0] : args);
                    }
                    // A proxy handler that returns null for a primitive return type throws a
                    // NullPointerException, so boolean, int and long get zero values; every other
                    // type gets null.
                    Class<?> r = method.getReturnType();
                    if (r == boolean.class) return false;
                    if (r == int.class) return 0;
                    if (r == long.class) return 0L;
                    return null;
            }
        });
    }

    /**
     * Runs main-thread work until the condition holds or 30 seconds pass.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 30_000);
    }

    public static boolean waitFor(BooleanSupplier condition, long millis) {
        // The deadline is measured in real time, not in looper time.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // the paused looper's clock moves along with real time, so delayed posts run too
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // The condition is checked after each looper step and before sleeping, so it can
            // return true on the very first pass.
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // After the deadline, one full idle runs all posted work and the condition gets a final
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Lets pending main-thread and network work settle for the given time.
     */
    public static void settle(long millis) {
        // The condition is never true, so this always runs for the full time and then returns.
        waitFor(() -> false, millis);
    }

    /**
     * Empties the stores the app keeps between runs and points it at a new local server.
     */
    public static SignedInSession startServer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The login cache is cleared first, which removes any token, DOMAIN and permissions left
        // by an earlier test.
        CacheLogin.getInstance(context).clear();
        PreferenceHelper.getInstance(context).clear();
        // PreSettingManager is only initialised with the context here, not cleared.
        PreSettingManager.getInstance(context);
        PrefrenceSetting.getInstance(context).clear();
        CacheSetting.getInstance().clearAll();
        CacheResponse.getInstance().clearAll();
        MISACache.getInstance().clearAll();
        PreManager.getInstance(context).setBuildType(2);
        SignedInSession session = new SignedInSession(LocalServer.start(0));
        AppRun.createProviders();
        // DOMAIN holds the relay's address and not the server's, so each app call is recorded by
        // forward.
        CacheLogin.getInstance().putString("DOMAIN", "127.0.0.1:" + session.relay.getAddress().getPort());
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        return session;
    }

    /**
     * Starts a local server and signs in as its admin the way the login screen does: the login
     * presenter caches the token, then the owner permissions are read and cached.
     */
    public static SignedInSession signIn() throws Exception {
        SignedInSession session = startServer();
        Context context = RuntimeEnvironment.getApplication();
        Calls login = new Calls();
        JsonObject param = new JsonObject();
        // These are the same parameter names the login screen sends to getLogin.
        param.addProperty(EFieldParam.CompanyCode.name(), "local");
        param.addProperty(EFieldParam.UserName.name(), "admin");
        param.addProperty(EFieldParam.Password.name(), "admin123");
        param.addProperty(EFieldParam.IsCustomToken.name(), true);
        // The company code is also cached on its own, apart from the login parameters.
        CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), "local");
        // The real presenter talks to the server through the relay and reports to a view that only
        // records its calls.
        new LoginPresenter(view(ILoginContact.View.class, login), new CompositeDisposable(), context).getLogin(param);
        // On failure the message lists every call the view got, for example a failure callback
        // instead of onSuccessLogin.
        if (!waitFor(() -> login.has("onSuccessLogin"))) {
            throw new AssertionError("login failed: " + login.names);
        }
        Calls main = new Calls();
        new MainPresenter(new CompositeDisposable(), "", view(IMainContact.View.class, main), context).getOwnerPermission();
        if (!waitFor(() -> main.has("onSuccessOwnerPermission"))) {
            throw new AssertionError("permissions failed: " + main.names);
        }
        // The first argument of the latest onSuccessOwnerPermission call is stored as Gson JSON
        // under cacheOwnerPermission.
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(main.argsOf("onSuccessOwnerPermission")[0]));
        return session;
    }
}
