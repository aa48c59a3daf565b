/*
 * Seeds records through a signed-in session, opens the main activity and checks the home
 * dashboard. The dashboard has four cards in a RecyclerView: overview, sales performance, activity
 * and sale orders, at rows 0 to 3. The tests also cover the organisation scope in the title, the
 * period and analysis pickers shown as bottom sheets, and the drill-down screens opened from card
 * figures. setUp only signs in, and the screen opens later through openHome, so records stored by
 * storeSales or storeDraftOrder are in place when the cards first load. The static helpers build
 * Gson records with record and withLine and save them through the session, and figure reads the
 * number shown by one widget of a card.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.ActivityDetailOverviewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.ModuleActivityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.orderdetailoverview.OrderDetailOverviewFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportFragment;

/**
 * Jobs of the home dashboard: the cards and their shortcuts, the organisation scope and
 * the drill-down from the activity card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /**
     * Created in setUp and stopped in tearDown; the store helpers save records through it.
     */
    private SignedInSession session;
    /**
     * Assigned in openHome rather than setUp, so a test can store records between sign-in and
     * opening the screen.
     */
    private ActivityController<MainActivity> controller;
    private HomeV2Fragment home;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
    }

    private void openHome() {
        controller = AppScreens.openMain();
        // Waits until HomeV2Fragment is attached, and fails if it never is, before any test reads
        // its views.
        home = AppScreens.await(controller.get(), HomeV2Fragment.class);
        assertNotNull(home);
    }

    /**
     * Stores, as the signed-in user of the server's one unit: two accounts; this month two orders
     * at Revenue recorded (1,000,000 paid, delivered, 400,000 received, of two pens; 500,000) and
     * last month one (300,000); a prospecting and a won opportunity (1,000,000 of a pad); two tasks
     * and a call.
     */
    public static void storeSales(SignedInSession session) throws Exception {
        // Both dates are ISO strings; the 15th is a valid day in every month, so lastMonth always
        // lies inside the previous calendar month.
        String today = java.time.LocalDate.now().toString();
        String lastMonth = java.time.LocalDate.now().minusMonths(1).withDayOfMonth(15).toString();
        // Each save returns the stored record, and its ID and ProductCode are read back when
        // accounts and lines are linked.
        JsonObject product = session.save("Product", record("ProductCode", "P1", "ProductName", "Pen"));
        JsonObject pad = session.save("Product", record("ProductCode", "P2", "ProductName", "Pad"));
        JsonObject first = session.save("Account", record("AccountName", "First account"));
        JsonObject second = session.save("Account", record("AccountName", "Second account"));
        // DH1 is the only order with pay and delivery status 2 and a received amount, which gives
        // the order card its 1 paid, 1 delivered and 400.000 received. Its line is 2 of the first
        // product at 500,000, a total of 1,000,000, matching the order amount.
        session.save("SaleOrder", withLine("SaleOrder", record("SaleOrderNo", "DH1", "SaleOrderDate", today, "SaleOrderAmount", "1000000", "AccountID",
                first.get("ID").getAsString(), "PayStatusID", "2", "DeliveryStatusID", "2", "TotalReceiptedAmount", "400000",
                "RevenueStatusID", "2"), product, 2, 500000));
        // DH2 has no line; with DH1 it makes this month's 1,000,000 + 500,000 = 1,500,000 at
        // RevenueStatusID 2.
        session.save("SaleOrder", record("SaleOrderNo", "DH2", "SaleOrderDate", today, "SaleOrderAmount", "500000", "AccountID",
                second.get("ID").getAsString(), "RevenueStatusID", "2"));
        // DH3 falls in the previous month, so it is left out of this month's count and is the one
        // order shown once the card switches to last month.
        session.save("SaleOrder", record("SaleOrderNo", "DH3", "SaleOrderDate", lastMonth, "SaleOrderAmount", "300000", "AccountID",
                first.get("ID").getAsString(), "RevenueStatusID", "2"));
        // Only the StageID 3 opportunity is counted as won by the target card (its 1,000,000
        // appears in the 3,5 figure); the prospect's 2,000,000 is not.
        session.save("Opportunity", record("OpportunityName", "Prospect", "StageID", "1", "Amount", "2000000"));
        session.save("Opportunity", withLine("Opportunity", record("OpportunityName", "Won", "StageID", "3", "Amount", "1000000"), pad, 1, 1000000));
        // ModuleType 0 marks a task and 1 a call, giving the activity card 2 tasks and 1 call.
        session.save("Activity", record("Subject", "Task one", "ModuleType", "0"));
        session.save("Activity", record("Subject", "Task two", "ModuleType", "0"));
        session.save("Activity", record("Subject", "Call one", "ModuleType", "1"));
    }

    /**
     * Stores a draft order of this month: 700,000 of an ink, not yet at Revenue recorded.
     */
    public static void storeDraftOrder(SignedInSession session) throws Exception {
        // RevenueStatusID 1 keeps DH5 out of the recorded amount, while its 700,000 still counts
        // in the order total.
        JsonObject ink = session.save("Product", record("ProductCode", "P3", "ProductName", "Ink"));
        session.save("SaleOrder", withLine("SaleOrder", record("SaleOrderNo", "DH5", "SaleOrderDate", java.time.LocalDate.now().toString(),
                "SaleOrderAmount", "700000", "RevenueStatusID", "1"), ink, 1, 700000));
    }

    /**
     * The record with one product line, as its form saves it.
     */
    private static JsonObject withLine(String module, JsonObject record, JsonObject product, int quantity, int price) {
        // Builds the CustomTables JSON by string concatenation, with the table name taken from
        // AppSession.productTable for the module. ID and ProductCode are written through
        // JsonElement.toString, so a string code keeps its quotes. Total and TotalSummary are the
        // int product quantity times price, for example 2 × 500000 = 1000000 for DH1.
        record.add("CustomTables", com.google.gson.JsonParser.parseString("[{\"TableName\":\"" + AppSession.productTable(module)
                + "\",\"IsSystem\":true,\"Data\":[{\"ProductID\":" + product.get("ID") + ",\"ProductCode\":" + product.get("ProductCode")
                + ",\"Amount\":" + quantity + ",\"Price\":" + price + ",\"Total\":" + quantity * price + "}],\"Summary\":{\"TotalSummary\":"
                + quantity * price + "}}]"));
        return record;
    }

    /**
     * Reads the arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key. Every value is added as a string property, so amounts, IDs and status codes
     * are all stored as strings.
     */
    private static JsonObject record(String... keysAndValues) {
        JsonObject record = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            record.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return record;
    }

    /**
     * The number shown by a figure of a card.
     */
    private static String figure(View card, int widget) {
        // Finds the figure widget by id inside the card row, then its tvNumber child, and returns
        // that text.
        return ((TextView) card.findViewById(widget).findViewById(R.id.tvNumber)).getText().toString();
    }

    @After
    public void tearDown() {
        // Closes the main screen before stopping the session it was opened under.
        AppScreens.close(controller);
        session.stop();
    }

    @Test
    public void homeLoadsItsFourCardsAndItsShortcutsOpenNotificationsAndReports() {
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        // Exactly four cards; the heading loop and the row indices in later tests rely on this
        // order.
        assertEquals(4, cards.getAdapter().getItemCount());
        // each card's header reads its own heading
        int[] headings = {R.string.report_overview, R.string.report_sale_performance, R.string.activity, R.string.saleOrder};
        for (int i = 0; i < headings.length; i++) {
            // Each heading sits in the card's msTitle header under tvTitle, so the lookup goes
            // through both ids.
            TextView heading = AppScreens.row(cards, i).findViewById(R.id.msTitle).findViewById(R.id.tvTitle);
            assertEquals(home.getString(headings[i]), heading.getText().toString());
        }
        // The three dashboard requests show that the cards asked the server for their data.
        assertTrue(session.awaitRequest("POST Dashboard/GetOverview"));
        assertTrue(session.awaitRequest("POST Dashboard/GetOverviewActivity"));
        assertTrue(session.awaitRequest("POST Dashboard/GetOverviewSaleOrder"));
        // the organisation the server grants becomes the scope shown in the title
        TextView title = home.getView().findViewById(R.id.spnBrandName);
        // The current title is passed as the assertion message, so a failed wait reports what the
        // title read instead.
        assertTrue(title.getText().toString(), SignedInSession.waitFor(() -> "Head office".contentEquals(title.getText())));

        AppScreens.tap(home.getView().findViewById(R.id.msNotification));
        assertNotNull(AppScreens.await(controller.get(), NotificationFragment.class));
        // Taps are made in turn on the same home view; each shortcut is checked by awaiting the
        // fragment it should open.
        AppScreens.tap(home.getView().findViewById(R.id.msReport));
        assertNotNull(AppScreens.await(controller.get(), ReportFragment.class));
    }

    @Test
    public void choosingOwnScopeSwitchesTheHomeTitleToTheUser() {
        openHome();
        TextView title = home.getView().findViewById(R.id.spnBrandName);
        // Waits for the granted organisation first, so the later switch starts from a loaded
        // title.
        SignedInSession.waitFor(() -> "Head office".contentEquals(title.getText()));
        AppScreens.tap(home.getView().findViewById(R.id.rlMore));
        ChooseOrganizeFragment choose = AppScreens.await(controller.get(), ChooseOrganizeFragment.class);
        // itemMode opens a bottom sheet of scope modes; picking its first row hides the
        // organisation picker, as the GONE check shows.
        AppScreens.tap(choose.getView().findViewById(R.id.itemMode));
        BaseBottomSheet sheet = AppScreens.await(controller.get(), BaseBottomSheet.class);
        assertNotNull(sheet);
        RecyclerView rows = sheet.getView().findViewById(R.id.rcv_data);
        AppScreens.tap(AppScreens.row(rows, 0));
        assertEquals(View.GONE, choose.getView().findViewById(R.id.itemOrganization).getVisibility());
        AppScreens.tap(choose.getView().findViewById(R.id.tvSave));
        String expected = home.getString(R.string.text_title_wellcome_user, "Local Admin");
        // The expected title is the welcome format filled with the user's display name, awaited
        // for up to 5000 ms.
        assertTrue(title.getText().toString(), SignedInSession.waitFor(() -> expected.contentEquals(title.getText()), 5000));
    }

    @Test
    public void tappingTasksOnTheActivityCardListsThatModulesActivities() throws Exception {
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        // Row 2 is the activity card, following the heading order checked in the first test.
        View activityCard = AppScreens.row(cards, 2);
        AppScreens.tap(activityCard.findViewById(R.id.msMission));
        ModuleActivityFragment list = AppScreens.await(controller.get(), ModuleActivityFragment.class);
        assertNotNull(list);
        // The drill-down asks the server for the module's records; nothing is stored yet, so the
        // empty-state view is expected.
        assertTrue(session.awaitRequest("POST Dashboard/GetDataOverByName"));
        // the server has no activity: the empty state shows
        assertTrue(SignedInSession.waitFor(() -> list.getView().findViewById(R.id.lnNoData).getVisibility() == View.VISIBLE));

        // a task due at a time and one with no due time: a search for the second shows it with no date
        session.save("Activity", record("MissionName", "Task due", "ModuleType", "0", "EndTime", "2026-03-02T15:30:00"));
        session.save("Activity", record("MissionName", "Task open", "ModuleType", "0"));
        EditText search = list.getView().findViewById(R.id.edtSearch);
        RecyclerView rows = list.getView().findViewById(R.id.rvData);
        search.setText("Task");
        // The search "Task" matches both saved activities, so the list must turn visible with two
        // rows.
        assertTrue(SignedInSession.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 2));
        // Row 0 is the task with an EndTime, shown as day/month/year, hour:minute.
        assertEquals("02/03/2026, 15:30", ((TextView) AppScreens.row(rows, 0).findViewById(R.id.tvDateTime)).getText().toString());
        search.setText("Task open");
        assertTrue(SignedInSession.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // Narrowed to the task without an EndTime, whose date text is empty.
        assertEquals("", ((TextView) AppScreens.row(rows, 0).findViewById(R.id.tvDateTime)).getText().toString());
    }

    @Test
    public void cardsShowTheStoredRecordsOfThePeriodAndLastMonthsOrdersWhenSwitched() throws Exception {
        storeSales(session);
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        // Waits until the order card counts 2, DH1 and DH2 of this month; DH3 of last month is not
        // included.
        assertTrue(SignedInSession.waitFor(() -> "2".equals(figure(AppScreens.row(cards, 3), R.id.msSaleOrder))));
        View orders = AppScreens.row(cards, 3);
        // Only DH1 carries pay and delivery status 2, so each of these figures reads 1.
        assertEquals("1", figure(orders, R.id.msPayStatus));
        assertEquals("1", figure(orders, R.id.msDeliveryStatus));
        assertEquals(home.getString(R.string.saleOrder), ((TextView) orders.findViewById(R.id.msSaleOrder).findViewById(R.id.tvTitle)).getText().toString());
        View activities = AppScreens.row(cards, 2);
        assertEquals("2", figure(activities, R.id.msMission));
        assertEquals("1", figure(activities, R.id.msCall));
        View overview = AppScreens.row(cards, 0);
        // The new-accounts figure reads 2 for the two stored accounts; it sits under
        // tvNumberTitle, not the tvNumber that figure reads.
        assertEquals("2", ((TextView) overview.findViewById(R.id.cardAccountNew).findViewById(R.id.tvNumberTitle)).getText().toString());
        assertEquals(home.getString(R.string.account_new), ((TextView) overview.findViewById(R.id.cardAccountNew).findViewById(R.id.tvTitle)).getText().toString());
        // the order card's four amounts, each beside its caption
        int[][] amounts = {{R.id.tvTitleSaleOrderAmount, R.id.tvPriceSaleOrderAmount, R.string.home_order_amount_label},
                {R.id.tvTitleSaleOrderAmountRecorded, R.id.tvPriceSaleOrderAmountRecorded, R.string.home_order_amount_recorded_label},
                {R.id.tvTitleTotalReceiptedAmount, R.id.tvPriceTotalReceiptedAmount, R.string.home_order_receipted_amount_label},
                {R.id.tvTitleBalanceReceiptAmount, R.id.tvPriceBalanceReceiptAmount, R.string.home_order_balance_receipt_amount_label}};
        // The amounts use dot grouping. The total is 1,000,000 + 500,000 = 1.500.000, and the
        // recorded amount is the same since both orders are at RevenueStatusID 2. Received is
        // DH1's 400.000, and the balance is 1.500.000 − 400.000 = 1.100.000.
        String[] figures = {"1.500.000", "1.500.000", "400.000", "1.100.000"};
        for (int i = 0; i < amounts.length; i++) {
            TextView caption = orders.findViewById(amounts[i][0]);
            assertEquals(home.getString(amounts[i][2]), caption.getText().toString());
            // Caption and amount share one parent, so each figure stands beside its own caption.
            assertEquals(caption.getParent(), orders.findViewById(amounts[i][1]).getParent());
            assertEquals(figures[i], ((TextView) orders.findViewById(amounts[i][1])).getText().toString());
        }
        // a draft order made since counts in the total, not in the recorded amount, after a pull to refresh
        storeDraftOrder(session);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) Views.field(home.getView().findViewById(R.id.swipe_refresh), "mListener")).onRefresh();
        // The refresh listener is read from the SwipeRefreshLayout's mListener field and invoked
        // directly, as a pull would; the count then rises to 3 with DH5.
        assertTrue(SignedInSession.waitFor(() -> "3".equals(figure(AppScreens.row(cards, 3), R.id.msSaleOrder))));
        // The total grows by DH5: 1,500,000 + 700,000 = 2.200.000. The recorded amount stays
        // 1.500.000 because DH5 is at RevenueStatusID 1.
        assertEquals("2.200.000", ((TextView) AppScreens.row(cards, 3).findViewById(R.id.tvPriceSaleOrderAmount)).getText().toString());
        assertEquals("1.500.000", ((TextView) AppScreens.row(cards, 3).findViewById(R.id.tvPriceSaleOrderAmountRecorded)).getText().toString());

        // last month on the order card: its one order
        AppScreens.tap(orders.findViewById(R.id.msTitle).findViewById(R.id.lnChooseDate));
        BaseBottomSheet periods = AppScreens.await(controller.get(), BaseBottomSheet.class);
        // Row 4 of the period sheet is picked as last month, which the resulting count of 1 (DH3)
        // confirms.
        AppScreens.tap(AppScreens.row(periods.getView().findViewById(R.id.rcv_data), 4));
        assertTrue(SignedInSession.waitFor(() -> "1".equals(figure(AppScreens.row(cards, 3), R.id.msSaleOrder))));
        // DH3 has no pay status, so the paid figure drops to 0.
        assertEquals("0", figure(AppScreens.row(cards, 3), R.id.msPayStatus));
    }

    /**
     * The sales-target card against the user's target of this month in the server's settings
     * (5,000,000): this month's orders at Revenue recorded (1,500,000) by default, the two won
     * opportunities (1,000,000 and 2,500,000) once "opportunity win" is picked, every order with
     * the draft (2,200,000) once "order proposed" is.
     */
    @Test
    public void salesTargetCardShowsOrdersOrWonOpportunitiesAgainstTheTarget() throws Exception {
        storeSales(session);
        storeDraftOrder(session);
        session.save("Opportunity", record("OpportunityName", "Won too", "StageID", "3", "Amount", "2500000"));
        // Puts a target of 5,000,000 for owner 1 in the current YearMonth, which prints as
        // year-month; the card shows figures in millions.
        session.server().putSetting("SaleTargets", com.google.gson.JsonParser.parseString(
                "[{\"OwnerID\": 1, \"Month\": \"" + java.time.YearMonth.now() + "\", \"TargetAmount\": 5000000}]"));
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        String million = home.getString(R.string.report_unit_mil);
        // The default figure is this month's recorded orders: 1,500,000 appears as "1,5" against
        // "5", with the million unit.
        String orders = home.getString(R.string.text_target, "1,5", "5", million);
        assertTrue(SignedInSession.waitFor(() -> orders.contentEquals(((TextView) AppScreens.row(cards, 1).findViewById(R.id.tvStatus)).getText())));

        // the card's analysis sheet: "opportunity win" (row 0), then "order proposed" (row 1)
        String[] figures = {"3,5", "2,2"};
        // Won opportunities give 1,000,000 + 2,500,000 = "3,5", and proposed orders give 1,500,000
        // + 700,000 = "2,2". tvMore is tapped on every pass to reopen the analysis sheet before
        // its row is picked.
        for (int row = 0; row < figures.length; row++) {
            AppScreens.tap(AppScreens.row(cards, 1).findViewById(R.id.msTitle).findViewById(R.id.tvMore));
            BaseBottomSheet analyses = AppScreens.await(controller.get(), BaseBottomSheet.class);
            AppScreens.tap(AppScreens.row(analyses.getView().findViewById(R.id.rcv_data), row));
            String status = home.getString(R.string.text_target, figures[row], "5", million);
            assertTrue(SignedInSession.waitFor(() -> status.contentEquals(((TextView) AppScreens.row(cards, 1).findViewById(R.id.tvStatus)).getText())));
        }
    }

    @Test
    public void tappingTheCardsFiguresOpensTheirDrillDownsWithTheirRows() throws Exception {
        storeSales(session);
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        // Waits until the order card shows both of this month's orders before tapping its figures.
        SignedInSession.waitFor(() -> "2".equals(figure(AppScreens.row(cards, 3), R.id.msSaleOrder)));
        // msPayStatus opens the paid orders; DH1 is the only paid one, hence one row.
        AppScreens.tap(AppScreens.row(cards, 3).findViewById(R.id.msPayStatus));
        OrderDetailOverviewFragment paid = AppScreens.await(controller.get(), OrderDetailOverviewFragment.class);
        assertNotNull(paid);
        RecyclerView rows = paid.getView().findViewById(R.id.rvData);
        assertTrue(SignedInSession.waitFor(() -> rows.getVisibility() == View.VISIBLE && rows.getAdapter().getItemCount() == 1));

        // The overview card's cardActivity opens the activity drill-down, whose first tab counts
        // all three activities and whose tab 3 counts 2.
        AppScreens.tap(AppScreens.row(cards, 0).findViewById(R.id.cardActivity));
        ActivityDetailOverviewFragment activities = AppScreens.await(controller.get(), ActivityDetailOverviewFragment.class);
        assertNotNull(activities);
        com.google.android.material.tabs.TabLayout tabs = activities.getView().findViewById(R.id.tbTab);
        assertTrue(SignedInSession.waitFor(() -> tabs.getTabCount() == 5 && String.valueOf(tabs.getTabAt(0).getText()).endsWith("(3)")));
        assertTrue(String.valueOf(tabs.getTabAt(3).getText()).endsWith("(2)"));
    }

    @Test
    public void leavingTheActivitiesDrillDownBeforeItsCountsArriveShowsNoError() {
        openHome();
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        // Waits for the overview data and settles so the overview row is bound before it is
        // clicked.
        assertTrue(session.awaitRequest("POST Dashboard/GetOverview"));
        SignedInSession.settle(500);
        // the screen opens and asks for its counts, and is left before their answer is handled
        AppScreens.row(cards, 0).findViewById(R.id.cardActivity).performClick();
        home.getChildFragmentManager().executePendingTransactions();
        assertNotNull(AppScreens.find(controller.get(), ActivityDetailOverviewFragment.class).getView());
        home.getChildFragmentManager().popBackStackImmediate();
        // a request disposed before it went out never reaches the server
        SignedInSession.waitFor(() -> session.requested("POST Dashboard/GetDataOverByName"), 5000);
        SignedInSession.settle(1000);
        // ShadowToast confirms that the call-failure message was never shown.
        assertFalse(ShadowToast.showedToast(home.getString(R.string.error_call_api)));
    }
}
