package vn.com.cyretro.amiscrmmisajsc.api;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.enums.BuildType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheSetting;
import vn.com.cyretro.amiscrmmisajsc.preference.PreManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.IAddRecord;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.ICommonListContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.localserver.LocalServer;

/**
 * What the network tests share: the local server, the setting that points the app at it, the flags
 * the app resets at each process start, and views that record what a presenter hands them.
 */
final class ServerSession {
    static final String COMPANY = "local";
    static final String USER = "admin";
    static final String PASSWORD = "admin123";

    private ServerSession() {
    }

    /**
     * Starts a server and points the app at it; the caller stops it.
     */
    static LocalServer start() throws Exception {
        LocalServer server = LocalServer.start(0);
        pointAt(server.getDomain());
        return server;
    }

    /**
     * Empties the stores the app keeps between runs and turns on the setting that sends every
     * request to the given host and port of this machine.
     */
    static void pointAt(String domain) {
        // The stores outlive a test; what MSApplication sets at each start is set again, since a
        // second start in one JVM stops at Koin before it.
        CacheLogin.getInstance(context()).clear();
        CacheSetting.getInstance().clearAll();
        PreManager.getInstance(context()).setBuildType(BuildType.RELEASE);
        MSApplication.Companion.getListCacheRequest().clear();
        CacheLogin.getInstance().putString("DOMAIN", domain);
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
    }

    /**
     * Logs in as the server's user through the login presenter, with the body the login screen
     * sends; the returned view gets onSuccessLogin or onErrorCallApi.
     */
    static Recorder login(String password) {
        CacheLogin.getInstance().putString(EFieldParam.CompanyCode.name(), COMPANY);
        JsonObject param = new JsonObject();
        param.addProperty(EFieldParam.CompanyCode.name(), COMPANY);
        param.addProperty(EFieldParam.UserName.name(), USER);
        param.addProperty(EFieldParam.Password.name(), password);
        param.addProperty(EFieldParam.IsCustomToken.name(), true);
        param.addProperty(EFieldParam.Timeout.name(), 60000);
        param.addProperty(EFieldParam.DeviceType.name(), 1);
        Recorder view = new Recorder();
        new LoginPresenter(view.as(ILoginContact.View.class), new CompositeDisposable(), context()).getLogin(param);
        return view;
    }

    static String storedToken() {
        ResponseLogin login = new Gson().fromJson(CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""), ResponseLogin.class);
        return login.getDataObject().getToken();
    }

    /**
     * A new record as the add form sends it, with one field.
     */
    static JsonObject record(String fieldName, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("FieldName", fieldName);
        field.addProperty("Value", value);
        JsonArray fields = new JsonArray();
        fields.add(field);
        JsonObject record = new JsonObject();
        record.add("Fields", fields);
        record.addProperty("MISAEntityState", 1);
        return record;
    }

    /**
     * Saves a record through the add form's presenter and returns it as the server saved it.
     */
    static JsonObject save(String module, JsonObject record) throws InterruptedException {
        Recorder view = new Recorder();
        new AddRecordPresenter(view.as(IAddRecord.View.class), new CompositeDisposable(), context(), module).addRecord(record, module);
        return (JsonObject) view.await("onSuccessAddRecord")[0];
    }

    /**
     * Loads the first page of a module's list through the list screen's presenter.
     */
    static Recorder loadList(String module) {
        Recorder view = new Recorder();
        new CommonPresenter(view.as(ICommonListContact.View.class), new CompositeDisposable(), context(), module)
                .loadDataCommon(true, 0, false, null, new ArrayList<>());
        return view;
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper until the value is there, for at most 20 s.
     */
    static <T> T await(Supplier<T> value) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        T result;
        while ((result = value.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("nothing arrived in time", result);
        return result;
    }

    /**
     * Runs the main looper for half a second, for work that answers with nothing.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A view (or callback) of the given interface that records every call, default methods too,
     * and answers with nothing.
     */
    static final class Recorder {
        final List<Object[]> calls = new ArrayList<>();
        final List<String> names = new ArrayList<>();

        <T> T as(Class<T> type) {
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    return method.getName().equals("equals") ? proxy == args[0]
                            : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
                }
                synchronized (this) {
                    names.add(method.getName());
                    calls.add(args == null ? new Object[0] : args);
                }
                Class<?> r = method.getReturnType();
                return r == boolean.class ? false : r == int.class || r == long.class ? 0 : null;
            }));
        }

        synchronized Object[] find(String method) {
            for (int i = 0; i < names.size(); i++) {
                if (names.get(i).equals(method)) {
                    return calls.get(i);
                }
            }
            return null;
        }

        /**
         * The arguments of the first call of the method, waiting for it.
         */
        Object[] await(String method) throws InterruptedException {
            long end = System.currentTimeMillis() + 20_000;
            while (find(method) == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertNotNull(method + " did not come; calls: " + names + " " + describe(), find(method));
            return find(method);
        }

        private synchronized String describe() {
            StringBuilder text = new StringBuilder();
            for (Object[] args : calls) {
                text.append(java.util.Arrays.toString(args)).append(' ');
            }
            return text.toString();
        }

        synchronized boolean called(String method) {
            return names.contains(method);
        }
    }
}
