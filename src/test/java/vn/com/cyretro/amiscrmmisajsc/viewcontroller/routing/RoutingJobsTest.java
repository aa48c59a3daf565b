package vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseToolBarTextView;
import vn.com.cyretro.amiscrmmisajsc.enums.TypeAnimFragment;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.routing.RoutingEntity;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.utils.MISACache;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detairouting.AddRoutingFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.MainFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherV2Adapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routing.work.SyncLocationService;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.routingmanage.RoutingManagerFragment;

/**
 * Jobs of routes and visits: the own schedule (H1), its search (H2), the manager's team view (H3),
 * a visit's detail (H4) and the background location job (H9).
 */
@RunWith(RobolectricTestRunner.class)
public class RoutingJobsTest {
    private SignedInSession session;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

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
        controller = AppScreens.openMain();
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        ((BottomNavigationView) main.getView().findViewById(R.id.navBottomView)).setSelectedItemId(4);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        SignedInSession.waitFor(() -> grid.getAdapter().getItemCount() > 0);
        List<MenuDetailObject> items = ((OtherV2Adapter) grid.getAdapter()).getList();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNameField().equals("Routing")) {
                AppScreens.tap(AppScreens.row(grid, i).findViewById(R.id.rootView));
                return;
            }
        }
        throw new AssertionError("Routing is not in the Other menu");
    }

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
        assertTrue(session.awaitRequest("POST Routing/RoutingAccount/1"));
        RecyclerView rows = list.getView().findViewById(R.id.rcvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        AppScreens.tap(AppScreens.row(rows, 0));
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        ParamDetail param = (ParamDetail) open.getSerializableExtra("datakey");
        assertEquals(saved.get("ID").getAsInt(), param.getRoutingData().getID());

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
        RoutingListFragment list = openOwnSchedule();
        assertTrue(session.awaitRequest("POST Routing/RoutingAccount/1"));
        View empty = list.getView().findViewById(R.id.ln_error_view);
        assertTrue(SignedInSession.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        TextView message = empty.findViewById(R.id.tv_error);
        assertEquals(list.getString(R.string.routing_empty), message.getText().toString());
    }

    @Test
    public void searchFindsVisitsByName() throws Exception {
        visit("Visit Tran", "12 Hang Bai");
        visit("Visit Le", "3 Trang Tien");
        RoutingListFragment list = openOwnSchedule();
        AppScreens.tap(list.getView().findViewById(R.id.ivSearch));
        RoutingSearchFragment search = AppScreens.await(controller.get(), RoutingSearchFragment.class);
        assertNotNull(search);
        EditText box = search.getView().findViewById(R.id.bsv_search_module).findViewById(R.id.et_search);
        box.setText("Le");
        RecyclerView rows = search.getView().findViewById(R.id.rcvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1));
        assertTrue(session.bodyOf("POST Routing/RoutingAccount/1").contains("\"Le\""));
    }

    @Test
    public void managerSeesTheTeamAndOpensAnEmployeesSchedule() {
        openRoutingFromOther();
        RoutingManagerFragment team = AppScreens.await(controller.get(), RoutingManagerFragment.class);
        assertNotNull(team);
        assertTrue(session.awaitRequest("GET Routing/RoutingDefault"));
        assertTrue(session.awaitRequest("POST Routing/RoutingEmployeePaging"));
        RecyclerView rows = team.getView().findViewById(R.id.rvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() > 0));
        AppScreens.tap(AppScreens.row(rows, 0));
        RoutingListFragment schedule = AppScreens.await(controller.get(), RoutingListFragment.class);
        assertNotNull(schedule);
        assertEquals("Local Admin", ((BaseToolBarTextView) schedule.getView().findViewById(R.id.tv_title_module)).getText().toString());
    }

    @Test
    public void mainScreenSchedulesTheLocationJob() {
        controller = AppScreens.openMain();
        JobScheduler scheduler = (JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo job = scheduler.getPendingJob(1);
        assertNotNull(job);
        assertEquals(SyncLocationService.class.getName(), job.getService().getClassName());
        assertEquals(15000, job.getMinLatencyMillis());
    }

    @Test
    public void checkInAtACustomerRecordsTheVisitAndFlagsAnAppThatFakesTheLocation() throws Exception {
        controller = AppScreens.openMain();
        // an app that can fake the position is installed on the phone
        PackageInfo faker = new PackageInfo();
        faker.packageName = "com.example.fakegps";
        faker.requestedPermissions = new String[]{"android.permission.ACCESS_MOCK_LOCATION"};
        faker.applicationInfo = new ApplicationInfo();
        faker.applicationInfo.packageName = faker.packageName;
        faker.applicationInfo.category = ApplicationInfo.CATEGORY_MAPS;
        shadowOf(controller.get().getPackageManager()).installPackage(faker);

        // the battery state the phone broadcasts
        controller.get().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(android.os.BatteryManager.EXTRA_LEVEL, 80).putExtra(android.os.BatteryManager.EXTRA_SCALE, 100));
        RoutingEntity visit = new Gson().fromJson(visit("Visit Tran", "12 Hang Bai"), RoutingEntity.class);
        SignedInSession.Calls calls = new SignedInSession.Calls();
        new RoutingPresenter(new CompositeDisposable(), SignedInSession.view(IRoutingContract.View.class, calls), controller.get())
                .checkIn(visit, 12.5, 1, 21.0245, 105.8412, "12 Hang Bai");
        assertTrue(SignedInSession.waitFor(() -> calls.has("checkInOrCheckOutDone")));
        Object[] done = calls.argsOf("checkInOrCheckOutDone");
        assertEquals(true, done[0]);
        int activityId = (Integer) done[1];
        JsonObject stored = session.record("Activity", activityId);
        assertEquals(true, stored.get("IsFakeGps").getAsBoolean());
        assertTrue(stored.has("CheckInTime"));
        assertEquals(visit.getEntityID(), stored.get("ContactID").getAsInt());
    }

    @Test
    public void addingACustomerToARouteSendsTheSchedule() {
        controller = AppScreens.openMain();
        AddRoutingFragment add = AddRoutingFragment.getInstance("Lead", 5, "9", "Lead", "", "");
        boolean[] closed = {false};
        add.setCallBack(() -> closed[0] = true);
        controller.get().replaceFragment(add, TypeAnimFragment.TYPE_1, AddRoutingFragment.class.getName(), true);
        AppScreens.await(controller.get(), AddRoutingFragment.class);
        AppScreens.tap(add.getView().findViewById(R.id.btn_done));
        assertTrue(session.awaitRequest("POST Routing/ExecuteData/2/Routing"));
        String body = session.bodyOf("POST Routing/ExecuteData/2/Routing");
        assertTrue(body, body.contains("\"LeadID\":5") && body.contains("\"RoutingID\":\"9\""));
        assertTrue(SignedInSession.waitFor(() -> closed[0]));
    }

    /** Opens the detail of a visit that was checked in (not out), as the schedule's row does. */
    private ActivityController<DetailActivity> openVisitedVisit() throws Exception {
        controller = AppScreens.openMain();
        JsonObject saved = visit("Visit Tran", "12 Hang Bai");
        saved.addProperty("ActivityID", 41);
        saved.addProperty("CheckInTime", "2024-05-02T09:15:00");
        RoutingEntity entity = new Gson().fromJson(saved, RoutingEntity.class);
        Intent open = new Intent(controller.get(), DetailActivity.class).putExtra("datakey", new ParamDetail("Routing", entity));
        return Robolectric.buildActivity(DetailActivity.class, open).setup();
    }

    @Test
    public void visitedVisitLoadsItsPhotosAndOpensTheAddPhotoScreen() throws Exception {
        ActivityController<DetailActivity> detail = openVisitedVisit();
        try {
            RoutingDetailFragment visit = AppScreens.await(detail.get(), RoutingDetailFragment.class);
            assertEquals(View.VISIBLE, visit.getView().findViewById(R.id.ln_bottom_tab).getVisibility());
            RoutingVisitedFragment result = AppScreens.await(detail.get(), RoutingVisitedFragment.class);
            assertTrue(session.awaitRequest("GET Attachment/GetRoutingImage/41"));
            assertTrue(session.awaitRequest("GET Dictionary/RoutingImage"));
            AppScreens.tap(result.getView().findViewById(R.id.ivAddImage));
            assertNotNull(AppScreens.await(detail.get(), AddRoutingImageFragment.class));
        } finally {
            AppScreens.close(detail);
        }
    }

    @Test
    public void visitedVisitLoadsTheStockCountedThere() throws Exception {
        ActivityController<DetailActivity> detail = openVisitedVisit();
        try {
            assertNotNull(AppScreens.await(detail.get(), RoutingStockFragment.class));
            assertTrue(session.awaitRequest("POST Routing/GetDataSubFormByID/41"));
        } finally {
            AppScreens.close(detail);
        }
    }
}
