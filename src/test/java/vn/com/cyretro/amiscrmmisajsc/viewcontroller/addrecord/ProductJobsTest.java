/*
 * End-to-end Robolectric tests of the products on a sales record: each test starts a fresh
 * AppSession, stores two products, CH-1 Oak chair at 120 and TB-1 Oak table at 450, and opens the
 * main screen. The helpers chain: newOrder opens a blank order form, openPicker switches it to the
 * product tab and opens the picker, pick adds products and waits until they show on the tab, and
 * openLine or editLine open the screen of one line. Tests then drive the dialogs, sheets and
 * started activities, read private fields by reflection where no view shows a value, and check the
 * form's lines and what the session stored.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.util.SparseArray;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.basesearchview.BaseSearchView;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSectorAccountProduct;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetTax;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.TaxDialogFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.saleproject.ChooseSaleProjectFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.synchronizedtms.SynchronizedTmsFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.UpdateFieldProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.UpdateInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.BarCodeActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.BarCodeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.dialog.ProductPromotionDialog;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.PromotionPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.promotion.order.OrderPromotionFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.ModuleDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.BoughtProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.BoughtProductInfoFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;

/**
 * The product jobs of an order started from the launcher's main screen against the local
 * server: the product picker, a line's unit, promotions, bulk edit, the category tree and the TMS
 * sync.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {
    /**
     * Started before each test and stopped after it, so each test sees only the two products
     * stored in setUp plus what it saves itself.
     */
    private AppSession session;
    private MainScreen main;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        // The prices set here feed every total checked below: 120 for the chair, 450 for the
        // table.
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120,\"ProductCategoryID\":2}");
        session.save("Product", "{\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\",\"UnitPrice\":450,\"ProductCategoryID\":3}");
        // Opened once per test and reused by every helper that opens a tab or module from it.
        main = MainScreen.open();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    private AddForm newOrder() {
        // Clears dialogs recorded by earlier forms, so the latest-dialog check in openPicker only
        // sees a dialog raised by this form.
        ShadowDialog.reset();
        CommonListFragment orders = main.openTab("SaleOrder");
        // The add button starts the form activity; Robolectric records the intent, and
        // AddForm.open builds the form from it.
        orders.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        // The order number is typed up front, so a form saved later in a test already has it set.
        form.type("SaleOrderNo", "SO-1");
        return form;
    }

    /**
     * Opens the product picker from the order's product tab.
     */
    private SelectDataFragment openPicker(AddForm form) {
        // Page 1 of the form's pager is the product tab; its fragment view exists only once the
        // page is created, hence the wait.
        form.base.viewPager.setCurrentItem(1);
        AppSession.await(() -> form.base.productFragment.getView() != null);
        Views.click(form.base.productFragment.getView(), R.id.rl_add_product);
        // isShowing excludes a dialog that was dismissed but is still the latest one recorded.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            // the order has no customer yet: agree to add products anyway
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        }
        return Views.shown(form.activity.getSupportFragmentManager(), SelectDataFragment.class);
    }

    /**
     * Picks the named products in the open picker, one of each, and confirms.
     */
    private void pick(AddForm form, SelectDataFragment select, String... names) {
        RecyclerView products = select.getView().findViewById(R.id.rv_company_list);
        // Waits until the picker lists at least as many products as there are names, so each row
        // lookup below finds its row.
        AppSession.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= names.length);
        for (String name : names) {
            // the row's plus button puts one of the product on the order
            Views.click(Views.rowWithText(products, name), R.id.btn_up);
        }
        // Confirming hands the picks to the form; the size check that follows expects one line per
        // name, because each plus button is tapped once.
        select.getView().findViewById(R.id.btn_done).performClick();
        AppSession.await(() -> form.base.productFragment.getListProduct().size() == names.length);
        // the lines are converted off the main thread and reach the tab's rows after the list
        RecyclerView tab = form.base.productFragment.getView().findViewById(R.id.rv_related);
        // The last name picked is checked because it is the last to arrive; row 0 of the tab is
        // the section that lists the lines.
        AppSession.await(() -> Views.findText(Views.rowAt(tab, 0), names[names.length - 1]) != null);
    }

    private static List<String> names(List<ProductItem> lines) {
        List<String> names = new ArrayList<>();
        for (ProductItem line : lines) {
            names.add(line.getProductName());
        }
        // Sorted into natural order, so assertions compare names whatever order the form keeps its
        // lines in.
        names.sort(null);
        return names;
    }

    /**
     * The text of the view with the id in the row that shows the label.
     */
    private static String text(RecyclerView rows, String label, int id) {
        // Finds the row by its shown label, then reads the text of one view in it, such as the
        // price next to a line name.
        return ((android.widget.TextView) Views.rowWithText(rows, label).findViewById(id)).getText().toString();
    }

    @Test
    public void anOrderAnOpportunityAndAQuoteTotalTheirLinesAfterDiscountAndTax() throws Exception {
        // each module, the field to type in, and the field that takes the products' total
        for (String[] record : new String[][]{{"SaleOrder", "SaleOrderNo", "SaleOrderAmount"}, {"Opportunity", "OpportunityName", "Amount"}, {"Quote", "QuoteCode"}}) {
            // Each pass opens a new form, so dialogs from the previous pass are cleared first.
            ShadowDialog.reset();
            // Quote is opened as a module, while the other two are opened from main-screen tabs.
            CommonListFragment list = record[0].equals("Quote") ? main.openModule(record[0]) : main.openTab(record[0]);
            list.getView().findViewById(R.id.rlAdd).performClick();
            AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
            form.type(record[1], "Furniture for Acme");
            // Both products are added in one pick, then only the chair gets a discount rate of 10
            // and a tax rate of 10%.
            pick(form, openPicker(form), "Oak chair", "Oak table");
            editLine(form, "Oak chair", "10", "10%");

            // the chair: 120 less 10% is 108, with 10% tax on it 118.8; the table 450; together 568.8
            RecyclerView tab = form.base.productFragment.getView().findViewById(R.id.rv_related);
            // The totals are recomputed after the line screen closes; waiting for the chair's new
            // total avoids reading rows that still hold the old values.
            AppSession.await(() -> form.base.productFragment.getListProduct().stream().anyMatch(line -> line.getTotal() == 118.8));
            // Row 0 of the tab holds the lines and row 1 the totals.
            RecyclerView lines = Views.rowAt(tab, 0).findViewById(R.id.rcv_body);
            // Amounts are shown with a decimal comma and a đ suffix, and whole amounts with no
            // decimals, as in 450đ.
            assertEquals("118,8đ", text(lines, "Oak chair", R.id.tv_result_price));
            assertEquals("450đ", text(lines, "Oak table", R.id.tv_result_price));
            RecyclerView totals = Views.rowAt(tab, 1).findViewById(R.id.rcv_body);
            // Amount is the sum before discount, 120 + 450 = 570; Discount is 10% of the chair's
            // 120, so 12; Tax is 10.8; and Total is 570 − 12 + 10.8 = 568.8.
            assertEquals("570đ", text(totals, "Amount", R.id.tv_price));
            assertEquals("12đ", text(totals, "Discount", R.id.tv_price));
            assertEquals("10,8đ", text(totals, "Tax", R.id.tv_price));
            assertEquals("568,8đ", text(totals, "Total", R.id.tv_price));

            form.save();
            AppSession.await(() -> form.activity.isFinishing());
            // The session holds only the record saved in this pass for this module, so the first
            // listed record is that record.
            JsonObject saved = session.list(record[0]).get(0).getAsJsonObject();
            List<Double> savedTotals = new ArrayList<>();
            // The line totals are read from the stored product lines of that record and sorted, so
            // the check does not depend on the stored order.
            for (JsonElement line : session.productLines(record[0], saved.get("ID").getAsInt())) {
                savedTotals.add(line.getAsJsonObject().get("Total").getAsDouble());
            }
            savedTotals.sort(null);
            assertEquals(Arrays.asList(118.8, 450.0), savedTotals);
            // The Quote entry names no total field, so only the order and the opportunity check
            // their stored total, which is read as text with a decimal point.
            if (record.length > 2) {
                assertEquals("568.8", saved.get(record[2]).getAsString());
            }
        }
    }

    /**
     * Taps the named line of the form's product tab and returns its line screen.
     */
    private static ModuleInfoProductFragment openLine(AddForm form, String name) {
        RecyclerView tab = form.base.productFragment.getView().findViewById(R.id.rv_related);
        // Row 0 of the tab holds the list of lines; the line is tapped on its rl_select view.
        Views.click(Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), name), R.id.rl_select);
        return Views.shown(form.activity.getSupportFragmentManager(), ModuleInfoProductFragment.class);
    }

    /**
     * Opens the named line of the product tab, types its discount rate, picks its tax rate and
     * confirms.
     */
    private void editLine(AddForm form, String name, String discountRate, String taxRate) {
        ModuleInfoProductFragment line = openLine(form, name);
        RecyclerView fields = line.getView().findViewById(R.id.rcv_info_product);
        // Waits for the field rows to fill before any of them is looked up by label.
        AppSession.await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 5);
        android.widget.EditText rate = Views.rowWithText(fields, "Discount rate").findViewById(R.id.et_value);
        // The rate is typed between gaining and losing focus, as when a user types and moves on to
        // another field.
        rate.requestFocus();
        rate.setText(discountRate);
        rate.clearFocus();
        Views.click(Views.rowWithText(fields, "Tax rate"), R.id.rl_unit_click);
        // The tax sheet is a child of the line screen, so it is found in the child fragment
        // manager of the line screen.
        BottomSheetTax taxes = Views.shown(line.getChildFragmentManager(), BottomSheetTax.class);
        RecyclerView rates = taxes.getView().findViewById(R.id.rcv_tax);
        AppSession.await(() -> rates.getAdapter().getItemCount() > 0);
        Views.rowWithText(rates, taxRate).performClick();
        // Confirms the line screen; callers then wait for the tab's lines to change.
        line.getView().findViewById(R.id.btn_done).performClick();
    }

    /**
     * The tax dialog of an order line: a rate picked and then cancelled leaves the line as it
     * was; picked and accepted, it reaches the line and the listener.
     */
    @Test
    public void aTaxRatePickedInTheTaxDialogReachesTheLineOnlyWhenAccepted() {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair");
        // This is the single picked line; the dialog below edits this object, so its fields are
        // read directly afterwards.
        ProductItem line = form.base.productFragment.getListProduct().get(0);
        ColumnItem rate = null;
        // Keeps the form's column whose field name is TaxPercentID, which is the column the dialog
        // is built for.
        for (ColumnItem column : form.base.productFragment.getColumnDetailProduct()) {
            if (column.isFieldName("TaxPercentID")) {
                rate = column;
            }
        }
        // These values are taken before any dialog opens and are compared again after the
        // cancelled pass.
        Integer rateBefore = line.getTaxPercentID();
        String textBefore = line.getTaxPercentIDText();
        double taxBefore = line.getTax();
        List<ProductItem> accepted = new ArrayList<>();
        // Cancel runs first, so the accepted pass starts from an untouched line; each pass builds
        // and shows a new dialog.
        for (int button : new int[]{R.id.rl_cancel, R.id.rl_accept}) {
            TaxDialogFragment dialog = TaxDialogFragment.newInstance(rate, line, "SaleOrder");
            // accepted::add records each object that the dialog hands to its accept listener.
            dialog.setAcceptEventInterface(accepted::add);
            dialog.show(form.activity.getSupportFragmentManager(), "tax");
            AppSession.await(() -> dialog.getView() != null);
            // The rl_tax view opens the tax sheet, which is shown in the activity's fragment
            // manager.
            dialog.getView().findViewById(R.id.rl_tax).performClick();
            BottomSheetTax taxes = Views.shown(form.activity.getSupportFragmentManager(), BottomSheetTax.class);
            RecyclerView rates = taxes.getView().findViewById(R.id.rcv_tax);
            AppSession.await(() -> rates.getAdapter().getItemCount() > 0);
            Views.rowWithText(rates, "10%").performClick();
            dialog.getView().findViewById(button).performClick();
            // The dialog closes on either button, so both passes wait for it to leave.
            AppSession.await(() -> !dialog.isAdded());
            if (button == R.id.rl_cancel) {
                assertEquals(rateBefore, line.getTaxPercentID());
                assertEquals(textBefore, line.getTaxPercentIDText());
                assertEquals(taxBefore, line.getTax(), 0.001);
                assertEquals(0, accepted.size());
            }
        }
        // After both passes, the listener has been called once, with the line itself.
        assertEquals(Arrays.asList(line), accepted);
        assertEquals("10%", line.getTaxPercentIDText());
        // The accepted tax is 10% of the line's amount after discount, compared as a double within
        // 0.001.
        assertEquals(line.getCurrencyAfterDiscount() * 10 / 100, line.getTax(), 0.001);
    }

    @Test
    public void anOrderLineIsSoldInTheProductsConversionUnit() throws Exception {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair");
        ModuleInfoProductFragment line = openLine(form, "Oak chair");
        RecyclerView fields = line.getView().findViewById(R.id.rcv_info_product);
        // listUnit is a private field of the line screen and is read by reflection; the unit sheet
        // is opened only once that field holds units.
        AppSession.await(() -> fields.getAdapter() != null && Views.field(line, "listUnit") != null && !((List<?>) Views.field(line, "listUnit")).isEmpty());
        Views.click(Views.rowWithText(fields, "Unit"), R.id.rl_unit_click);
        BottomSheetSectorAccountProduct units = Views.shown(line.getChildFragmentManager(), BottomSheetSectorAccountProduct.class);
        RecyclerView rows = units.getView().findViewById(R.id.rcv_sector);
        // The product has two units, so the sheet shows exactly two rows.
        AppSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The result is unused; the lookup only checks that Piece is listed next to Box.
        Views.rowWithText(rows, "Piece");
        // The Box row is tapped on its ln_filter_item view.
        Views.click(Views.rowWithText(rows, "Box"), R.id.ln_filter_item);

        // a box of 4 chairs at 120 each
        AppSession.await(() -> Views.findText(Views.rowWithText(fields, "Line amount"), "480") != null);
        line.getView().findViewById(R.id.btn_done).performClick();
        // The new amount reaches the form's list only after the line screen is confirmed.
        AppSession.await(() -> form.base.productFragment.getListProduct().get(0).getTotal() == 480);
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.productLines("SaleOrder", session.list("SaleOrder").get(0).getAsJsonObject().get("ID").getAsInt()).get(0).getAsJsonObject();
        // The unit name and ID, the price and the line amount are all stored per box, so Price is
        // 480 rather than the 120 of one chair.
        assertEquals("Box", saved.get("UnitIDText").getAsString());
        assertEquals(2, saved.get("UnitID").getAsInt());
        assertEquals(480, saved.get("Price").getAsDouble(), 0.001);
        assertEquals(480, saved.get("ToCurrency").getAsDouble(), 0.001);
    }

    @Test
    public void theLineScreensCodeRowShowsTheProductsCodeAndTakesNoTyping() {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair");
        ModuleInfoProductFragment line = openLine(form, "Oak chair");
        RecyclerView fields = line.getView().findViewById(R.id.rcv_info_product);
        // Waits for the field rows to fill before the Code row is looked up.
        AppSession.await(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() > 5);
        EditText code = Views.rowWithText(fields, "Code").findViewById(R.id.et_value);
        assertEquals("CH-1", code.getText().toString());
        // The code row is shown disabled, so it cannot be typed in.
        assertFalse(code.isEnabled());
    }

    @Test
    public void aQuantitySetInBulkReachesBothSelectedLines() {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair", "Oak table");
        // tvSelect on the form opens the bulk editor for the lines.
        form.base.getView().findViewById(R.id.tvSelect).performClick();
        UpdateInfoProductFragment bulk = Views.shown(form.activity.getSupportFragmentManager(), UpdateInfoProductFragment.class);
        // both lines selected, then the quantity field of the bulk editor typed in
        bulk.getView().findViewById(R.id.tvSelect).performClick();
        // tvUpdateInfo opens the field editor for the selected lines.
        bulk.getView().findViewById(R.id.tvUpdateInfo).performClick();

        UpdateFieldProductFragment fields = Views.shown(form.activity.getSupportFragmentManager(), UpdateFieldProductFragment.class);
        // The Quantity row is tapped in rvDataNoSelect before its value field is looked up in
        // rvData.
        Views.rowWithText(fields.getView().findViewById(R.id.rvDataNoSelect), "Quantity").performClick();
        android.widget.EditText quantity = Views.rowWithText(fields.getView().findViewById(R.id.rvData), "Quantity").findViewById(R.id.cetValue);
        quantity.requestFocus();
        // 3 is typed while the field has focus, and tvSave then applies it.
        quantity.setText("3");
        fields.getView().findViewById(R.id.tvSave).performClick();

        // Both lines must change, and each is checked by its index.
        AppSession.await(() -> form.base.productFragment.getListProduct().size() == 2
                && form.base.productFragment.getListProduct().get(0).getAmount() == 3
                && form.base.productFragment.getListProduct().get(1).getAmount() == 3);
        // Both products are still on the order, one line each, after the bulk edit.
        assertEquals(Arrays.asList("Oak chair", "Oak table"), names(form.base.productFragment.getListProduct()));
    }

    @Test
    public void aDecimalQuantitySetInBulkIsReadWithItsDecimalComma() {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair");
        form.base.getView().findViewById(R.id.tvSelect).performClick();
        UpdateInfoProductFragment bulk = Views.shown(form.activity.getSupportFragmentManager(), UpdateInfoProductFragment.class);
        bulk.getView().findViewById(R.id.tvSelect).performClick();
        bulk.getView().findViewById(R.id.tvUpdateInfo).performClick();

        UpdateFieldProductFragment fields = Views.shown(form.activity.getSupportFragmentManager(), UpdateFieldProductFragment.class);
        Views.rowWithText(fields.getView().findViewById(R.id.rvDataNoSelect), "Quantity").performClick();
        android.widget.EditText quantity = Views.rowWithText(fields.getView().findViewById(R.id.rvData), "Quantity").findViewById(R.id.cetValue);
        quantity.requestFocus();
        // Typed with a decimal comma, 1,5 must reach the line as the amount 1.5.
        quantity.setText("1,5");
        fields.getView().findViewById(R.id.tvSave).performClick();

        AppSession.await(() -> form.base.productFragment.getListProduct().size() == 1
                && form.base.productFragment.getListProduct().get(0).getAmount() == 1.5);
    }

    @Test
    public void aProductIsPickedThroughTheCategoryTree() {
        AddForm form = newOrder();
        SelectDataFragment select = openPicker(form);
        RecyclerView products = select.getView().findViewById(R.id.rv_company_list);
        // The category tree opens from the picker as its own activity.
        ActivityController<CommodityActivity> tree = openCategoryTree(form, select);
        CommodityFragment categories = Views.shown(tree.get().getSupportFragmentManager(), CommodityFragment.class);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_list);
        // Tapping a top category shows its children in the same list.
        Views.rowWithText(rows, "Furniture").performClick();
        // Furniture has two children, and Seating is listed first.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2 && Views.findText(Views.rowAt(rows, 0), "Seating") != null);
        Views.rowWithText(rows, "Seating").performClick();
        // Tapping Seating ends the tree activity and returns to the picker.
        AppSession.await(() -> tree.get().isFinishing());

        // The picker is now filtered to Seating, so only the chair is left.
        AppSession.await(() -> products.getAdapter().getItemCount() == 1 && Views.findText(Views.rowAt(products, 0), "Oak chair") != null);
        pick(form, select, "Oak chair");
        assertEquals(Arrays.asList("Oak chair"), names(form.base.productFragment.getListProduct()));
    }

    /** The picker's category button, once its two products show: the tree opens with its two top rows. */
    private static ActivityController<CommodityActivity> openCategoryTree(AddForm form, SelectDataFragment select) {
        RecyclerView products = select.getView().findViewById(R.id.rv_company_list);
        // Both products must be listed before the filter button is tapped, so the tree opens from
        // the full list.
        AppSession.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        select.getView().findViewById(R.id.btnFilter).performClick();
        // Robolectric records the started intent rather than launching it, so the tree activity is
        // built from that intent, and setup drives it up to resumed.
        ActivityController<CommodityActivity> tree = Robolectric.buildActivity(CommodityActivity.class,
                shadowOf(form.activity).getNextStartedActivity()).setup();
        MainScreen.track(tree);
        RecyclerView rows = Views.shown(tree.get().getSupportFragmentManager(), CommodityFragment.class).getView().findViewById(R.id.rv_list);
        // The top level of the tree has two rows.
        AppSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        return tree;
    }

    @Test
    public void aSearchInsideACategoryLeavesItsSubcategoriesInTheTree() {
        AddForm form = newOrder();
        ActivityController<CommodityActivity> tree = openCategoryTree(form, openPicker(form));
        CommodityFragment categories = Views.shown(tree.get().getSupportFragmentManager(), CommodityFragment.class);
        RecyclerView rows = categories.getView().findViewById(R.id.rv_list);
        Views.rowWithText(rows, "Furniture").performClick();
        // Furniture is opened first, so the search below runs inside it.
        AppSession.await(() -> Views.findText(Views.rowAt(rows, 0), "Seating") != null);

        // searched inside Furniture, then the search cleared back to the top of the tree; the box's
        // done action runs the search
        BaseSearchView searchView = categories.getView().findViewById(R.id.bsv_search);
        // The done listener of the search box is a private field; it is read by reflection and
        // called directly in place of the keyboard action.
        BaseSearchView.OnSearchDoneClick done = (BaseSearchView.OnSearchDoneClick) Views.field(searchView, "onSearchDoneClick");
        searchView.getEtSearch().setText("Tab");
        done.OnSearchDoneClickListener();
        // Inside Furniture, the text Tab matches only Tables.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 1 && Views.findText(Views.rowAt(rows, 0), "Tables") != null);
        searchView.getEtSearch().setText("");
        done.OnSearchDoneClickListener();
        // An empty search returns to the top level, with Furniture as the second row.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2 && Views.findText(Views.rowAt(rows, 1), "Furniture") != null);

        Views.rowWithText(rows, "Furniture").performClick();
        // Opening Furniture again lists both of its children, so the search did not drop Seating
        // from the tree.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2
                && Views.findText(Views.rowAt(rows, 0), "Seating") != null
                && Views.findText(Views.rowAt(rows, 1), "Tables") != null);
    }

    @Test
    public void anAccountListsTheProductsItsOrdersBought() throws Exception {
        // Saving returns the new account's ID, which links both orders to the account and opens
        // its detail screen.
        int acme = session.save("Account", "{\"AccountName\":\"Acme\"}").get("ID").getAsInt();
        // two orders of Acme (two chairs and a table, a chair and two tables), as the order form saves them
        session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-9\",\"AccountID\":" + acme + ",\"CustomTables\":[{\"TableName\":\"sale_order_product\","
                + "\"IsSystem\":true,\"Data\":[{\"ProductID\":1,\"ProductCode\":\"CH-1\",\"Amount\":2,\"Price\":\"120\",\"ToCurrency\":240},"
                + "{\"ProductID\":2,\"ProductCode\":\"TB-1\",\"Amount\":1,\"Price\":\"300\",\"ToCurrency\":300}]}]}");
        session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-10\",\"AccountID\":" + acme + ",\"CustomTables\":[{\"TableName\":\"sale_order_product\","
                + "\"IsSystem\":true,\"Data\":[{\"ProductID\":1,\"ProductCode\":\"CH-1\",\"Amount\":1,\"Price\":\"120\",\"ToCurrency\":120},"
                + "{\"ProductID\":2,\"ProductCode\":\"TB-1\",\"Amount\":2,\"Price\":\"300\",\"ToCurrency\":600}]}]}");
        DetailActivity detail = main.openDetail(main.openTab("Account"), acme);
        ModuleDetailFragment record = Views.shown(detail.getSupportFragmentManager(), ModuleDetailFragment.class);
        // relatedFragment is a private field of the detail fragment; the test waits until it
        // exists and has a view.
        AppSession.await(() -> Views.field(record, "relatedFragment") != null && ((RelatedFragment) Views.field(record, "relatedFragment")).getView() != null);
        RelatedFragment related = (RelatedFragment) Views.field(record, "relatedFragment");
        RecyclerView sections = related.getView().findViewById(R.id.rv_related);
        // Waits for more than two section rows before any section is looked up.
        AppSession.await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() > 2);

        // the view button of the Products section
        List<?> items = (List<?>) Views.field(related, "listItem");
        // Keeps the index of the last section flagged as bought products; it stays -1 if no
        // section is flagged.
        int products = -1;
        for (int i = 0; i < items.size(); i++) {
            products = ((RelatedListItem) items.get(i)).isProductBuyed() ? i : products;
        }
        // rlView is the view button of the section.
        Views.click(Views.rowAt(sections, products), R.id.rlView);
        BoughtProductFragment bought = Views.shown(detail.getSupportFragmentManager(), BoughtProductFragment.class);
        // The list of bought products is read through its private field rcvData.
        RecyclerView rows = (RecyclerView) Views.field(bought, "rcvData");
        // There are two rows, one per product across both orders.
        AppSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);

        // each product's row opens its info screen, which shows what the two orders bought of it
        for (String[] product : new String[][]{{"CH-1", "Oak chair", "3", "360"}, {"TB-1", "Oak table", "3", "900"}}) {
            // Rows show the code and name through the bought_product_code_and_name string, so the
            // row text is built the same way here.
            Views.click(Views.rowWithText(rows, bought.getString(R.string.bought_product_code_and_name, product[0], product[1])), 0);
            BoughtProductInfoFragment info = Views.shown(detail.getSupportFragmentManager(), BoughtProductInfoFragment.class);
            // For the chair, 2 + 1 = 3 pieces and 240 + 120 = 360; for the table, 1 + 2 = 3 pieces
            // and 300 + 600 = 900.
            assertEquals(product[2], ((TextView) info.getView().findViewById(R.id.tvSaleOrderQuantity)).getText().toString());
            assertEquals(product[3], ((TextView) info.getView().findViewById(R.id.tvAmount)).getText().toString());
            // layout_back closes the info screen; waiting for it to leave keeps the next lookup
            // from finding the old screen.
            Views.click(info.getView(), R.id.layout_back);
            AppSession.await(() -> !info.isAdded());
        }
    }

    /**
     * Picks the named entry in the TMS choice sheet the row opens.
     */
    private static void choose(android.view.View row, String name) {
        // The row opens a dialog, and its list is the rvData of the latest dialog.
        row.performClick();
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.rvData);
        Views.rowWithText(entries, name).performClick();
    }

    @Test
    public void aTaskIsPushedToTheTmsAndAnOrderStoresOneOfItsProjects() throws Exception {
        // The task is created from the Mission module, and its record is read back below under
        // Activity.
        CommonListFragment tasks = main.openModule("Mission");
        tasks.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.type("MissionName", "Call back Acme");
        // Save-and-sync on the form opens the sync screen instead of saving at once.
        form.form.getView().findViewById(R.id.tvSaveAndSynchronized).performClick();
        SynchronizedTmsFragment sync = Views.shown(form.activity.getSupportFragmentManager(), SynchronizedTmsFragment.class);
        // lnData becomes visible once the screen has loaded its choices.
        AppSession.await(() -> sync.getView().findViewById(R.id.lnData).getVisibility() == android.view.View.VISIBLE);
        choose(sync.getView().findViewById(R.id.cslDepartment), "Sales department");
        choose(sync.getView().findViewById(R.id.cslGroupTask), "Retail group");
        // Confirming from the sync screen is the step that saves the task.
        sync.getView().findViewById(R.id.tvSaveAndSynchronized).performClick();

        // Waits for the task to be stored with its TMS group name; any exception from session.list
        // is rethrown as an AssertionError.
        AppSession.await(() -> {
            try {
                JsonArray saved = session.list("Activity");
                return saved.size() == 1 && saved.get(0).getAsJsonObject().has("TMSKanbanName");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        JsonObject task = session.list("Activity").get(0).getAsJsonObject();
        assertEquals("Call back Acme", task.get("MissionName").getAsString());
        // The chosen department is stored in TMSProjectName and the group in TMSKanbanName.
        assertEquals("Sales department", task.get("TMSProjectName").getAsString());
        assertEquals("Retail group", task.get("TMSKanbanName").getAsString());

        // an order's sales project is one of the TMS projects
        AddForm order = newOrder();
        order.showAllFields();
        // The rl_type2 view of the SaleProjectID row opens the project chooser.
        Views.click(order.row("SaleProjectID"), R.id.rl_type2);
        ChooseSaleProjectFragment projects = Views.shown(order.activity.getSupportFragmentManager(), ChooseSaleProjectFragment.class);
        RecyclerView rows = projects.getView().findViewById(R.id.rcvSaleProject);
        // Two projects are listed before any search.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2);
        // The result is unused; the lookup only checks that Projects department is listed.
        Views.rowWithText(rows, "Projects department");
        // its search box: a name of none shows "Not found data", a part of one keeps that one
        android.widget.EditText search = ((BaseSearchView) projects.getView().findViewById(R.id.bsvSearch)).etSearch;
        search.setText("zzz");
        android.view.View empty = projects.getView().findViewById(R.id.lnErrorView);
        // Text that matches no project empties the list and shows the error view.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 0 && empty.getVisibility() == android.view.View.VISIBLE);
        assertNotNull(Views.findText(empty, "Not found data"));
        search.setText("sales");
        // The text sales keeps only Sales department and hides the error view again.
        AppSession.await(() -> rows.getAdapter().getItemCount() == 1 && empty.getVisibility() == android.view.View.GONE);
        // Tapping the project sets the SaleProjectID column of the form.
        Views.click(Views.rowWithText(rows, "Sales department"), 0);
        AppSession.await(() -> "Sales department".equals(order.column("SaleProjectID").getValueShow()));
        // A product is added before saving, so the order is saved with one line.
        pick(order, openPicker(order), "Oak chair");
        order.save();
        AppSession.await(() -> order.activity.isFinishing());
        JsonObject saved = session.list("SaleOrder").get(0).getAsJsonObject();
        // The stored ID and text of the chosen project; the ID is compared as text.
        assertEquals("11", saved.get("SaleProjectID").getAsString());
        assertEquals("Sales department", saved.get("SaleProjectIDText").getAsString());
    }

    @Test
    public void closingTheTmsSyncScreenReleasesItsRequest() throws Exception {
        main.openModule("Mission").getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.type("MissionName", "Call back Acme");
        form.form.getView().findViewById(R.id.tvSaveAndSynchronized).performClick();
        SynchronizedTmsFragment sync = Views.shown(form.activity.getSupportFragmentManager(), SynchronizedTmsFragment.class);
        // Reflection reads the CompositeDisposable of the presenter, which holds the requests of
        // the screen.
        CompositeDisposable requests = (CompositeDisposable) Views.field(Views.field(sync, "mPresenter"), "mDisposable");
        // Cancel closes the screen before any choice is made.
        sync.getView().findViewById(R.id.tvCancel).performClick();
        AppSession.await(() -> !sync.isAdded());
        // Zero held disposables after closing means the screen released its requests.
        assertEquals(0, requests.size());
    }

    @Test
    public void saveAndSynchronizeInAnOrderWithProductsOpensTheSyncScreenAndSavesFromIt() throws Exception {
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair");
        form.form.getView().findViewById(R.id.tvSaveAndSynchronized).performClick();
        SynchronizedTmsFragment sync = Views.shown(form.activity.getSupportFragmentManager(), SynchronizedTmsFragment.class);
        // Nothing is stored yet, because opening the sync screen does not save the order.
        assertEquals(0, session.list("SaleOrder").size());
        AppSession.await(() -> sync.getView().findViewById(R.id.lnData).getVisibility() == android.view.View.VISIBLE);
        choose(sync.getView().findViewById(R.id.cslDepartment), "Sales department");
        choose(sync.getView().findViewById(R.id.cslGroupTask), "Retail group");
        sync.getView().findViewById(R.id.tvSaveAndSynchronized).performClick();

        // Confirming from the sync screen saves the order and finishes the form.
        AppSession.await(() -> form.activity.isFinishing());
        assertEquals("SO-1", session.list("SaleOrder").get(0).getAsJsonObject().get("SaleOrderNo").getAsString());
        // The choices remain on the form's department and group selects.
        assertEquals("Sales department", form.form.getDepartmentSelect().getValue());
        assertEquals("Retail group", form.form.getGroupSelect().getValue());
    }

    @Test
    public void theLinePromotionAndThenTheOrderPromotionTheOrderReachesAreApplied() throws Exception {
        // A third product, the stool at 60, is only a candidate gift and is never put on the
        // order.
        session.save("Product", "{\"ProductCode\":\"CH-2\",\"ProductName\":\"Pine stool\",\"UnitPrice\":60}");
        AddForm form = newOrder();
        pick(form, openPicker(form), "Oak chair", "Oak table");
        // lnPromotion opens the promotion screen for the order's lines.
        Views.click(form.base.productFragment.getView(), R.id.lnPromotion);
        // the chair line is offered its promotion, chosen at first
        PromotionFragmentV2 promotions = Views.shown(form.activity.getSupportFragmentManager(), PromotionFragmentV2.class);
        RecyclerView lines = promotions.getView().findViewById(R.id.rcvPromotion);
        AppSession.await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() > 0);
        // The result is unused; the lookup only checks that the chair's promotion is listed by its
        // code and name.
        Views.rowWithText(lines, promotions.getString(R.string.bought_product_code_and_name, "KM-CHAIR", "Chairs: 10% off"));
        // the screen chooses the shown rows one by one after the list: each line and its promotion at first
        PromotionPresenter presenter = (PromotionPresenter) Views.field(promotions, "promotionPresenter");
        // Waits until the presenter has chosen one entry per shown row.
        AppSession.await(() -> presenter.getListPromotionSelected().size() == lines.getAdapter().getItemCount());
        // the table's gift is one of the promotion's products: a chair or a stool
        Views.click(Views.rowWithText(lines, promotions.getString(R.string.bought_product_code_and_name, "KM-TABLE", "Tables: a chair or a stool free")), R.id.viewChooseAnyProduct);
        ProductPromotionDialog gift = Views.shown(promotions.getChildFragmentManager(), ProductPromotionDialog.class);
        RecyclerView products = gift.getView().findViewById(R.id.rcvLstProductOfPromotion);
        // There are two candidates, the chair and the stool, each in Piece.
        AppSession.await(() -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        Views.rowWithText(products, "Oak chair (Piece)");
        Views.rowWithText(products, "Pine stool (Piece)");
        // btnAccept closes the dialog with the chosen gift.
        gift.getView().findViewById(R.id.btnAccept).performClick();
        // the closed dialog hands its gift on, and the screen chooses each row again
        AppSession.await(() -> !gift.isAdded() && presenter.getListPromotionSelected().size() == lines.getAdapter().getItemCount());
        // tvContinue goes on to the promotions for the whole order.
        promotions.getView().findViewById(R.id.tvContinue).performClick();

        // the order, 108 + 450 after the chair's 10%, reaches the order promotion from 500
        OrderPromotionFragment order = Views.shown(form.activity.getSupportFragmentManager(), OrderPromotionFragment.class);
        RecyclerView orderPromotions = order.getView().findViewById(R.id.rcvPromotion);
        AppSession.await(() -> orderPromotions.getAdapter() != null && orderPromotions.getAdapter().getItemCount() > 0);
        // The result is unused; the lookup only checks that the order promotion is listed.
        Views.rowWithText(orderPromotions, order.getString(R.string.bought_product_code_and_name, "KM-ORDER", "Orders from 500: 5% off"));
        // tvApply applies the order promotion to the form.
        order.getView().findViewById(R.id.tvApply).performClick();

        // 5% of the lines' 558, booked on the order discount line
        AppSession.await(() -> Views.field(form.base.productFragment, "saleOrderDiscount") != null
                && ((ProductItem) Views.field(form.base.productFragment, "saleOrderDiscount")).getDiscount() > 0);
        ProductItem chair = form.base.productFragment.getListProduct().stream().filter(line -> "Oak chair".equals(line.getProductName())).findFirst().get();
        // For the chair, 10% of 120 is 12, which leaves 108.
        assertEquals(12, chair.getDiscount(), 0.001);
        assertEquals(108, chair.getTotal(), 0.001);
        ProductItem discount = (ProductItem) Views.field(form.base.productFragment, "saleOrderDiscount");
        // The discount line is kept as its own product entry, with the code CKDH.
        assertEquals("CKDH", discount.getProductCode());
        assertEquals(27.9, discount.getDiscount(), 0.001);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aScannedCodePutsItsProductOnTheOrder() throws Exception {
        AddForm form = newOrder();
        // Switches to the product tab, as openPicker does, but scans a code instead of opening the
        // picker.
        form.base.viewPager.setCurrentItem(1);
        AppSession.await(() -> form.base.productFragment.getView() != null);
        // Camera permission is granted first, so the scan button can start the camera activity.
        shadowOf(form.activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Views.click(form.base.productFragment.getView(), R.id.ivBarCode);
        // The camera activity is built from the recorded intent, as the tree activity is.
        ActivityController<BarCodeActivity> camera = Robolectric.buildActivity(BarCodeActivity.class, shadowOf(form.activity).getNextStartedActivity()).setup();
        MainScreen.track(camera);
        BarCodeFragment scanner = Views.shown(camera.get().getSupportFragmentManager(), BarCodeFragment.class);

        // the camera has read "CH-1": what its detector hands to the scanner
        java.lang.reflect.Field ready = BarCodeFragment.class.getDeclaredField("canGetBarCode");
        ready.setAccessible(true);
        // canGetBarCode is set so that the scanner takes the detection fed in below.
        ready.setBoolean(scanner, true);
        Detector<Barcode> detector = (Detector<Barcode>) Views.field(scanner, "barcodeDetector");
        Detector.Processor<Barcode> processor = null;
        // The processor field of the detector is private, so it is found by its type among the
        // declared fields of Detector.
        for (java.lang.reflect.Field field : Detector.class.getDeclaredFields()) {
            if (Detector.Processor.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                processor = (Detector.Processor<Barcode>) field.get(detector);
            }
        }
        Barcode code = new Barcode();
        code.displayValue = "CH-1";
        SparseArray<Barcode> codes = new SparseArray<>();
        codes.put(0, code);
        // A 1x1 bitmap frame supplies the metadata, and the detections holding the one CH-1
        // barcode are handed to the processor as the camera would hand them.
        processor.receiveDetections(new Detector.Detections<>(codes, new Frame.Builder().setBitmap(
                android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)).build().getMetadata(), true));

        // The scan closes the camera activity and adds one line to the order.
        AppSession.await(() -> camera.get().isFinishing() && form.base.productFragment.getListProduct().size() == 1);
        assertEquals(Arrays.asList("Oak chair"), names(form.base.productFragment.getListProduct()));
    }
}
