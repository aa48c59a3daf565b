package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddRecordPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.UpdateFieldProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.UpdateInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Fragment;
import vn.com.cyretro.localserver.LocalServer;

/**
 * Product lines changed from a record's detail, started from the main screen against
 * the local server: on the Products tab itself, and in the edit form opened from the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductTabJobsTest {
    private AppSession session;
    private MainScreen main;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120}");
        session.save("Product", "{\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\",\"UnitPrice\":450}");
        session.save("Product", "{\"ProductCode\":\"ST-1\",\"ProductName\":\"Pine stool\",\"UnitPrice\":60}");
        main = MainScreen.open();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Stores a record of the module with the fields and three chairs and a table (810 in all), as
     * its form saves it.
     */
    private int seed(String module, String fields) throws Exception {
        return session.save(module, "{" + fields + ",\"CustomTables\":[{\"TableName\":\"" + AppSession.productTable(module) + "\",\"IsSystem\":true,\"Data\":["
                + "{\"ID\":1,\"ProductID\":1,\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"Amount\":3,\"Price\":120,\"ToCurrency\":360,\"Total\":360,\"SortOrder\":1},"
                + "{\"ID\":2,\"ProductID\":2,\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\",\"Amount\":1,\"Price\":450,\"ToCurrency\":450,\"Total\":450,\"SortOrder\":2}],"
                + "\"Summary\":{\"ToCurrencySummary\":810,\"TotalSummary\":810}}]}").get("ID").getAsInt();
    }

    /**
     * Taps the record's row in the list and opens its Products tab.
     */
    private DetailActivity openProducts(CommonListFragment list, int id) {
        DetailActivity detail = main.openDetail(list, id);
        AppSession.await(() -> DetailTestSupport.detailFragment(detail) != null && DetailTestSupport.detailFragment(detail).productDetailFragment != null);
        Views.click(Views.rowWithText(detail.findViewById(R.id.rcv_tab), detail.getString(R.string.product)), R.id.rl_toggle);
        return detail;
    }

    /** "code x quantity" of each line, sorted. */
    private static List<String> shown(List<ProductItem> lines) {
        List<String> shown = new ArrayList<>();
        for (ProductItem line : lines) {
            shown.add(line.getProductCode() + " x " + (int) line.getAmount());
        }
        shown.sort(null);
        return shown;
    }

    private List<String> stored(String module, int id) throws Exception {
        List<String> stored = new ArrayList<>();
        for (JsonElement line : session.productLines(module, id)) {
            stored.add(line.getAsJsonObject().get("ProductCode").getAsString() + " x " + line.getAsJsonObject().get("Amount").getAsInt());
        }
        stored.sort(null);
        return stored;
    }

    private void awaitStored(String module, int id, List<String> lines) {
        AppSession.await(() -> {
            try {
                return stored(module, id).equals(lines);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Waits for the detail's header to show the amount and the store to hold it in the record's
     * field.
     */
    private void awaitAmount(DetailActivity detail, String module, int id, String field, double amount) {
        String header = detail.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(amount));
        AppSession.await(() -> {
            try {
                for (JsonElement record : session.list(module)) {
                    if (record.getAsJsonObject().get("ID").getAsInt() == id && record.getAsJsonObject().get(field).getAsDouble() == amount) {
                        return Views.findText(detail.getWindow().getDecorView(), header) != null;
                    }
                }
                return false;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * On an order's and on an opportunity's Products tab; the record's amount (an order's
     * SaleOrderAmount, an opportunity's Amount) follows the lines' total.
     */
    @Test
    public void aQuantityChangedALineDeletedAndAProductAddedOnAProductsTabAreStoredWithTheRecordsAmount() throws Exception {
        // each module with its required name field and its amount field
        for (String[] record : new String[][]{{"SaleOrder", "SaleOrderNo", "SaleOrderAmount"}, {"Opportunity", "OpportunityName", "Amount"}}) {
            String module = record[0];
            String amount = record[2];
            int id = seed(module, "\"" + record[1] + "\":\"Oak furniture\",\"" + amount + "\":810");
            DetailActivity detail = openProducts(main.openTab(module), id);
            ModuleProductInOpportunityFragment products = DetailTestSupport.detailFragment(detail).productDetailFragment;
            AppSession.await(() -> products.getListProduct().size() == 2);
            RecyclerView tab = products.getView().findViewById(R.id.rv_related);

            // the chair's quantity 3 -> 4
            DetailTestSupport.changeQuantity(detail, Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), "Oak chair"), "4");
            awaitStored(module, id, List.of("CH-1 x 4", "TB-1 x 1"));
            awaitAmount(detail, module, id, amount, 930);

            // the table deleted
            Views.click(Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), "Oak table"), R.id.iv_status);
            DetailTestSupport.agree();
            awaitStored(module, id, List.of("CH-1 x 4"));
            awaitAmount(detail, module, id, amount, 480);

            // a stool added
            DetailTestSupport.addProducts(detail, Views.rowAt(tab, 0), 3, "Pine stool");
            awaitStored(module, id, List.of("CH-1 x 4", "ST-1 x 1"));
            awaitAmount(detail, module, id, amount, 540);

            // still so when the detail is opened again
            DetailActivity reopened = openProducts(main.openTab(module), id);
            ModuleProductInOpportunityFragment again = DetailTestSupport.detailFragment(reopened).productDetailFragment;
            AppSession.await(() -> shown(again.getListProduct()).equals(List.of("CH-1 x 4", "ST-1 x 1")));
            awaitAmount(reopened, module, id, amount, 540);
        }
    }

    /**
     * With the setting that refuses an order over its account's debt limit, two stools (2 x 60)
     * added on an order's Products tab are refused for an account whose limit is 100.
     */
    @Test
    public void productsAddedOnAnOrdersProductsTabMeetTheDebtLimitWithTheirQuantity() throws Exception {
        JsonObject settings = JsonParser.parseReader(new InputStreamReader(LocalServer.class.getResourceAsStream("/localserver/settings.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement option : settings.getAsJsonArray("DBOptions")) {
            if (option.getAsJsonObject().get("OptionID").getAsString().equals("OrderExceedsDebt")) {
                option.getAsJsonObject().addProperty("OptionValue", "{\"TypeWarningDebt\": 3}");
            }
        }
        session.server.putSetting("DBOptions", settings.get("DBOptions"));
        int account = session.save("Account", "{\"AccountName\":\"Acme\",\"DebtLimit\":100}").get("ID").getAsInt();
        int id = session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-6\",\"AccountID\":" + account + "}").get("ID").getAsInt();
        DetailActivity detail = openProducts(main.openTab("SaleOrder"), id);
        ModuleProductInOpportunityFragment products = DetailTestSupport.detailFragment(detail).productDetailFragment;
        AppSession.await(() -> ((AddRecordPresenter) Views.field(products, "mAddRecordPresenter")).getDebtLimit() == 100);

        DetailTestSupport.addProducts(detail, Views.rowAt(products.getView().findViewById(R.id.rv_related), 0), 3, "Pine stool", "Pine stool");
        // refused: 120 is over the limit of 100
        AppSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Views.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), detail.getString(R.string.debt_dined_save, "120", "100")) != null);
        assertEquals(List.of(), stored("SaleOrder", id));
    }

    /**
     * A line's discount and tax on an order's Products tab are named by the layout's total
     * columns for them ("Discount", "Tax").
     */
    @Test
    public void aLinesDiscountAndTaxOnAProductsTabAreNamedByTheLayoutsTotalColumns() throws Exception {
        int id = session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-5\",\"SaleOrderAmount\":351,\"CustomTables\":[{\"TableName\":\"" + AppSession.productTable("SaleOrder") + "\",\"IsSystem\":true,\"Data\":["
                + "{\"ID\":1,\"ProductID\":1,\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"Amount\":3,\"Price\":120,\"ToCurrency\":360,\"Discount\":36,\"DiscountPercent\":10,\"Tax\":27,\"Total\":351,\"SortOrder\":1}],"
                + "\"Summary\":{\"ToCurrencySummary\":360,\"DiscountSummary\":36,\"TaxSummary\":27,\"TotalSummary\":351}}]}").get("ID").getAsInt();
        DetailActivity detail = openProducts(main.openTab("SaleOrder"), id);
        ModuleProductInOpportunityFragment products = DetailTestSupport.detailFragment(detail).productDetailFragment;
        AppSession.await(() -> products.getListProduct().size() == 1);
        RecyclerView tab = products.getView().findViewById(R.id.rv_related);
        View line = Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), "Oak chair");
        assertEquals("Discount: ", ((TextView) line.findViewById(R.id.tvDiscount)).getText().toString().substring(0, 10));
        assertEquals("Tax: ", ((TextView) line.findViewById(R.id.tvTax)).getText().toString().substring(0, 5));
    }

    /**
     * A quote and an invoice request made on their form with two lines are named by
     * what was typed in their layout's name field (QuoteCode, InvoiceRequestName) on their list
     * row and detail header, and the header shows their lines' total (TotalSummary) after the
     * save, after a quantity changed on the Products tab and on reopening.
     */
    @Test
    public void aQuoteAndAnInvoiceRequestMadeOnTheirFormShowTheirNameAndTheirLinesTotal() throws Exception {
        for (String[] record : new String[][]{{"Quote", "QuoteCode"}, {"InvoiceRequest", "InvoiceRequestName"}}) {
            String module = record[0];
            String name = module + " for Acme";
            CommonListFragment list = main.openModule(module);
            list.getView().findViewById(R.id.rlAdd).performClick();
            AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
            form.type(record[1], name);
            ModuleProductInOpportunityFragment lines = form.products();
            DetailTestSupport.addProducts(form.activity, lines.getView(), 3, "Oak chair", "Oak table");
            AppSession.await(() -> lines.getListProduct().size() == 2);
            form.save();
            AppSession.await(form.activity::isFinishing);
            int id = session.list(module).get(0).getAsJsonObject().get("ID").getAsInt();
            AppSession.await(() -> {
                Views.layout(list.rvCommon);
                return Views.findText(list.rvCommon, name) != null;
            });

            // 120 + 450, then the chair's quantity 1 -> 2
            DetailActivity detail = openProducts(list, id);
            awaitAmount(detail, module, id, "TotalSummary", 570);
            assertEquals(name, ((TextView) detail.findViewById(R.id.tv_textOne)).getText().toString());
            ModuleProductInOpportunityFragment products = DetailTestSupport.detailFragment(detail).productDetailFragment;
            AppSession.await(() -> products.getListProduct().size() == 2);
            RecyclerView tab = products.getView().findViewById(R.id.rv_related);
            DetailTestSupport.changeQuantity(detail, Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), "CH-1"), "2");
            awaitAmount(detail, module, id, "TotalSummary", 690);

            DetailActivity reopened = openProducts(list, id);
            awaitAmount(reopened, module, id, "TotalSummary", 690);
            assertEquals(name, ((TextView) reopened.findViewById(R.id.tv_textOne)).getText().toString());
        }
    }

    /**
     * Selects the named lines in the form's bulk line screen and returns it.
     */
    private UpdateInfoProductFragment bulk(AddForm form, String... names) {
        form.base.getView().findViewById(R.id.tvSelect).performClick();
        UpdateInfoProductFragment bulk = Views.shown(form.activity.getSupportFragmentManager(), UpdateInfoProductFragment.class);
        for (String name : names) {
            Views.click(Views.rowWithText(bulk.getView().findViewById(R.id.rvData), name), R.id.rlSelect);
        }
        return bulk;
    }

    /**
     * The edit form opened from an order's list row builds its Products tab only when the record
     * has loaded; its select button then opens the bulk line screen on the order's lines, and its
     * cancel button asks before discarding a changed form.
     */
    @Test
    public void anOrderEditedFromItsListRowOpensItsLinesInTheBulkScreen() throws Exception {
        int id = seed("SaleOrder", "\"SaleOrderNo\":\"SO-3\",\"SaleOrderAmount\":810");
        CommonListFragment list = main.openTab("SaleOrder");
        AppSession.await(() -> list.rvCommon.getAdapter() != null && list.rvCommon.getAdapter().getItemCount() > 0);
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.tvLeft2);
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        AppSession.await(() -> form.products().getListProduct().size() == 2);

        UpdateInfoProductFragment lines = bulk(form, "Oak chair");
        RecyclerView rows = lines.getView().findViewById(R.id.rvData);
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2);
        lines.getView().findViewById(R.id.tvCancel).performClick();

        form.type("SaleOrderNo", "SO-4");
        ShadowDialog.reset();
        form.base.getView().findViewById(R.id.rl_cancel).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof BaseDialogView && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(form.activity.isFinishing());
    }

    /**
     * The detail's own Products tab stores what the form's bulk screen posts, and the form saves
     * the lines it reloads; an opportunity's and an invoice request's detail open the same form
     * and tab.
     */
    @Test
    public void anOrderEditedFromItsDetailStoresItsChangedLines() throws Exception {
        int id = seed("SaleOrder", "\"SaleOrderNo\":\"SO-2\",\"SaleOrderAmount\":810");
        DetailActivity detail = openProducts(main.openTab("SaleOrder"), id);
        AppSession.await(() -> DetailTestSupport.detailFragment(detail).productDetailFragment.getListProduct().size() == 2);
        detail.findViewById(R.id.rl_update).performClick();
        AddForm form = AddForm.open(shadowOf(detail).getNextStartedActivity());
        AppSession.await(() -> form.products().getListProduct().size() == 2);

        // the chair's quantity 3 -> 4 in the bulk editor
        bulk(form, "Oak chair").getView().findViewById(R.id.tvUpdateInfo).performClick();
        UpdateFieldProductFragment fields = Views.shown(form.activity.getSupportFragmentManager(), UpdateFieldProductFragment.class);
        Views.rowWithText(fields.getView().findViewById(R.id.rvDataNoSelect), "Quantity").performClick();
        EditText quantity = Views.rowWithText(fields.getView().findViewById(R.id.rvData), "Quantity").findViewById(R.id.cetValue);
        quantity.requestFocus();
        quantity.setText("4");
        fields.getView().findViewById(R.id.tvSave).performClick();
        awaitStored("SaleOrder", id, List.of("CH-1 x 4", "TB-1 x 1"));

        // the table deleted there
        UpdateInfoProductFragment lines = bulk(form, "Oak table");
        lines.getView().findViewById(R.id.tvDelete).performClick();
        DetailTestSupport.agree();
        awaitStored("SaleOrder", id, List.of("CH-1 x 4"));
        lines.getView().findViewById(R.id.tvCancel).performClick();

        AppSession.await(() -> shown(form.products().getListProduct()).equals(List.of("CH-1 x 4")));
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        assertEquals(List.of("CH-1 x 4"), stored("SaleOrder", id));
    }

    /**
     * An order's pay status is picked on its header from the layout's pay statuses;
     * it is stored and counted as paid on home's order card, and the order keeps its lines and
     * total. An order at Revenue recorded refuses the change.
     */
    @Test
    public void anOrdersPayStatusPickedOnItsHeaderIsStoredAndTheOrderKeepsItsLines() throws Exception {
        int id = seed("SaleOrder", "\"SaleOrderNo\":\"SO-3\",\"SaleOrderAmount\":810");
        int recorded = session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-4\",\"RevenueStatusID\":2,\"RevenueStatusIDText\":\"Revenue recorded\"}").get("ID").getAsInt();
        DetailActivity detail = openProducts(main.openTab("SaleOrder"), id);
        awaitAmount(detail, "SaleOrder", id, "SaleOrderAmount", 810);
        detail.findViewById(R.id.tv_textFour).performClick();
        RecyclerView statuses = Views.shown(detail.getSupportFragmentManager(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data);
        assertEquals(2, statuses.getAdapter().getItemCount());
        Views.click(Views.rowWithText(statuses, "Paid"), R.id.rl_item);
        TextView pay = detail.findViewById(R.id.tv_textFour);
        AppSession.await(() -> "Paid".equals(pay.getText().toString()));
        assertEquals("2", session.list("SaleOrder").asList().stream().filter(order -> order.getAsJsonObject().get("ID").getAsInt() == id)
                .findFirst().get().getAsJsonObject().get("PayStatusID").getAsString());

        DetailActivity reopened = openProducts(main.openTab("SaleOrder"), id);
        ModuleProductInOpportunityFragment products = DetailTestSupport.detailFragment(reopened).productDetailFragment;
        AppSession.await(() -> shown(products.getListProduct()).equals(List.of("CH-1 x 3", "TB-1 x 1")));
        awaitAmount(reopened, "SaleOrder", id, "SaleOrderAmount", 810);
        assertEquals("Paid", ((TextView) reopened.findViewById(R.id.tv_textFour)).getText().toString());

        DetailActivity locked = main.openDetail(main.openTab("SaleOrder"), recorded);
        TextView status = locked.findViewById(R.id.tv_textThree);
        AppSession.await(() -> "Revenue recorded".equals(status.getText().toString()));
        locked.findViewById(R.id.tv_textFour).performClick();
        AppSession.await(() -> locked.getString(R.string.not_edit_order_status_suggest_recoding).equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView cards = AppScreens.await(MainScreen.open().activity, HomeV2Fragment.class).getView().findViewById(R.id.rcvListItem);
        AppSession.await(() -> "1".contentEquals(((TextView) AppScreens.row(cards, 3).findViewById(R.id.msPayStatus).findViewById(R.id.tvNumber)).getText()));
    }
}
