/*
 * Drives the app's routing screens end to end under Robolectric against a signed-in session whose
 * stored records and received requests the tests seed and inspect. A test saves records through
 * session, opens the main screen through controller, walks the UI with taps and waits, and then
 * asserts on views, on request paths and bodies, and on what the session stores afterwards. The
 * helpers build on one another: visit and checkIn seed a visit and a check-in, and
 * openOwnSchedule, openFromOther and openLead reuse one main screen that is opened only when
 * needed. Detail screens are built from the intent the main screen records. Map and location tests
 * use a proxy map and hand positions straight to the screen's callbacks.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import crm.vn.com.misa.imageselect.utils.Image;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.api.ResponeAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.CallBackLocationEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.AddRoutingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherV2Adapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.work.SyncLocationService;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.RoutingManagerFragment;

/**
 * Jobs of routes and visits: the own schedule, its search, the manager's team view,
 * a visit's detail, check-in, photos, stock check, adding a customer to a
 * route from its related tab, taking it off there and the background location job.
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {
    /**
     * Signed in anew before each test; it stores the records that the tests save and read back,
     * and it keeps the requests the screens send, so their paths and bodies can be checked.
     */
    private SignedInSession session;
    /**
     * Stays null until a test or helper opens the main screen. The helpers check it for null so
     * that a second helper in the same test reuses the screen already open.
     */
    private ActivityController<MainActivity> controller;

    /**
     * Runs before each test, so every test starts from a fresh sign-in.
     */
    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    @After
    public void tearDown() {
        // The main screen is closed before the session is stopped, so nothing the screen still has
        // running outlives the session.
        AppScreens.close(controller);
        session.stop();
    }

    /**
     * Saves a Route record with LayoutCode Lead and EntityID 1. It returns what session.save hands
     * back, and callers read the stored "ID" from that, for example to match the routing ID
     * carried by the detail screen's ParamDetail.
     */
    private JsonObject visit(String name, String address) throws Exception {
        JsonObject route = new JsonObject();
        route.addProperty("Name", name);
        route.addProperty("Address", address);
        route.addProperty("LayoutCode", "Lead");
        route.addProperty("EntityID", 1);
        return session.save("Route", route);
    }

    /** Opens Routing from the Other tab's grid, as the user does. */
    private void openRoutingFromOther() {
        openFromOther("Routing");
    }

    /** Opens the module from the Other tab's grid of the main screen (opened first if it is not). */
    private void openFromOther(String module) {
        // Later helpers in the same test (openLead after openOwnSchedule, for instance) find
        // controller already set and work on the same main screen.
        if (controller == null) {
            controller = AppScreens.openMain();
        }
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        // The grid fills after the screen is shown, so the rows are read only once the adapter
        // holds at least one item.
        SignedInSession.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        List<MenuDetailObject> items = ((OtherV2Adapter) grid.getAdapter()).getList();
        // Only the first item whose name equals the module exactly (case-sensitive) is tapped. If
        // no item matches, the loop ends and the AssertionError below fails the test.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNameField().equals(module)) {
                AppScreens.tap(AppScreens.row(grid, i).findViewById(R.id.rootView));
                return;
            }
        }
        throw new AssertionError(module + " is not in the Other menu");
    }

    /**
     * Without the cached flag, Routing from the Other grid opens RoutingManagerFragment instead,
     * as managerSeesTheTeamAndOpensAnEmployeesSchedule shows by leaving the flag unset.
     */
    private RoutingListFragment openOwnSchedule() {
        // the user chose to see their own scope on the home screen
        MISACache.getInstance().putBoolean("KEY_CACHE_isChangeTyOrganizationToMe", true);
        openRoutingFromOther();
        RoutingListFragment list = AppScreens.await(controller.get(), RoutingListFragment.class);
        assertNotNull(list);
        return list;
    }

    @Test
    public void ownScheduleListsTheVisitsAndOpensAVisitsDetail() throws Exception {
        JsonObject saved = visit("Visit Tran", "12 Hang Bai");
        RoutingListFragment list = openOwnSchedule();
        // The list has loaded once the session has received its POST to Routing/RoutingAccount/1;
        // the rows are counted only after that.
        assertTrue(session.awaitRequest("POST Routing/RoutingAccount/1"));
        RecyclerView rows = list.getView().findViewById(R.id.rcvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // Robolectric records the intent of a started activity without launching it, so the test
        // reads it back with getNextStartedActivity and builds DetailActivity from it by hand.
        AppScreens.tap(AppScreens.row(rows, 0));
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        ParamDetail param = (ParamDetail) open.getSerializableExtra("datakey");
        // The ParamDetail under "datakey" must carry the ID the session gave the saved visit,
        // which shows the tapped row is that visit.
        assertEquals(saved.get("ID").getAsInt(), param.getRoutingData().getID());

        // setup() drives the detail activity through create, start and resume, so its fragments
        // are attached; the finally block below closes it even when an assertion fails.
        ActivityController<DetailActivity> detail = Robolectric.buildActivity(DetailActivity.class, open).setup();
        try {
            RoutingDetailFragment visit = AppScreens.await(detail.get(), RoutingDetailFragment.class);
            assertNotNull(visit);
            assertEquals("Visit Tran", ((TextView) visit.getView().findViewById(R.id.tvName)).getText().toString());
            // not checked in yet: only the visit history tab, and no check-out
            assertNotNull(AppScreens.find(detail.get(), RoutingHistoryFragment.class));
            assertEquals(View.GONE, visit.getView().findViewById(R.id.ln_bottom_tab).getVisibility());
        } finally {
            AppScreens.close(detail);
        }
    }

    @Test
    public void emptyScheduleSaysThereAreNoVisits() {
        // No visit is saved first, so the schedule request returns nothing.
        RoutingListFragment list = openOwnSchedule();
        assertTrue(session.awaitRequest("POST Routing/RoutingAccount/1"));
        View empty = list.getView().findViewById(R.id.ln_error_view);
        // The error view only becomes visible once the empty answer has been handled, so the test
        // waits for that rather than checking at once.
        assertTrue(SignedInSession.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        TextView message = empty.findViewById(R.id.tv_error);
        assertEquals(list.getString(R.string.routing_empty), message.getText().toString());
    }

    /**
     * Two visits are saved and only "Visit Le" holds "Le" in its name or address, so the search
     * for "Le" must narrow the list to one row.
     */
    @Test
    public void searchFindsVisitsByName() throws Exception {
        visit("Visit Tran", "12 Hang Bai");
        visit("Visit Le", "3 Trang Tien");
        RoutingListFragment list = openOwnSchedule();
        AppScreens.tap(list.getView().findViewById(R.id.ivSearch));
        RoutingSearchFragment search = AppScreens.await(controller.get(), RoutingSearchFragment.class);
        assertNotNull(search);
        EditText box = search.getView().findViewById(R.id.bsv_search_module).findViewById(R.id.et_search);
        // setText alone starts the search; no search key is pressed.
        box.setText("Le");
        RecyclerView rows = search.getView().findViewById(R.id.rcvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // The quotes show the term is sent as a JSON string in the body of the same RoutingAccount
        // request.
        assertTrue(session.bodyOf("POST Routing/RoutingAccount/1").contains("\"Le\""));
        // a search that finds nothing leaves no row of the earlier one
        box.setText("Pham");
        // The adapter is already set from the first search, so only the count is waited on.
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() == 0));
    }

    /** The phone's position, where the visit of {@link #scheduleOnMap} is. */
    private static Location fix() {
        // Its coordinates are the same as the Latitude and Longitude that scheduleOnMap saves on
        // the visit, so the visit lies at the phone's position.
        Location here = new Location("fused");
        here.setLatitude(21.0245);
        here.setLongitude(105.8412);
        return here;
    }

    /**
     * A map of the maps library whose drawing service (Google Play services, missing on this host)
     * takes every call and draws nothing.
     */
    private static GoogleMap map() {
        // One handler answers every call on every proxy it makes, and it also serves as the
        // handler for the proxies it returns.
        InvocationHandler nothing = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                // The answer depends only on the method's return type; the arguments are ignored.
                Class<?> type = method.getReturnType();
                // An interface return type gets a new proxy with this same handler, so chained
                // calls such as getting an object and then calling on it never hit null.
                if (type.isInterface()) return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
                // Any camera position read from the map is a fixed one at the fix's coordinates
                // with zoom 10.
                if (type == CameraPosition.class) return CameraPosition.fromLatLngZoom(new LatLng(21.0245, 105.8412), 10);
                // A primitive type gets its zero value: Array.newInstance(int.class, 1) is an
                // int[1] whose element 0 is 0, and boolean gives false. void and every other class
                // type get null.
                return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
            }
        };
        // A proxy of ICameraUpdateFactoryDelegate backed by the same handler is handed to
        // CameraUpdateFactory.zza before the map is built.
        CameraUpdateFactory.zza((ICameraUpdateFactoryDelegate) Proxy.newProxyInstance(ICameraUpdateFactoryDelegate.class.getClassLoader(), new Class<?>[]{ICameraUpdateFactoryDelegate.class}, nothing));
        // The GoogleMap wraps a proxy of IGoogleMapDelegate, so every map call the screen makes
        // goes to the handler above.
        return new GoogleMap((IGoogleMapDelegate) Proxy.newProxyInstance(IGoogleMapDelegate.class.getClassLoader(), new Class<?>[]{IGoogleMapDelegate.class}, nothing));
    }

    /** The own schedule with one visit where the phone is, switched to its map. */
    private RoutingListFragment scheduleOnMap() throws Exception {
        // Unlike visit, this route carries coordinates and no LayoutCode or EntityID.
        JsonObject route = new JsonObject();
        route.addProperty("Name", "Visit Tran");
        route.addProperty("Address", "12 Hang Bai");
        route.addProperty("Latitude", 21.0245);
        route.addProperty("Longitude", 105.8412);
        session.save("Route", route);
        RoutingListFragment list = openOwnSchedule();
        RecyclerView rows = list.getView().findViewById(R.id.rcvData);
        // The map is switched on only after the schedule shows exactly the one saved visit.
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        // Switching to the map happens before the AsyncTask executor is replaced; once replaced,
        // each task handed to it is dropped without running.
        AppScreens.tap(list.getView().findViewById(R.id.rl_location));
        // the clustering library draws the markers in a background task, which needs the drawing service
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        // The executor override stays in place for the rest of the test.
        return list;
    }

    /** The map loaded before the user allowed the location: the fix that follows plots the visit. */
    @Test
    public void visitIsPlottedWhenTheLocationIsAllowedAfterTheMapLoaded() throws Exception {
        RoutingListFragment list = scheduleOnMap();
        // onMapReady stands for the map's answer to the screen's getMapAsync
        GoogleMap map = map();
        // This first onMapReady comes before the location permission is granted.
        list.onMapReady(map);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // the main screen hands over the last position once allowed, and the screen asks for the map again
        EventBus.getDefault().post(new CallBackLocationEvent(fix(), false));
        // The second onMapReady comes after both the grant and the posted fix; the visit must
        // reach the map list only from this point on.
        list.onMapReady(map);
        RecyclerView onMap = list.getView().findViewById(R.id.rv_record_map);
        // One row is expected: the single saved visit.
        assertTrue(SignedInSession.waitFor(() -> onMap.getAdapter().getItemCount() == 1));
    }

    /** One location result carries two fixes: the map lists the visit once. */
    @Test
    public void twoFixesAtOnceListTheVisitOnceOnTheMap() throws Exception {
        // Here the permission is granted before the schedule opens, unlike the test above, so the
        // screen has the location from the start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RoutingListFragment list = scheduleOnMap();
        list.onMapReady(map());
        // Reads the private gpsUtils object from the screen, then its locationCallback, through
        // Views.field, so fixes can be delivered without a location service.
        LocationCallback updates = (LocationCallback) Views.field(Views.field(list, "gpsUtils"), "locationCallback");
        // Both fixes in the one LocationResult are at the same place as the visit.
        updates.onLocationResult(LocationResult.create(List.of(fix(), fix())));
        RecyclerView onMap = list.getView().findViewById(R.id.rv_record_map);
        assertTrue(SignedInSession.waitFor(() -> onMap.getAdapter().getItemCount() > 0));
        // After the first row shows up, the 500 ms settle gives a second pass from the second fix
        // time to add a row; the count must then still be exactly 1.
        SignedInSession.settle(500);
        assertEquals(1, onMap.getAdapter().getItemCount());
    }

    @Test
    public void managerSeesTheTeamAndOpensAnEmployeesSchedule() {
        // The own-scope cache flag is not set here, so Routing opens the team screen instead of a
        // schedule.
        openRoutingFromOther();
        RoutingManagerFragment team = AppScreens.await(controller.get(), RoutingManagerFragment.class);
        assertNotNull(team);
        // RoutingDefault is awaited before RoutingEmployeePaging, and the rows are counted only
        // after the paging request has arrived.
        assertTrue(session.awaitRequest("GET Routing/RoutingDefault"));
        assertTrue(session.awaitRequest("POST Routing/RoutingEmployeePaging"));
        RecyclerView rows = team.getView().findViewById(R.id.rvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        AppScreens.tap(AppScreens.row(rows, 0));
        // Tapping the first employee opens RoutingListFragment on the same main screen; its title
        // must show that employee's name.
        RoutingListFragment schedule = AppScreens.await(controller.get(), RoutingListFragment.class);
        assertNotNull(schedule);
        assertEquals("Local Admin", ((BaseToolBarTextView) schedule.getView().findViewById(R.id.tv_title_module)).getText().toString());
    }

    @Test
    public void mainScreenSchedulesTheLocationJob() {
        controller = AppScreens.openMain();
        // Robolectric's JobScheduler keeps the jobs scheduled by the app, so the main screen's job
        // can be read back by its ID.
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // The job with ID 1 must already be pending right after openMain returns.
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull(job);
        assertEquals(SyncLocationService.class.getName(), job.getService().getClassName());
        // 15000 ms is a minimum delay of 15 seconds before the job may run.
        assertEquals(15000, job.getMinLatencyMillis());
    }

    @Test
    public void checkInAtACustomerRecordsTheVisitAndFlagsAnAppThatFakesTheLocation() throws Exception {
        controller = AppScreens.openMain();
        // an app that can fake the position is installed on the phone
        PackageInfo faker = new PackageInfo();
        // The package asks for ACCESS_MOCK_LOCATION and has the maps category in its application
        // info.
        faker.packageName = "com.example.fakegps";
        faker.requestedPermissions = new String[]{"android.permission.ACCESS_MOCK_LOCATION"};
        faker.applicationInfo = new ApplicationInfo();
        faker.applicationInfo.packageName = faker.packageName;
        faker.applicationInfo.category = ApplicationInfo.CATEGORY_MAPS;
        // It is installed through the shadow package manager before the check-in, so the check-in
        // runs with it present.
        shadowOf(controller.get().getPackageManager()).installPackage(faker);

        // checkIn returns the ID of the stored Activity record that the check-in made.
        int activityId = checkIn(visit("Visit Tran", "12 Hang Bai"));
        JsonObject stored = session.record("Activity", activityId);
        // The flag must be stored as true, along with a check-in time and a ContactID of 1.
        assertEquals(true, stored.get("IsFakeGps").getAsBoolean());
        assertTrue(stored.has("CheckInTime"));
        assertEquals(1, stored.get("ContactID").getAsInt());
    }

    /** Opens the lead's detail from its row of the Lead list. */
    private ActivityController<DetailActivity> openLead(int leadId) {
        // Reuses the main screen if one is open, as openFromOther does.
        openFromOther("Lead");
        CommonListFragment list = AppScreens.await(controller.get(), CommonListFragment.class);
        assertTrue(SignedInSession.waitFor(() -> list.rvCommon.getAdapter() != null && list.rvCommon.getAdapter().getItemCount() > 0));
        // Clicks rl_item in the row whose item ID equals leadId; only that lead's row is clicked,
        // whatever its position in the list.
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == leadId), R.id.rl_item);
        // As in the schedule tests, the recorded intent is turned into a running DetailActivity by
        // hand; the caller must close it.
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
    }

    /** Two leads added to routes from their related tab show the route there, in the picker and in the schedule. */
    @Test
    public void customersAddedToRoutesShowTheRouteAndInTheSchedule() throws Exception {
        // routeNames[i] is the name the picker must show on row i; row i is then chosen for lead
        // i.
        String[] routeNames = {"Monday route, centre", "Month-end route, north"};
        int[] leadIds = new int[2];
        for (int i = 0; i < 2; i++) {
            JsonObject lead = new JsonObject();
            lead.addProperty("LeadName", "Customer " + i);
            lead.addProperty("Address", "3 Trang Tien");
            // Each lead's ID comes from what the session stores, so the later body checks match on
            // it.
            leadIds[i] = session.save("Lead", lead).get("ID").getAsInt();
        }
        for (int i = 0; i < 2; i++) {
            ActivityController<DetailActivity> detail = openLead(leadIds[i]);
            try {
                RelatedFragment related = DetailTestSupport.relateTab(detail.get());
                RecyclerView sections = related.getView().findViewById(R.id.rv_related);
                DetailTestSupport.layout(sections);
                // The index of the Routing section in the related list is used as its adapter
                // position in rv_related.
                int section = related.getRelateList().indexOf(related.getRelateList().stream().filter(item -> item.isModule("Routing")).findFirst().get());
                AppScreens.tap(sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rl_first));
                SelectDataFragment routes = AppScreens.await(detail.get(), SelectDataFragment.class);
                RecyclerView rows = routes.getView().findViewById(R.id.rv_company_list);
                // The picker must list exactly two routes before row i is checked and tapped.
                assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
                assertTrue(Views.findText(AppScreens.row(rows, i), routeNames[i]).isShown());
                AppScreens.tap(AppScreens.row(rows, i));
                // rl_footer confirms the pick and leads to AddRoutingFragment, and btn_done there
                // sends the save.
                AppScreens.tap(routes.getView().findViewById(R.id.rl_footer));
                AddRoutingFragment add = AppScreens.await(detail.get(), AddRoutingFragment.class);
                AppScreens.tap(add.getView().findViewById(R.id.btn_done));
                // With i = 0 this is "RoutingID":"1" and with i = 1 it is "RoutingID":"2", sent as
                // a quoted string. It is built outside the lambda, as is name below, because i
                // changes in the loop and so can't be captured by it.
                String routeId = "\"RoutingID\":\"" + (i + 1) + "\"";
                // String.valueOf turns a null body into "null", so the check is false rather than
                // throwing while the request has not arrived. Waiting on this pass's route ID
                // tells its request apart from the first pass's.
                assertTrue(SignedInSession.waitFor(() -> String.valueOf(session.bodyOf("POST Routing/ExecuteData/2/Routing")).contains(routeId)));
                // The lead's ID is sent as a plain number, unlike RoutingID.
                assertTrue(session.bodyOf("POST Routing/ExecuteData/2/Routing").contains("\"LeadID\":" + leadIds[i]));
                // the related tab lists the lead's stop under its route's name
                String name = routeNames[i];
                // The section is laid out again on each poll, so its nested rcv_title list is read
                // as it stands at that moment.
                assertTrue(SignedInSession.waitFor(() -> {
                    DetailTestSupport.layout(sections);
                    RecyclerView stops = sections.findViewHolderForAdapterPosition(section).itemView.findViewById(R.id.rcv_title);
                    return stops.getAdapter() != null && stops.getAdapter().getItemCount() == 1
                            && name.equals(((TextView) AppScreens.row(stops, 0).findViewById(R.id.tvRouting)).getText().toString());
                }));
            } finally {
                AppScreens.close(detail);
            }
        }

        RoutingListFragment schedule = openOwnSchedule();
        RecyclerView stops = schedule.getView().findViewById(R.id.rcvData);
        // Both stops are expected in the own schedule, one per lead.
        assertTrue(SignedInSession.waitFor(() -> stops.getAdapter() != null && stops.getAdapter().getItemCount() == 2));
        String name = ((TextView) AppScreens.row(stops, 0).findViewById(R.id.tvName)).getText().toString();
        // The assertion message is the name itself, so a failure shows what the first row held.
        assertTrue(name, name.contains("Customer"));
    }

    /** Two leads taken off their routes from their related tab are gone from it and from the store. */
    @Test
    public void customersTakenOffTheirRoutesAreGoneFromTheTabAndTheStore() throws Exception {
        int[] leadIds = new int[2];
        for (int i = 0; i < 2; i++) {
            JsonObject lead = new JsonObject();
            lead.addProperty("LeadName", "Customer " + i);
            leadIds[i] = session.save("Lead", lead).get("ID").getAsInt();
            // on a route (the second, then the first), as the route screen of the related tab puts it there
            JsonObject stop = new JsonObject();
            stop.addProperty("MISAEntityState", 1);
            // 2 - i gives route 2 for the first lead (i = 0) and route 1 for the second (i = 1).
            stop.addProperty("RoutingID", 2 - i);
            stop.addProperty("LeadID", leadIds[i]);
            JsonObject param = new JsonObject();
            param.addProperty("LayoutDes", "Lead");
            // Data is a JSON array holding the single stop.
            param.add("Data", new Gson().toJsonTree(List.of(stop)));
            SignedInSession.Calls added = new SignedInSession.Calls();
            // Calls on the ResponeAmisCRM view go to added, which lets the loop wait until
            // onResult has been called before adding the next lead.
            MainRouter.getInstance(RuntimeEnvironment.getApplication(), "Lead").addExecuteMappingRouting(param, SignedInSession.view(ResponeAmisCRM.class, added));
            assertTrue(SignedInSession.waitFor(() -> added.has("onResult")));
        }
        // Each lead's detail is opened and closed before the next lead's is opened.
        for (int leadId : leadIds) {
            ActivityController<DetailActivity> detail = openLead(leadId);
            try {
                RelatedFragment related = DetailTestSupport.relateTab(detail.get());
                RecyclerView sections = related.getView().findViewById(R.id.rv_related);
                // The Routing item itself is kept, not its index, because indexOf(routes) is
                // looked up again each time the section moves.
                RelatedListItem routes = related.getRelateList().stream().filter(item -> item.isModule("Routing")).findFirst().get();
                // Returns the items the related tab currently lists under Routing, read fresh on
                // each call.
                Supplier<List<ItemCommonObject>> listed = DetailTestSupport.listedUnder(related, "Routing");
                // the tab sorts its sections by whether they hold rows, so the section is looked up each time
                Supplier<RecyclerView> rows = () -> {
                    DetailTestSupport.layout(sections);
                    return sections.findViewHolderForAdapterPosition(related.getRelateList().indexOf(routes)).itemView.findViewById(R.id.rcv_title);
                };
                // Both the data under Routing and the view's rows must hold exactly one stop
                // before it is taken off.
                assertTrue(SignedInSession.waitFor(() -> listed.get() != null && listed.get().size() == 1
                        && rows.get().getAdapter() != null && rows.get().getAdapter().getItemCount() == 1));
                // MappingID is the ID of the stored stop record; the check below looks that record
                // up in the Route store.
                int stopId = listed.get().get(0).getDataObject().get("MappingID").getAsInt();
                // a long press on the route, Delete in its sheet, and yes
                AppScreens.row(rows.get(), 0).findViewById(R.id.viewRouting).performLongClick();
                BaseBottomSheet sheet = AppScreens.await(detail.get(), BaseBottomSheet.class);
                // The first row of the sheet is Delete, and agree then accepts the confirmation
                // dialog.
                AppScreens.tap(AppScreens.row(sheet.getView().findViewById(R.id.rcv_data), 0).findViewById(R.id.rl_item));
                DetailTestSupport.agree();
                assertTrue(SignedInSession.waitFor(() -> listed.get().isEmpty() && rows.get().getAdapter() != null && rows.get().getAdapter().getItemCount() == 0));
                // record returns null for a Route that is no longer stored.
                assertNull(session.record("Route", stopId));
            } finally {
                AppScreens.close(detail);
            }
        }
    }

    /**
     * Checks in at the stop's customer the way the check-in screen does once it has the phone's
     * position (which comes from Google Play services, missing on this host); returns the visit's ID.
     */
    private int checkIn(JsonObject stop) {
        // The main screen is opened if needed, and then a sticky battery intent with level 80 of
        // scale 100 is sent. Being sticky, it is still delivered to a receiver registered after it
        // was sent.
        if (controller == null) {
            controller = AppScreens.openMain();
        }
        // the battery state the phone broadcasts
        controller.get().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        // The contract view's calls are recorded in calls, so the presenter's callback and its
        // arguments can be read back.
        SignedInSession.Calls calls = new SignedInSession.Calls();
        new RoutingPresenter(new CompositeDisposable(), SignedInSession.view(IRoutingContract.View.class, calls), controller.get())
                .checkIn(new Gson().fromJson(stop, RoutingEntity.class), 0.2, 1, 21.0245, 105.8412, "12 Hang Bai");
        // checkInOrCheckOutDone arrives with true as its first argument on success and the visit's
        // ID as its second. The cast to Integer throws ClassCastException if that argument is of
        // another type.
        assertTrue(SignedInSession.waitFor(() -> calls.has("checkInOrCheckOutDone")));
        assertEquals(true, calls.argsOf("checkInOrCheckOutDone")[0]);
        return (Integer) calls.argsOf("checkInOrCheckOutDone")[1];
    }

    /** A visit checked in (not out), opened from its row of the schedule. */
    private ActivityController<DetailActivity> openVisitedVisit() throws Exception {
        // The visit is checked in but never checked out, so its detail opens in the visited state.
        checkIn(visit("Visit Tran", "12 Hang Bai"));
        RoutingListFragment list = openOwnSchedule();
        RecyclerView rows = list.getView().findViewById(R.id.rcvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        AppScreens.tap(AppScreens.row(rows, 0));
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        // The caller owns the returned activity and closes it in a finally block.
        return Robolectric.buildActivity(DetailActivity.class, open).setup();
    }

    /** A checked-in visit shows its check-in, its result, related and stock tabs, its note, and is checked out. */
    @Test
    public void visitedVisitShowsItsCheckInAndTabsAndIsCheckedOut() throws Exception {
        ActivityController<DetailActivity> detail = openVisitedVisit();
        try {
            RoutingDetailFragment visit = AppScreens.await(detail.get(), RoutingDetailFragment.class);
            assertEquals("Visit Tran", ((TextView) visit.getView().findViewById(R.id.tvName)).getText().toString());
            // lnTime is shown and the bottom tab is visible, which is unlike the
            // not-yet-checked-in case of the first test, where the bottom tab is GONE.
            assertEquals(View.VISIBLE, visit.getView().findViewById(R.id.lnTime).getVisibility());
            assertEquals(View.VISIBLE, visit.getView().findViewById(R.id.ln_bottom_tab).getVisibility());
            // Three tabs: result, related and stock.
            assertEquals(3, ((RecyclerView) visit.getView().findViewById(R.id.rcvTab)).getAdapter().getItemCount());
            RoutingVisitedFragment result = AppScreens.await(detail.get(), RoutingVisitedFragment.class);
            assertNotNull(result);

            // the note screen opens with the visit's note
            AppScreens.tap(result.getView().findViewById(R.id.lnNote));
            // The note screen's title must be the note_cap text.
            AddNoteRecordFragment note = AppScreens.await(detail.get(), AddNoteRecordFragment.class);
            assertEquals(detail.get().getString(R.string.note_cap), ((BaseToolBarTextView) note.getView().findViewById(R.id.tv_title)).getText());
            ((EditText) note.getView().findViewById(R.id.edt_note)).setText("Shelf is full");
            // Tapping done saves the note, which is sent as POST Routing/UpdateDescription.
            AppScreens.tap(note.getView().findViewById(R.id.rl_done));
            assertTrue(session.awaitRequest("POST Routing/UpdateDescription"));

            // The location permission is granted before the first bottom tab, the check-out, is
            // tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            RecyclerView bottom = visit.getView().findViewById(R.id.rcv_custom_bottom_tab);
            AppScreens.tap(AppScreens.row(bottom, 0));
            // the position, as the fused location callback hands it over
            Location here = new Location("fused");
            here.setLatitude(21.0245);
            here.setLongitude(105.8412);
            // myLocation is private, so it is set by reflection, giving the screen a position that
            // no location service supplies here.
            Field location = RoutingDetailFragment.class.getDeclaredField("myLocation");
            location.setAccessible(true);
            location.set(visit, here);
            ((RoutingPresenter) Views.field(visit, "presenter")).getCheckOutType();
            // The presenter's getCheckOutType, called with that position in place, leads to the
            // POST to Routing/Checkout awaited here.
            assertTrue(session.awaitRequest("POST Routing/Checkout"));
            TextView time = visit.getView().findViewById(R.id.tvTime);
            assertTrue(SignedInSession.waitFor(() -> time.getText().toString().startsWith("Routing time check in and check out")));
            // After the check-out the first bottom tab is no longer clickable, so the visit can't
            // be checked out twice.
            assertFalse(AppScreens.row(bottom, 0).findViewById(R.id.tabBottomBar).isClickable());
        } finally {
            AppScreens.close(detail);
        }
    }

    @Test
    public void twoPhotosOfAVisitAreSavedAndListedWithTheirType() throws Exception {
        ActivityController<DetailActivity> detail = openVisitedVisit();
        try {
            RoutingVisitedFragment result = AppScreens.await(detail.get(), RoutingVisitedFragment.class);
            // the photo types have arrived: a tap before that goes straight to the photo screen
            assertTrue(SignedInSession.waitFor(() -> Views.field(result, "listRoutingImageType") != null));
            AppScreens.tap(result.getView().findViewById(R.id.ivAddImage));
            // two photo types are in use (the third is inactive): the user picks one
            BaseBottomSheet types = AppScreens.await(detail.get(), BaseBottomSheet.class);
            // Only the two active photo types are offered; the one at index 1 is chosen.
            RecyclerView typeRows = types.getView().findViewById(R.id.rcv_data);
            assertEquals(2, typeRows.getAdapter().getItemCount());
            AppScreens.tap(AppScreens.row(typeRows, 1));
            AddRoutingImageFragment add = AppScreens.await(detail.get(), AddRoutingImageFragment.class);

            // READ_MEDIA_IMAGES is granted before the gallery button is tapped.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            AppScreens.tap(add.getView().findViewById(R.id.btn_choose_gallery));
            // The gallery request is captured so that a result can be fed back to the same intent.
            ShadowActivity.IntentForResult gallery = shadowOf(detail.get()).getNextStartedActivityForResult();
            ArrayList<Image> picked = new ArrayList<>();
            for (String name : new String[]{"front.jpg", "shelf.jpg"}) {
                File file = new File(detail.get().getFilesDir(), name);
                // Each file holds its own name as UTF-8 bytes, which is enough for the upload path
                // to read a real file.
                Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
                picked.add(new Image(file.getPath()));
            }
            // The two picked images are returned under "BUNDLE_LIST" with RESULT_OK, as the image
            // picker would return them.
            shadowOf(detail.get()).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("BUNDLE_LIST", picked));
            // Exactly two requests ending in "upload/3" must be sent, one per photo.
            assertTrue(SignedInSession.waitFor(() -> session.requests().stream().filter(r -> r.endsWith("upload/3")).count() == 2));
            SignedInSession.settle(1000);
            // uploaded: no upload error on the rows
            View row = AppScreens.row(add.getView().findViewById(R.id.rcv_attachment), 0);
            assertTrue(row.findViewById(R.id.iv_image).isShown());
            assertFalse(row.findViewById(R.id.tv_upload_error).isShown());
            AppScreens.tap(add.getView().findViewById(R.id.rl_save));

            // Saving sends the attachments in one POST Attachment/savemulti.
            assertTrue(session.awaitRequest("POST Attachment/savemulti"));
            // The second image row becomes visible only once both photos are listed.
            assertTrue(SignedInSession.waitFor(() -> result.getView().findViewById(R.id.lnImage2).getVisibility() == View.VISIBLE));
            assertEquals("Shelf display", ((TextView) result.getView().findViewById(R.id.tvImage1)).getText().toString());
            // Both photos carry the type chosen at index 1 of the sheet, "Shelf display".
            assertEquals("Shelf display", ((TextView) result.getView().findViewById(R.id.tvImage2)).getText().toString());
        } finally {
            AppScreens.close(detail);
        }
    }

    /**
     * Builds a product record holding only a code and a name.
     */
    private static JsonObject product(String code, String name) {
        JsonObject product = new JsonObject();
        product.addProperty("ProductCode", code);
        product.addProperty("ProductName", name);
        return product;
    }

    /** Texts of the products listed in the stock tab. */
    private static List<String> stockRows(RecyclerView groups) {
        // Only the first group (row 0) is read; its nested rcv_body holds the products.
        RecyclerView products = AppScreens.row(groups, 0).findViewById(R.id.rcv_body);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < products.getAdapter().getItemCount(); i++) {
            View row = AppScreens.row(products, i);
            // Each entry is the name, a space and the quantity text; for example "Green tea" and
            // "1 Piece" give "Green tea 1 Piece".
            rows.add(((TextView) row.findViewById(R.id.tvName)).getText() + " " + ((TextView) row.findViewById(R.id.tvQuantity)).getText());
        }
        return rows;
    }

    @Test
    public void stockCheckAddsTwoProductsAndKeepsAnEditedQuantity() throws Exception {
        // Two products are stored, so the picker must list exactly two rows.
        session.save("Product", product("P7", "Green tea"));
        session.save("Product", product("P8", "Black tea"));
        ActivityController<DetailActivity> detail = openVisitedVisit();
        try {
            RoutingStockFragment stock = AppScreens.await(detail.get(), RoutingStockFragment.class);
            // The stock tab has loaded its sub-form once POST Routing/GetDataSubFormByID/1 has
            // arrived, and only then is the first group used.
            assertTrue(session.awaitRequest("POST Routing/GetDataSubFormByID/1"));
            RecyclerView groups = stock.getView().findViewById(R.id.rcvData);
            AppScreens.tap(AppScreens.row(groups, 0).findViewById(R.id.rl_add_product));
            SelectDataFragment picker = AppScreens.await(detail.get(), SelectDataFragment.class);
            RecyclerView products = picker.getView().findViewById(R.id.rv_company_list);
            assertTrue(SignedInSession.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2));
            // the row's plus button picks one of the product
            Views.click(Views.rowWithText(products, "Green tea"), R.id.btn_up);
            Views.click(Views.rowWithText(products, "Black tea"), R.id.btn_up);
            AppScreens.tap(picker.getView().findViewById(R.id.btn_done));
            // The picked products appear in the stock tab after done; both rows must show up
            // there.
            assertTrue(SignedInSession.waitFor(() -> stockRows(groups).size() == 2));
            // containsAll does not check order, so the test does not depend on which product comes
            // first.
            assertTrue(stockRows(groups).toString(), stockRows(groups).containsAll(List.of("Green tea 1 Piece", "Black tea 1 Piece")));

            // The Green tea row is found by the index of its text, since its position in the list
            // is not fixed.
            View green = AppScreens.row((RecyclerView) AppScreens.row(groups, 0).findViewById(R.id.rcv_body), stockRows(groups).indexOf("Green tea 1 Piece"));
            AppScreens.tap(green);
            RoutingProductInfoFragment info = AppScreens.await(detail.get(), RoutingProductInfoFragment.class);
            ((EditText) info.getView().findViewById(R.id.etStockAmount)).setText("12");
            // Entering 12 and tapping done changes only Green tea's quantity: it becomes "Green
            // tea 12 Piece" while Black tea stays at 1.
            AppScreens.tap(info.getView().findViewById(R.id.btn_done));
            assertTrue(SignedInSession.waitFor(() -> stockRows(groups).contains("Green tea 12 Piece")));
            assertTrue(stockRows(groups).contains("Black tea 1 Piece"));
        } finally {
            AppScreens.close(detail);
        }
    }

    /** Check-in at a record while an earlier visit is not checked out opens that visit to close it. */
    @Test
    public void checkInFromARecordOpensTheVisitLeftOpen() throws Exception {
        JsonObject lead = new JsonObject();
        lead.addProperty("LeadName", "Le Customer");
        lead.addProperty("Address", "3 Trang Tien");
        int leadId = session.save("Lead", lead).get("ID").getAsInt();
        // The visit is checked in and left open before the lead's detail is opened.
        checkIn(visit("Visit Tran", "12 Hang Bai"));

        ActivityController<DetailActivity> detail = openLead(leadId);
        try {
            // The detail fragment and both its valueItem and customBottomTabDisplay fields must be
            // non-null before the check-in action is tapped.
            assertTrue(SignedInSession.waitFor(() -> DetailTestSupport.detailFragment(detail.get()) != null
                    && DetailTestSupport.detailFragment(detail.get()).valueItem != null
                    && DetailTestSupport.detailFragment(detail.get()).customBottomTabDisplay != null));
            DetailTestSupport.tapAction(detail.get(), MenuDetailObject.checkin);
            // The DistanceCheckInRouting option is requested first, before the open visit is
            // reported.
            assertTrue(session.awaitRequest("GET Common/GetDBOptionByKey/DistanceCheckInRouting"));
            // the earlier visit is not checked out: the app asks to go to it
            assertTrue(SignedInSession.waitFor(() -> ShadowDialog.getLatestDialog() instanceof BaseDialogView && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(detail.get().getString(R.string.have_nearest_routing_un_checkout),
                    ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
            // agree accepts the dialog, which then opens the visit left open.
            DetailTestSupport.agree();
            RoutingDetailFragment open = AppScreens.await(detail.get(), RoutingDetailFragment.class);
            assertNotNull(open);
            assertEquals("Visit Tran", ((TextView) open.getView().findViewById(R.id.tvName)).getText().toString());
            // The visible bottom tab shows that the opened visit is the checked-in one.
            assertEquals(View.VISIBLE, open.getView().findViewById(R.id.ln_bottom_tab).getVisibility());
        } finally {
            AppScreens.close(detail);
        }
    }
}
