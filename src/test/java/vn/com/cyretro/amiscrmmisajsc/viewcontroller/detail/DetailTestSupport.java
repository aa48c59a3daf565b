package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainContract;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.app.MSApplication;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldParam;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.model.auth.ResponseLogin;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.ILoginContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.login.LoginPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.IMainContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainPresenter;
import vn.com.cyretro.localserver.LocalServer;

/**
 * Test set-up for the detail and event tests: one local server for the JVM, a login through the
 * app's own LoginPresenter and the owner permissions cached the way the login screen caches them,
 * records stored on the server, and DetailActivity opened the way DetailActivity.newInstance opens it.
 */
public final class DetailTestSupport {
    private static LocalServer server;
    /** What the login below stored; another test class may have logged in elsewhere since. */
    private static String loginInfo;

    private DetailTestSupport() {
    }

    /**
     * Points the app at the local server and logs in (again whenever the stored login is not this one).
     */
    public static synchronized LocalServer login() throws Exception {
        if (server != null && CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "").equals(loginInfo)
                && server.getDomain().equals(CacheLogin.getInstance().getString("DOMAIN", ""))) {
            return server;
        }
        if (server == null) {
            server = LocalServer.start(0);
        }
        AppRun.createProviders();
        Context context = RuntimeEnvironment.getApplication();
        CacheLogin.getInstance().putString("DOMAIN", server.getDomain());
        CacheLogin.getInstance().putString("HTTP_PREFIX", "http://");
        boolean[] done = new boolean[1];
        ILoginContact.View loginView = proxy(ILoginContact.View.class, (name, args) -> {
            if (name.equals("onSuccessLogin") || name.equals("onErrorCallApi")) {
                done[0] = true;
            }
        });
        JsonObject credentials = new JsonObject();
        credentials.addProperty(EFieldParam.CompanyCode.name(), "local");
        credentials.addProperty(EFieldParam.UserName.name(), "admin");
        credentials.addProperty(EFieldParam.Password.name(), "admin123");
        new LoginPresenter(loginView, new CompositeDisposable(), context).getLogin(credentials);
        waitFor("login", () -> done[0]);
        if (CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "").isEmpty()) {
            fail("the local server refused the login");
        }
        IMainContact.View mainView = proxy(IMainContact.View.class, (name, args) -> {
            if (name.equals("onSuccessOwnerPermission")) {
                CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), new Gson().toJson(args[0]));
                done[0] = false;
            }
        });
        new MainPresenter(new CompositeDisposable(), "", mainView, context).getOwnerPermission();
        waitFor("owner permission", () -> !done[0]);
        // What the main screen loads at its start: the user's own record and the number format.
        ILoginContact.View ownerView = proxy(ILoginContact.View.class, (name, args) -> {
            if (name.equals("onSuccessLoadOwner")) {
                CacheLogin.getInstance().putString(EKeyCache.ownerInfo.name(), new Gson().toJson(args[0]));
                done[0] = true;
            }
        });
        ResponseLogin responseLogin = new Gson().fromJson(CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), ""), ResponseLogin.class);
        new LoginPresenter(ownerView, new CompositeDisposable(), context).onLoadOwner(responseLogin.getDataObject().getId());
        waitFor("owner", () -> done[0]);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new vn.com.cyretro.amiscrmmisajsc.activity.MainPresenter(host, context, proxy(MainContract.View.class, (name, args) -> {
        })).callServiceGetFormatNumberConfig();
        waitFor("number format", () -> MSApplication.Companion.getGlobalSeparator() != null);
        loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        return server;
    }

    public interface Call {
        void on(String name, Object[] args);
    }

    /**
     * A view interface whose calls go to handler; default methods are not run.
     */
    @SuppressWarnings("unchecked")
    public static <T> T proxy(Class<T> type, Call handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? p == args[0] : method.getName().equals("hashCode") ? System.identityHashCode(p) : "proxy";
            }
            handler.on(method.getName(), args == null ? new Object[0] : args);
            Class<?> r = method.getReturnType();
            return r == boolean.class ? false : r == int.class ? 0 : null;
        });
    }

    /**
     * Runs the main looper, with its clock moving so that frames are drawn and delayed posts run,
     * until condition holds, for at most 20 s.
     */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets calls in flight finish for a moment (when a test checks that something did not happen).
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Calls the server as the logged-in user: path under /v2/CRM2/Api/Mobile/, body JSON or null.
     */
    public static JsonObject call(String method, String path, Object body) throws Exception {
        URL url = new URL("http://" + server.getDomain() + "/v2/CRM2/Api/Mobile/" + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        String loginInfo = CacheLogin.getInstance().getString(EKeyCache.loginInfo.name(), "");
        String token = JsonParser.parseString(loginInfo).getAsJsonObject().getAsJsonObject("Data").get("token").getAsString();
        connection.setRequestProperty("Authorization", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /**
     * Stores a record of module on the server and returns it with its ID.
     */
    public static JsonObject seed(String module, JsonObject fields) throws Exception {
        return call("POST", module, fields).getAsJsonObject("Data");
    }

    /**
     * The record as the server holds it now, or null.
     */
    public static JsonObject stored(String module, int id) throws Exception {
        JsonObject reply = call("GET", module + "/" + id, null);
        return reply.has("Data") && reply.get("Data").isJsonObject() ? reply.getAsJsonObject("Data") : null;
    }

    /**
     * Opens the detail screen of a record the way a list row does: DetailActivity.newInstance from
     * a host activity, then the started intent is run.
     */
    public static ActivityController<DetailActivity> openDetail(ParamDetail paramDetail) {
        // The list the row belongs to has cached the module's form layout.
        EModule module = EModule.valueOf(paramDetail.getTypeModule());
        if (module.getFormLayoutCache() == null) {
            ServiceBusiness.newInstance().checkAndSaveCache(module.name(), new CompositeDisposable());
            waitFor(module + " form layout", () -> module.getFormLayoutCache() != null);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailActivity.newInstance(host, paramDetail);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, intent).setup();
    }

    public static JsonObject object(String... pairs) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            object.addProperty(pairs[i], pairs[i + 1]);
        }
        return object;
    }

    /**
     * Opens the record's detail and waits until the record is on screen.
     */
    public static DetailActivity openLoaded(String module, int id) {
        DetailActivity activity = openDetail(new ParamDetail(module, id)).get();
        waitFor(module + " detail", () -> detailFragment(activity) != null && detailFragment(activity).valueItem != null
                && detailFragment(activity).customBottomTabDisplay != null);
        return activity;
    }

    public static ModuleDetailFragment detailFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ModuleDetailFragment) {
                return (ModuleDetailFragment) fragment;
            }
        }
        return null;
    }

    /**
     * The fragment of type shown at the top of the activity, or null.
     */
    public static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (type.isInstance(fragments.get(i))) {
                return type.cast(fragments.get(i));
            }
        }
        return null;
    }

    /**
     * The Relate tab of the detail screen, once its sections are listed.
     */
    public static RelatedFragment relateTab(DetailActivity activity) {
        waitFor("relate tab", () -> Views.field(detailFragment(activity), "relatedFragment") != null
                && ((RelatedFragment) Views.field(detailFragment(activity), "relatedFragment")).getRelateList() != null
                && !((RelatedFragment) Views.field(detailFragment(activity), "relatedFragment")).getRelateList().isEmpty());
        return (RelatedFragment) Views.field(detailFragment(activity), "relatedFragment");
    }

    /**
     * The rows the Relate tab lists in the module's section, null until they have come.
     */
    @SuppressWarnings("unchecked")
    public static Supplier<List<ItemCommonObject>> listedUnder(RelatedFragment related, String module) {
        int section = related.getRelateList().stream().filter(item -> item.isModule(module)).findFirst().get().getiD();
        return () -> ((Map<Integer, List<ItemCommonObject>>) Views.field(related, "dataOfModuleByIdRelate")).get(section);
    }

    /**
     * Taps "add" in the module's section of the Relate tab and returns the add form it opens.
     */
    public static AddForm addFromRelateTab(DetailActivity activity, String module) {
        RelatedFragment related = relateTab(activity);
        RecyclerView sections = related.getView().findViewById(R.id.rv_related);
        layout(sections);
        int section = related.getRelateList().indexOf(related.getRelateList().stream().filter(item -> item.isModule(module)).findFirst().get());
        sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rl_first).performClick();
        return AddForm.open(shadowOf(activity).getNextStartedActivity());
    }

    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Taps an action of the detail screen's bottom bar; one past the first five is tapped in the
     * More sheet, as a user does.
     */
    public static void tapAction(DetailActivity activity, MenuDetailObject action) {
        ModuleDetailFragment fragment = detailFragment(activity);
        int index = indexOf(fragment.customBottomTabDisplay, action);
        if (index < 0) {
            tapBarItem(activity, indexOf(fragment.customBottomTabDisplay, MenuDetailObject.moreMenu));
            BaseBottomTab sheet = shown(activity, BaseBottomTab.class);
            RecyclerView list = sheet.getDialog().findViewById(R.id.rcv_data);
            layout(list);
            int row = indexOf(fragment.customBottomTabMore, action);
            if (row < 0) {
                fail(action.getNameField() + " is not in the action bar of " + fragment.mParamDetail.getTypeModule());
            }
            list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rl_item).performClick();
        } else {
            tapBarItem(activity, index);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapBarItem(DetailActivity activity, int index) {
        RecyclerView bar = activity.findViewById(R.id.rcv_custom_bottom_tab);
        layout(activity.getWindow().getDecorView());
        bar.findViewHolderForAdapterPosition(index).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int indexOf(List<MenuDetailObject> list, MenuDetailObject action) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNameField().equals(action.getNameField())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Presses the agree button of the dialog on screen (BaseDialogView).
     */
    public static void agree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the add button of a Products tab (its view given), agrees to add products to a record
     * without a customer, waits for the picker to offer at least the given number of products,
     * picks one of each named product and confirms.
     */
    public static void addProducts(FragmentActivity activity, View tab, int offered, String... names) {
        ShadowDialog.reset();
        Views.click(tab, R.id.rl_add_product);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // the record has no customer: agree to add products anyway
            agree();
        }
        SelectDataFragment select = Views.shown(activity.getSupportFragmentManager(), SelectDataFragment.class);
        RecyclerView picker = select.getView().findViewById(R.id.rv_company_list);
        waitFor("products", () -> picker.getAdapter() != null && picker.getAdapter().getItemCount() >= offered);
        for (String name : names) {
            Views.click(Views.rowWithText(picker, name), R.id.btn_up);
        }
        select.getView().findViewById(R.id.btn_done).performClick();
    }

    /**
     * Taps a product line's row, types its quantity on the line screen and taps done.
     */
    public static void changeQuantity(FragmentActivity activity, View row, String quantity) {
        Views.click(row, R.id.rl_select);
        ModuleInfoProductFragment line = Views.shown(activity.getSupportFragmentManager(), ModuleInfoProductFragment.class);
        RecyclerView fields = line.getView().findViewById(R.id.rcv_info_product);
        waitFor("the line's fields", () -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 5);
        EditText field = Views.rowWithText(fields, "Quantity").findViewById(R.id.et_value);
        field.requestFocus();
        field.setText(quantity);
        field.clearFocus();
        line.getView().findViewById(R.id.btn_done).performClick();
    }
}
