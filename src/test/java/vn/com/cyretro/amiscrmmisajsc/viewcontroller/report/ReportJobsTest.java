/*
 * Checks the report hub and each of its eight charts for a manager, against data stored in the
 * signed-in session. Tests that need data store it first, then open the main screen and tap the
 * home chart icon through openReports; assertChartShowsSales bundles this with the checks that a
 * chart is in its slot, sent its request and left its loading and empty states. Filter screens are
 * separate activities: a test taps the control, builds ReportFilterActivity from the intent the
 * main activity started, acts on it and closes it in a finally block. Positions into CONTAINERS
 * select a chart slot, and analyseBy and the period pickers select rows of a bottom sheet by
 * index.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.lable.BaseBodyTextView;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeJobsTest;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Fragment;

/**
 * Jobs of the reports: the hub with its organisation scope and each of its charts,
 * opened from the home screen's chart icon for a manager of the local server's organisation.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportJobsTest {
    /**
     * The eight chart slots of the hub in screen order; a chart's position in the tests is its
     * index here, e.g. position 6 is frmReport7.
     */
    private static final int[] CONTAINERS = {R.id.frmReport1, R.id.frmReport2, R.id.frmReport3, R.id.frmReport4,
            R.id.frmReport5, R.id.frmReport6, R.id.frmReport7, R.id.frmReport8};
    private SignedInSession session;
    private ActivityController<MainActivity> controller;
    /**
     * Hub fragment set by openReports; hubTitle and chartIn read it, so they need a prior call.
     */
    private ReportFragment reports;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    /**
     * Opens the main screen, taps the home chart icon and lets the hub settle for half a second;
     * data a test stores must be saved before this call, since the charts ask for it when they
     * open.
     */
    private void openReports() {
        controller = AppScreens.openMain();
        HomeV2Fragment home = AppScreens.await(controller.get(), HomeV2Fragment.class);
        AppScreens.tap(home.getView().findViewById(R.id.msReport));
        reports = AppScreens.await(controller.get(), ReportFragment.class);
        assertNotNull(reports);
        SignedInSession.settle(500);
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    /**
     * The hub's own organisation label; the charts inside it have labels with the same id.
     */
    private TextView hubTitle() {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(reports.getView());
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view.getId() == R.id.tvOrganization && view instanceof TextView) {
                return (TextView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) queue.add(group.getChildAt(i));
            }
        }
        // Reaching here means no TextView with that id exists under the hub at all.
        throw new AssertionError("no organisation label");
    }

    private Fragment chartIn(int container) {
        // Looks the chart up in the hub's child fragment manager by its slot id, giving null for
        // an empty slot.
        return reports.getChildFragmentManager().findFragmentById(container);
    }

    /**
     * With the sales of {@link HomeJobsTest#storeSales} stored, the chart of the given type sits in
     * its container, asked the server for its data and shows it rather than its empty state; the
     * chart is returned.
     */
    private Fragment assertChartShowsSales(int position, Class<? extends Fragment> type, String request) throws Exception {
        // Sales are stored before the hub opens, so the chart's first request already sees them.
        HomeJobsTest.storeSales(session);
        openReports();
        Fragment chart = chartIn(CONTAINERS[position]);
        assertNotNull(chart);
        assertEquals(type, chart.getClass());
        // The request text is passed as the failure message, so a missing call names itself.
        assertTrue(request, session.awaitRequest(request));
        View empty = chart.getView().findViewById(R.id.lnErrorView);
        View loading = chart.getView().findViewById(R.id.frmLoading);
        // Waits until loading is hidden before checking the empty view; checked earlier, the empty
        // view could still be hidden only because loading had not finished.
        assertTrue(type.getSimpleName(), SignedInSession.waitFor(() -> loading.getVisibility() != View.VISIBLE));
        assertTrue(type.getSimpleName(), empty.getVisibility() != View.VISIBLE);
        return chart;
    }

    /**
     * Picks the analysis type at the position of the chart's "analysis by" sheet (0 won
     * opportunity, 1 order proposed, 2 order recorded).
     */
    private void analyseBy(Fragment chart, int position) {
        AppScreens.tap(chart.getView().findViewById(R.id.tvAnalysisBy));
        // Taps the row at the given position in the sheet's list; the sheet is awaited on the main
        // activity because the picker opens there, not in a filter activity.
        AppScreens.tap(AppScreens.row(AppScreens.await(controller.get(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data), position));
    }

    @Test
    public void hubShowsAllManagerChartsAndSwitchesToOwnReportsWhenMeIsChosen() {
        openReports();
        TextView organization = hubTitle();
        assertEquals("Head office", organization.getText().toString());
        for (int container : CONTAINERS) {
            // Each of the eight slots must hold a chart in the manager view.
            assertNotNull(chartIn(container));
        }
        AppScreens.tap(reports.getView().findViewById(R.id.lnOrganizationRoot));
        Intent filter = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ReportFilterActivity.class.getName(), filter.getComponent().getClassName());
        // The filter runs as its own activity built from the intent just captured; it is closed in
        // the finally block so it does not outlive the test.
        ActivityController<ReportFilterActivity> filterScreen = Robolectric.buildActivity(ReportFilterActivity.class, filter).setup();
        try {
            ReportFilterFragment choose = AppScreens.await(filterScreen.get(), ReportFilterFragment.class);
            AppScreens.tap(choose.getView().findViewById(R.id.itemMode));
            BaseBottomSheet sheet = AppScreens.await(filterScreen.get(), BaseBottomSheet.class);
            // Row 0 of the mode sheet is the own-reports mode, after which the organisation picker
            // is hidden.
            AppScreens.tap(AppScreens.row(sheet.getView().findViewById(R.id.rcv_data), 0));
            assertEquals(View.GONE, choose.getView().findViewById(R.id.itemOrganization).getVisibility());
            AppScreens.tap(choose.getView().findViewById(R.id.tvSave));
        } finally {
            AppScreens.close(filterScreen);
        }
        // After saving, the hub title must change to the own-reports label; the current text is
        // the failure message.
        assertTrue(organization.getText().toString(), SignedInSession.waitFor(() -> "Của tôi".contentEquals(organization.getText())));
        assertEquals(SalePerformanceFragment.class, chartIn(R.id.frmReport1).getClass());
        assertEquals(OpportunityByStageFragment.class, chartIn(R.id.frmReport2).getClass());
        // In own-reports mode only the first two slots remain; slots from frmReport3 to frmReport8
        // are hidden.
        for (int container = 2; container < CONTAINERS.length; container++) {
            assertEquals(View.GONE, reports.getView().findViewById(CONTAINERS[container]).getVisibility());
        }
    }

    /**
     * The sale performance chart, shown in both modes: the unit's sales include the second user's
     * order, "me" leaves it out, and its period picker moves the figure to last month's order.
     */
    @Test
    public void salePerformanceFollowsTheChosenModeAndPeriod() throws Exception {
        HomeJobsTest.storeSales(session);
        com.google.gson.JsonObject other = new com.google.gson.JsonObject();
        other.addProperty("SaleOrderNo", "DH4");
        other.addProperty("SaleOrderDate", java.time.LocalDate.now().toString());
        other.addProperty("SaleOrderAmount", "2000000");
        other.addProperty("OwnerID", "2");
        other.addProperty("RevenueStatusID", "2");
        // Adds a 2,000,000 order dated today for a second owner, which counts for the unit but not
        // for the signed-in user.
        session.save("SaleOrder", other);
        openReports();
        TextView unitFigure = chartIn(R.id.frmReport2).getView().findViewById(R.id.tvCurrentValue);
        // Figures are in millions with a comma decimal: the unit total 3,5 less the second owner's
        // 2,0 leaves the 1,5 expected later in own mode.
        assertTrue(unitFigure.getText().toString(), SignedInSession.waitFor(() -> unitFigure.getText().toString().contains(" 3,5 ")));

        AppScreens.tap(reports.getView().findViewById(R.id.lnOrganizationRoot));
        ActivityController<ReportFilterActivity> filterScreen = Robolectric.buildActivity(ReportFilterActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        try {
            ReportFilterFragment choose = AppScreens.await(filterScreen.get(), ReportFilterFragment.class);
            AppScreens.tap(choose.getView().findViewById(R.id.itemMode));
            AppScreens.tap(AppScreens.row(AppScreens.await(filterScreen.get(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data), 0));
            AppScreens.tap(choose.getView().findViewById(R.id.tvSave));
        } finally {
            AppScreens.close(filterScreen);
        }
        // The hub swaps its charts after the mode change, so the test waits until the first slot
        // holds the sale performance chart before reading it.
        assertTrue(SignedInSession.waitFor(() -> chartIn(R.id.frmReport1) instanceof SalePerformanceFragment));
        Fragment own = chartIn(R.id.frmReport1);
        TextView ownFigure = own.getView().findViewById(R.id.tvCurrentValue);
        assertTrue(ownFigure.getText().toString(), SignedInSession.waitFor(() -> ownFigure.getText().toString().contains(" 1,5 ")));

        AppScreens.tap(own.getView().findViewById(R.id.tvPeriod));
        // Row 4 of the period sheet moves the figure to last month's order of 0,3.
        AppScreens.tap(AppScreens.row(AppScreens.await(controller.get(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data), 4));
        assertTrue(ownFigure.getText().toString(), SignedInSession.waitFor(() -> ownFigure.getText().toString().contains(" 0,3 ")));
    }

    /** The organisation picker's search lists the units of every level the text names, "zzz" none. */
    @Test
    public void theOrganisationPickersSearchListsOnlyTheUnitsNamedSo() {
        openReports();
        AppScreens.tap(reports.getView().findViewById(R.id.lnOrganizationRoot));
        ActivityController<ReportFilterActivity> filterScreen = Robolectric.buildActivity(ReportFilterActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup();
        try {
            AppScreens.tap(AppScreens.await(filterScreen.get(), ReportFilterFragment.class).getView().findViewById(R.id.itemOrganization));
            ReportOrganizationFragment units = AppScreens.await(filterScreen.get(), ReportOrganizationFragment.class);
            EditText search = ((BaseSearchView) units.getView().findViewById(R.id.bsvSearch)).etSearch;
            RecyclerView found = units.getView().findViewById(R.id.rcvSearch);
            // A text naming no unit must still show the result list, with no rows in it.
            search.setText("zzz");
            assertTrue(SignedInSession.waitFor(() -> found.getVisibility() == View.VISIBLE && found.getAdapter().getItemCount() == 0));
            search.setText("office");
            // "office" matches exactly one unit, whose name is read from the first row.
            assertTrue(SignedInSession.waitFor(() -> found.getAdapter().getItemCount() == 1));
            assertEquals("Head office", ((BaseBodyTextView) AppScreens.row(found, 0).findViewById(R.id.tvOrganizationName)).getText());
        } finally {
            AppScreens.close(filterScreen);
        }
    }

    @Test
    public void listSettingOpensTheChartOrderScreenForTheManagerList() {
        openReports();
        AppScreens.tap(reports.getView().findViewById(R.id.ivListSetting));
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(ReportFilterActivity.class.getName(), settings.getComponent().getClassName());
        ActivityController<ReportFilterActivity> screen = Robolectric.buildActivity(ReportFilterActivity.class, settings).setup();
        try {
            ReportListSettingFragment list = AppScreens.await(screen.get(), ReportListSettingFragment.class);
            assertNotNull(list);
            RecyclerView rows = list.getView().findViewById(R.id.rcvData);
            // The settings list holds one row per chart slot, eight in all.
            assertEquals(8, rows.getAdapter().getItemCount());
        } finally {
            AppScreens.close(screen);
        }
    }

    @Test
    public void overviewChartShowsTheStoredSales() throws Exception {
        Fragment chart = assertChartShowsSales(0, ReportOverviewFragment.class, "POST Dashboard/SaleManager/ReportOverview");
        // this month's two orders or opportunities
        assertEquals("2", ((TextView) chart.getView().findViewById(R.id.tvNewOpportunityValue)).getText().toString());
    }

    @Test
    public void ownSalePerformanceChartShowsTheStoredSales() throws Exception {
        assertChartShowsSales(1, SalePerformanceFragment.class, "POST Dashboard/SaleEmployee/RevenueStatus");
    }

    /**
     * The team chart: each employee of the unit with this month's sales as a bar and their target
     * of the server's settings (4,000,000 and 2,000,000) as a point of the target line.
     */
    @Test
    public void teamSalePerformanceChartShowsTheStoredSalesAgainstEachEmployeesTarget() throws Exception {
        String month = java.time.YearMonth.now().toString();
        // Targets for owners 1 and 2 are stored for the current month, whose text YearMonth gives
        // as year-month, so they apply to this month's sales.
        session.server().putSetting("SaleTargets", com.google.gson.JsonParser.parseString("[{\"OwnerID\": 1, \"Month\": \"" + month
                + "\", \"TargetAmount\": 4000000}, {\"OwnerID\": 2, \"Month\": \"" + month + "\", \"TargetAmount\": 2000000}]"));
        Fragment chart = assertChartShowsSales(2, SalePerformanceManagerFragment.class, "POST Dashboard/SaleManager/ReportManagerExpectedAmountStatus");
        com.github.mikephil.charting.data.CombinedData data = ((com.github.mikephil.charting.charts.CombinedChart)
                chart.getView().findViewById(R.id.combinedChart)).getData();
        // The first line data set holds the targets in the order of the stored employees.
        java.util.List<com.github.mikephil.charting.data.Entry> targets = data.getLineData().getDataSets().get(0).getEntries();
        assertEquals(2, targets.size());
        // Amounts are shown in millions: 4,000,000 becomes 4 and 2,000,000 becomes 2.
        assertEquals(4f, targets.get(0).getY(), 0.001f);
        assertEquals(2f, targets.get(1).getY(), 0.001f);
        // The first bar is the first employee's 1,500,000 of sales this month, shown as 1.5.
        assertEquals(1.5f, data.getBarData().getDataSets().get(0).getEntries().get(0).getY(), 0.001f);
    }

    @Test
    public void revenueByOrganizationChartShowsTheStoredSales() throws Exception {
        assertChartShowsSales(3, RevenueByOrganizationFragment.class, "POST Dashboard/SaleManager/ReportManagerExpectedAmountStatus");
    }

    /**
     * Each product's revenue from the lines of what the analysis type names: the recorded
     * orders' (two pens) by default, every order's (with the draft's ink) and the won opportunity's (a pad).
     */
    @Test
    public void revenueByProductChartSumsTheLinesOfWhatTheAnalysisTypeNames() throws Exception {
        // The draft order is stored in addition to the sales, so only the analysis types that
        // count drafts include its ink line.
        HomeJobsTest.storeDraftOrder(session);
        Fragment chart = assertChartShowsSales(4, RevenueByProductFragment.class, "POST Dashboard/SaleManager/ReportRevenueByProduct");
        // Unit suffix from the app's strings, so the expected legend text follows the current
        // locale.
        String million = " " + chart.getString(R.string.report_unit_mil);
        RecyclerView legend = chart.getView().findViewById(R.id.rcvLegend);
        // Joins every legend row as label, space, value and semicolon, e.g. "Pen 1 mil;" when the
        // unit text is "mil".
        java.util.function.Supplier<String> shown = () -> {
            StringBuilder rows = new StringBuilder();
            for (int i = 0; i < legend.getAdapter().getItemCount(); i++) {
                View row = AppScreens.row(legend, i);
                rows.append(((TextView) row.findViewById(R.id.tvLabel)).getText()).append(' ').append(((TextView) row.findViewById(R.id.tvValue)).getText()).append(';');
            }
            return rows.toString();
        };
        assertTrue(shown.get(), SignedInSession.waitFor(() -> ("Pen 1" + million + ";").equals(shown.get())));
        analyseBy(chart, 1);
        // Analysis by proposed order adds the draft's Ink line of 0,7 million after Pen.
        assertTrue(shown.get(), SignedInSession.waitFor(() -> ("Pen 1" + million + ";Ink 0,7" + million + ";").equals(shown.get())));
        analyseBy(chart, 0);
        // Analysis by won opportunity shows only the opportunity's Pad line.
        assertTrue(shown.get(), SignedInSession.waitFor(() -> ("Pad 1" + million + ";").equals(shown.get())));
    }

    @Test
    public void opportunitiesByStageChartShowsTheStoredSales() throws Exception {
        assertChartShowsSales(5, OpportunityByStageFragment.class, "POST Dashboard/SaleManager/ReportManagerOpportunityOnPeriod");
    }

    /**
     * The user's orders at Revenue recorded, without the draft.
     */
    @Test
    public void bestStaffChartShowsTheStoredSales() throws Exception {
        HomeJobsTest.storeDraftOrder(session);
        Fragment chart = assertChartShowsSales(6, ReportExcellentStaffFragment.class, "POST Dashboard/SaleEmployee/GetReportExcellentStaff");
        RecyclerView rows = chart.getView().findViewById(R.id.rcvData);
        // The draft is left out, so only the signed-in user's one row of recorded sales remains.
        assertEquals(1, rows.getAdapter().getItemCount());
        // The sales figure uses the money format with dots grouping thousands, here 1.500.000.
        assertEquals(chart.getString(R.string.format_money_vnd, "1.500.000"), ((TextView) AppScreens.row(rows, 0).findViewById(R.id.tv_Sales)).getText().toString());
    }

    /** Opens the filter screen of the chart from its filter icon. */
    private ActivityController<ReportFilterActivity> openFilter(Fragment chart) {
        // The caller must close the returned activity; each test does so in a finally block.
        AppScreens.tap(chart.getView().findViewById(R.id.ivFilter));
        return Robolectric.buildActivity(ReportFilterActivity.class, shadowOf(controller.get()).getNextStartedActivity()).setup();
    }

    /** The best staff filter refuses a zero count and stores nothing; opened again it shows its count. */
    @Test
    public void theBestStaffFilterStoresNoRefusedZeroCount() {
        openReports();
        Fragment chart = chartIn(CONTAINERS[6]);
        ActivityController<ReportFilterActivity> screen = openFilter(chart);
        String count;
        try {
            View filter = AppScreens.await(screen.get(), ReportFilterFragment.class).getView();
            EditText field = filter.findViewById(R.id.edt_count_display);
            count = field.getText().toString();
            // Zero is entered and saved; the save is refused, so the test leaves through cancel.
            field.setText("0");
            AppScreens.tap(filter.findViewById(R.id.tvSave));
            AppScreens.tap(filter.findViewById(R.id.tvCancel));
        } finally {
            AppScreens.close(screen);
        }
        screen = openFilter(chart);
        try {
            View filter = AppScreens.await(screen.get(), ReportFilterFragment.class).getView();
            // Reopened, the field must still show the count read before the change.
            assertEquals(count, ((EditText) filter.findViewById(R.id.edt_count_display)).getText().toString());
        } finally {
            AppScreens.close(screen);
        }
    }

    /** The include-draft switch turned on and then a new period picked is saved on. */
    @Test
    public void theRevenueByProductFilterSavesTheDraftSwitchTurnedOnBeforeAPeriodChange() {
        openReports();
        Fragment chart = chartIn(CONTAINERS[4]);
        ActivityController<ReportFilterActivity> screen = openFilter(chart);
        try {
            View filter = AppScreens.await(screen.get(), ReportFilterNewFragment.class).getView();
            AppScreens.tap(filter.findViewById(R.id.itemAnalysisBy));
            // Row 1 of the analysis sheet is picked first, and the include-draft control is tapped
            // after it.
            AppScreens.tap(AppScreens.row(AppScreens.await(screen.get(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data), 1));
            // The switch is turned on before the period row is picked, so the test shows the
            // period change does not undo it.
            AppScreens.tap(filter.findViewById(R.id.lnIncludeDraft));
            AppScreens.tap(filter.findViewById(R.id.itemTime));
            // Row 4 of the period sheet is picked, and the filter is then saved.
            AppScreens.tap(AppScreens.row(AppScreens.await(screen.get(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data), 4));
            AppScreens.tap(filter.findViewById(R.id.tvSave));
        } finally {
            AppScreens.close(screen);
        }
        screen = openFilter(chart);
        try {
            View filter = AppScreens.await(screen.get(), ReportFilterNewFragment.class).getView();
            // Reopened, the draft switch must still be on.
            assertTrue(((android.widget.CompoundButton) filter.findViewById(R.id.swIncludeDraft)).isChecked());
        } finally {
            AppScreens.close(screen);
        }
    }

    /**
     * This month's bar in millions for each analysis type: the recorded orders, every order
     * with the draft, the won opportunity.
     */
    @Test
    public void revenueByTimeChartSumsWhatTheAnalysisTypeNames() throws Exception {
        HomeJobsTest.storeDraftOrder(session);
        Fragment chart = assertChartShowsSales(7, RevenueByTimeFragment.class, "POST Dashboard/SaleManager/ReportManagerRevenueTime");
        com.github.mikephil.charting.charts.CombinedChart bars = chart.getView().findViewById(R.id.combinedChart);
        // Bar entries are indexed by month from January at 0, e.g. March gives index 2.
        int month = java.time.LocalDate.now().getMonthValue() - 1;
        java.util.function.DoubleSupplier thisMonth = () -> bars.getData().getBarData().getDataSets().get(0).getEntries().get(month).getY();
        // Recorded orders only: 1.5 million this month.
        assertEquals(1.5, thisMonth.getAsDouble(), 0.001);
        analyseBy(chart, 1);
        // With the draft included the bar rises to 2.2, the 1.5 recorded plus the draft's 0.7.
        assertTrue(SignedInSession.waitFor(() -> Math.abs(thisMonth.getAsDouble() - 2.2) < 0.001));
        analyseBy(chart, 0);
        // The won opportunity alone gives 1 million.
        assertTrue(SignedInSession.waitFor(() -> Math.abs(thisMonth.getAsDouble() - 1) < 0.001));
    }
}
