/*
 * Runs the actions of a record's detail screen against the local server that setUp logs into, one
 * test per action or flow. Each test seeds records on the server, opens their detail with
 * openLoaded, taps an action with tapAction, then checks the started intent, the fragment or
 * dialog shown, or the record read back with stored, storedValue or linesOf. waitFor polls a
 * condition until asynchronous loads and server replies have landed. Forms an action opens are
 * driven through AddForm, and saving is followed by waiting for the form to finish or the next
 * detail to start. Gallery is a content provider serving one generated picture to the photo-pick
 * flow.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport.*;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.business.ServiceBusiness;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AssignUserFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer.ModuleDetailOfferFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailoffer.StatusOfferFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.ApprovalBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailsalerorder.historyapprove.HistoryApproveFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.discussopportunity.ModuleDiscussFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.ModuleSettingDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.sendemail.SendEmailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.SettingDetailAdapter;

/**
 * Actions of a record's detail screen, tapped in its bottom bar or More sheet, against the local
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    @Before
    public void setUp() throws Exception {
        // Each test begins logged in to the local server.
        login();
    }

    private static ParamFormAdd addFormOpened(DetailActivity activity) {
        // Consumes the next started intent, so a second call returns the one after it; fails if
        // nothing was started or it is not AddActivity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no form opened", next);
        assertEquals(AddActivity.class.getName(), next.getComponent().getClassName());
        return (ParamFormAdd) next.getSerializableExtra("paramadd");
    }

    @Test
    public void deleteAfterConfirmRemovesTheRecordAndClosesTheScreen() throws Exception {
        int id = seed("Lead", object("LeadName", "To delete")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.delete);
        // Nothing is deleted until the confirmation is agreed to; only then does the screen finish
        // and the server drop the record.
        agree();
        waitFor("screen closed", activity::isFinishing);
        assertNull(stored("Lead", id));
    }

    /** An invoice request past status 1 cannot be deleted. */
    @Test
    public void invoiceRequestInProgressIsNotDeleted() throws Exception {
        JsonObject request = object("InvoiceRequestName", "IR");
        // Status 3 is past 1, so the delete action only shows the can-not-delete message.
        request.addProperty("StatusID", 3);
        int id = seed("InvoiceRequest", request).get("ID").getAsInt();
        DetailActivity activity = openLoaded("InvoiceRequest", id);
        tapAction(activity, MenuDetailObject.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.can_not_delete_invoice_request),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        // After settling, the screen must still be open and the record still stored.
        settle();
        assertFalse(activity.isFinishing());
        assertNotNull(stored("InvoiceRequest", id));
    }

    /** A clone of an order opens the add form with the order's values and lines, and is saved with them. */
    @Test
    public void cloneOpensTheAddFormWithTheRecordsValues() throws Exception {
        int id = seed("SaleOrder", orderWithALine("SO-6", "Original")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        // The clone action is tapped only once the detail's layout has more than two column items.
        waitFor("layout", () -> detailFragment(activity).columnItems.size() > 2);
        tapAction(activity, MenuDetailObject.clone);
        // Peeked rather than consumed, so the same intent can still open the form after
        // addFormOpened consumes it.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        ParamFormAdd param = addFormOpened(activity);
        assertTrue(param.isOrderClone());
        assertEquals("SaleOrder", param.getmTypeModule());
        assertEquals(id, param.getIdRecord());
        AddForm form = AddForm.open(next);
        form.showAllFields();
        assertEquals("Original", form.column("SaleOrderName").getValueShow());
        waitFor("the line carried to the clone", () -> form.products().getListProduct().size() == 1);
        // the line shows its product's code, and still does once its quantity is changed on the line screen
        RecyclerView tab = form.products().getView().findViewById(R.id.rv_related);
        assertEquals("CH-1", lineTitle(tab));
        // The line's screen is reached through nested lists: the tab's first row holds rcv_body,
        // whose first row is the line.
        changeQuantity(form.activity, Views.rowAt(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), 0), "2");
        waitFor("two on the line", () -> form.products().getListProduct().get(0).getAmount() == 2);
        assertEquals("CH-1", lineTitle(tab));
        // The clone is saved under its own number SO-6.1; the stored record must hold that number
        // and the name carried over from the original.
        form.type("SaleOrderNo", "SO-6.1");
        form.save();
        // Saving opens the new record's detail, whose ParamDetail gives the clone's id.
        int clone = ((ParamDetail) AppRun.awaitStarted(DetailActivity.class).getSerializableExtra(DetailActivity.DATA_KEY)).getIdRecord();
        assertEquals("SO-6.1", storedValue("SaleOrder", clone, "SaleOrderNo"));
        assertEquals("Original", storedValue("SaleOrder", clone, "SaleOrderName"));
        assertLinesKeepTheirProduct("SaleOrder", clone, "CH-1");
    }

    @Test
    public void changeOwnerPicksAUserAndTheServerStoresTheNewOwner() throws Exception {
        JsonObject lead = object("LeadName", "Owned", "OwnerIDText", "Someone");
        // Seeded with owner 99, so a change to the picked user shows on the stored record.
        lead.addProperty("OwnerID", 99);
        int id = seed("Lead", lead).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.changeOwner);
        AssignUserFragment users = shown(activity, AssignUserFragment.class);
        assertNotNull(users);
        RecyclerView list = users.getView().findViewById(R.id.rv_user);
        waitFor("users", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The user rows are laid out so the first one is bound before its item is tapped.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        waitFor("owner stored", () -> {
            try {
                // stored can throw checked exceptions, which the waitFor condition cannot, so they
                // are rethrown as AssertionError.
                return stored("Lead", id).get("OwnerID").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The test expects the first listed user to be ID 1, named Local Admin.
        assertEquals("Local Admin", stored("Lead", id).get("OwnerIDText").getAsString());
    }

    /** A pool opportunity in status 5 or 7 cannot be assigned. */
    @Test
    public void closedPoolOpportunityIsNotAssigned() throws Exception {
        JsonObject pool = object("OpportunityPoolName", "Pool");
        // With status 5 the assign action shows an error toast and no user picker is added.
        pool.addProperty("OpportunityPoolStatusID", 5);
        int id = seed("OpportunityPool", pool).get("ID").getAsInt();
        DetailActivity activity = openLoaded("OpportunityPool", id);
        tapAction(activity, MenuDetailObject.assignOWner);
        assertEquals(activity.getString(R.string.assign_opportunity_error), ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity, AssignUserFragment.class));
    }

    /** "convert" on a lead, and "process" on a pool opportunity, open the opportunity form fed by the record. */
    @Test
    public void convertOpensTheOpportunityFormFedByTheRecord() throws Exception {
        // Each row pairs the module seeded with the module source the form must carry; the name
        // field is built from the module, for example LeadName.
        for (String[] row : new String[][]{{"Lead", "Lead"}, {"OpportunityPool", "opportunity_pool"}}) {
            String module = row[0];
            JsonObject record = object(module + "Name", "Source", "Mobile", "0901");
            int id = seed(module, record).get("ID").getAsInt();
            DetailActivity activity = openLoaded(module, id);
            tapAction(activity, MenuDetailObject.convertOpportunity);
            // Both sources open the Opportunity form marked as a conversion, with generate data
            // pointing back at the source record; type 3 is asserted as it stands.
            ParamFormAdd form = addFormOpened(activity);
            assertEquals("Opportunity", form.getmTypeModule());
            assertTrue(form.isConvert());
            assertEquals(3, form.getGenerateData().getType());
            assertEquals(row[1], form.getGenerateData().getModuleSource());
            assertEquals(id, form.getGenerateData().getIdSource());
        }
    }

    /** The opportunity form fed by the lead saves an account, a contact and the opportunity, linked, and opens the account. */
    @Test
    public void leadIsConvertedToALinkedAccountContactAndOpportunity() throws Exception {
        int id = seed("Lead", object("LeadName", "Tran Van C", "CompanyName", "Cong ty D", "Mobile", "0909")).get("ID").getAsInt();
        AddForm form = formFromLead(id, EModule.Opportunity, MenuDetailObject.convertOpportunity);
        // The form is saved only after the lead's name has reached it.
        waitFor("name fed by the lead", () -> "Tran Van C".equals(form.column("OpportunityName").getValueShow()));
        form.save();
        // Saving opens the new account's detail, not the opportunity's.
        Intent opened = AppRun.awaitStarted(DetailActivity.class);
        ParamDetail account = (ParamDetail) opened.getSerializableExtra(DetailActivity.DATA_KEY);
        assertEquals("Account", account.getTypeModule());
        assertEquals("Cong ty D", storedValue("Account", account.getIdRecord(), "AccountName"));
        JsonObject lead = stored("Lead", id);
        // The conversion writes the new contact's and opportunity's ids back onto the lead, which
        // is how they are found here.
        String contact = lead.get("ContactID").getAsString();
        assertEquals("Tran Van C", storedValue("Contact", Integer.parseInt(contact), "ContactName"));
        // The contact's AccountNameID is stored as text, hence the String.valueOf on the account
        // id.
        assertEquals(String.valueOf(account.getIdRecord()), storedValue("Contact", Integer.parseInt(contact), "AccountNameID"));
        JsonObject deal = stored("Opportunity", lead.get("OpportunityID").getAsInt());
        assertEquals("Tran Van C", deal.get("OpportunityName").getAsString());
        assertEquals(account.getIdRecord(), deal.get("AccountID").getAsInt());
        assertEquals(contact, deal.get("ContactID").getAsString());
    }

    /**
     * Taps the action on the lead's detail and returns the form it opens, fed by the lead; the
     * main screen's tab of the form's module has cached that form at start.
     */
    private static AddForm formFromLead(int lead, EModule module, MenuDetailObject action) {
        // The module's form layout is loaded into its cache first, and the wait makes sure it is
        // there before the lead's action opens the form.
        ServiceBusiness.newInstance().checkAndSaveCache(module.name(), new CompositeDisposable());
        waitFor(module.name() + " form layout", () -> module.getFormLayoutCache() != null);
        DetailActivity activity = openLoaded("Lead", lead);
        tapAction(activity, action);
        return AddForm.open(shadowOf(activity).getNextStartedActivity());
    }

    /** "create account" on a lead opens the account form fed by the lead, which saves the account under the lead's company. */
    @Test
    public void accountMadeFromALeadBearsItsCompanysName() throws Exception {
        int id = seed("Lead", object("LeadName", "Le Thi Hoa", "CompanyName", "Hoa Ceramics", "Mobile", "0909")).get("ID").getAsInt();
        AddForm form = formFromLead(id, EModule.Account, MenuDetailObject.genAccount);
        // AccountName is read only once the form has put it among its mapped values.
        waitFor("fields mapped from the lead", () -> form.form.hashMapCheckChangeData.containsKey("AccountName"));
        assertEquals("Hoa Ceramics", form.column("AccountName").getValueShow());
        form.save();
        ParamDetail account = (ParamDetail) AppRun.awaitStarted(DetailActivity.class).getSerializableExtra(DetailActivity.DATA_KEY);
        assertEquals("Account", account.getTypeModule());
        assertEquals("Hoa Ceramics", storedValue("Account", account.getIdRecord(), "AccountName"));
    }

    /** An order made from an opportunity with its account and two lines is listed under it, shows its lines and is the account's, whose debt counts it; an invoice request and a child order made from it carry the lines. */
    @Test
    public void orderMadeFromAnOpportunityCarriesItsLinesOn() throws Exception {
        // Unit prices 120 and 450 make one of each worth 570, the debt awaited below.
        seed("Product", object("ProductCode", "CH-1", "ProductName", "Oak chair", "UnitPrice", "120"));
        seed("Product", object("ProductCode", "TB-1", "ProductName", "Oak table", "UnitPrice", "450"));
        int buyer = seed("Account", object("AccountName", "Buyer")).get("ID").getAsInt();
        JsonObject opportunity = object("OpportunityName", "Deal", "AccountIDText", "Buyer");
        opportunity.addProperty("AccountID", buyer);
        int deal = seed("Opportunity", opportunity).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Opportunity", deal);
        tapAction(activity, MenuDetailObject.saleOrder);
        AddForm form = AddForm.open(shadowOf(activity).getNextStartedActivity());
        form.showAllFields();
        waitFor("linked to the opportunity", () -> "Deal".equals(form.column("OpportunityID").getValueShow()));
        assertEquals("Buyer", form.column("AccountID").getValueShow());
        form.type("SaleOrderNo", "SO-7");
        // with the account on the form, lines are added without the no-customer confirmation
        waitFor("the account on the Products tab", () -> form.products().getAccountID() == buyer);
        Views.click(form.products().getView(), R.id.rl_add_product);
        SelectDataFragment picker = Views.shown(form.activity.getSupportFragmentManager(), SelectDataFragment.class);
        RecyclerView products = picker.getView().findViewById(R.id.rv_company_list);
        waitFor("products", () -> products.getAdapter() != null && products.getAdapter().getItemCount() == 2);
        // One tap of btn_up on each row picks one chair and one table before done.
        Views.click(Views.rowWithText(products, "Oak chair"), R.id.btn_up);
        Views.click(Views.rowWithText(products, "Oak table"), R.id.btn_up);
        picker.getView().findViewById(R.id.btn_done).performClick();
        waitFor("two lines", () -> form.products().getListProduct().size() == 2);
        form.save();
        waitFor("order saved", () -> form.activity.isFinishing());
        // The saved order is looked for on the related tab of the opportunity, opened again after
        // saving.
        RelatedFragment related = relateTab(openLoaded("Opportunity", deal));
        Supplier<List<ItemCommonObject>> listed = listedUnder(related, "SaleOrder");
        waitFor("order listed", () -> listed.get() != null && listed.get().size() == 1);
        int order = listed.get().get(0).getDataObject().get("ID").getAsInt();
        assertLinesKeepTheirProduct("SaleOrder", order, "CH-1", "TB-1");
        assertEquals(String.valueOf(buyer), storedValue("SaleOrder", order, "AccountID"));
        // 120 for the chair plus 450 for the table.
        awaitDebt(buyer, 570);
        DetailActivity detail = openLoaded("SaleOrder", order);
        waitFor("lines on the Products tab", () -> detailFragment(detail).productDetailFragment.getListProduct().size() == 2);
        // The invoice request and then the child order are both opened from this order's detail;
        // each form is read before the next action.
        tapAction(detail, MenuDetailObject.invoiceRequest);
        AddForm request = AddForm.open(shadowOf(detail).getNextStartedActivity());
        waitFor("lines carried to the invoice request", () -> request.products().getListProduct().size() == 2);
        // TB-1 keeps its second place on the invoice request.
        assertEquals("TB-1", request.products().getListProduct().get(1).getProductCode());
        request.showAllFields();
        assertEquals("SO-7", request.column("SaleOrderID").getValueShow());
        tapAction(detail, MenuDetailObject.addSaleOrderChild);
        AddForm child = AddForm.open(shadowOf(detail).getNextStartedActivity());
        waitFor("lines carried to the child order", () -> child.products().getListProduct().size() == 2);
        assertEquals("Piece", child.products().getListProduct().get(0).getUnitIDText());
    }

    /** The title of the first line on a form's Products tab. */
    private static String lineTitle(RecyclerView tab) {
        // The tab's first row holds its own list in rcv_body; that list's first row is the first
        // line.
        return ((TextView) Views.rowAt(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), 0).findViewById(R.id.tv_title)).getText().toString();
    }

    /** An order with one line of product CH-1, sold by the piece. */
    private static JsonObject orderWithALine(String number, String name) {
        JsonObject order = object("SaleOrderNo", number, "SaleOrderName", name);
        // One sale_order_product line: product 1 coded CH-1, unit 1 as Piece, one piece at 120 for
        // a total of 120.
        order.add("CustomTables", JsonParser.parseString("[{\"TableName\":\"sale_order_product\",\"IsSystem\":true,\"Data\":["
                + "{\"ID\":1,\"ProductID\":1,\"ProductCode\":\"CH-1\",\"ProductIDText\":\"CH-1\",\"UnitID\":1,\"UnitIDText\":\"Piece\","
                + "\"Amount\":1,\"Price\":120,\"ToCurrency\":120,\"Total\":120}]}]"));
        return order;
    }

    /**
     * The record's lines are stored with the products' codes, as code and as text, and the unit;
     * its Products tab shows each product.
     */
    private static void assertLinesKeepTheirProduct(String module, int id, String... codes) {
        // One stored line per code, in the order the codes are given.
        JsonArray lines = linesOf(module, id);
        assertEquals(codes.length, lines.size());
        for (int i = 0; i < codes.length; i++) {
            JsonObject line = lines.get(i).getAsJsonObject();
            // JsonPrimitive equality also checks the kind, so a code stored as a number, or a unit
            // id stored as the text "1", fails here.
            assertEquals(new JsonPrimitive(codes[i]), line.get("ProductCode"));
            assertEquals(new JsonPrimitive(codes[i]), line.get("ProductIDText"));
            assertEquals(new JsonPrimitive(1), line.get("UnitID"));
            assertEquals(new JsonPrimitive("Piece"), line.get("UnitIDText"));
        }
        // Then the record's detail is opened and its Products tab laid out so every line's row is
        // bound.
        ModuleProductInOpportunityFragment products = detailFragment(openLoaded(module, id)).productDetailFragment;
        waitFor("lines on the Products tab", () -> products.getListProduct().size() == codes.length);
        layout(products.getView().findViewById(R.id.rv_related));
        for (String code : codes) {
            // textsOf ends each text with a newline, so this passes when some text view's text
            // ends with the code.
            assertTrue(code + " shown", textsOf(products.getView()).contains(code + "\n"));
        }
    }

    /** A child order made from an order is stored with its parent; it and an invoice request made from the order, with the order's account, are listed under the order, with the order's line. */
    @Test
    public void childOrderAndInvoiceRequestAreListedUnderTheirOrder() throws Exception {
        int buyer = seed("Account", object("AccountName", "Buyer")).get("ID").getAsInt();
        JsonObject parent = orderWithALine("SO-5", "Parent");
        parent.addProperty("AccountID", buyer);
        parent.addProperty("AccountIDText", "Buyer");
        int order = seed("SaleOrder", parent).get("ID").getAsInt();
        DetailActivity detail = openLoaded("SaleOrder", order);
        // The order's line must be loaded before records are made from it.
        waitFor("the order's line", () -> detailFragment(detail).productDetailFragment.getListProduct().size() == 1);
        tapAction(detail, MenuDetailObject.invoiceRequest);
        AddForm request = AddForm.open(shadowOf(detail).getNextStartedActivity());
        request.showAllFields();
        assertEquals("Buyer", request.column("AccountID").getValueShow());
        request.type("InvoiceRequestName", "Invoice of SO-5");
        request.save();
        waitFor("invoice request saved", request.activity::isFinishing);
        tapAction(detail, MenuDetailObject.addSaleOrderChild);
        AddForm child = AddForm.open(shadowOf(detail).getNextStartedActivity());
        // The child form is saved only after its ParentID shows the order's id.
        waitFor("parent filled", () -> String.valueOf(order).equals(child.column("ParentID").getIdShow()));
        child.type("SaleOrderNo", "SO-5.1");
        child.save();
        waitFor("child order saved", child.activity::isFinishing);

        DetailActivity again = openLoaded("SaleOrder", order);
        // The related tab is toggled open by its row's text before the related fragment is read.
        Views.click(Views.rowWithText(again.findViewById(R.id.rcv_tab), again.getString(R.string.relate)), R.id.rl_toggle);
        RelatedFragment related = relateTab(again);
        // Each row: the module listed, the field to check and the value expected in it.
        for (String[] row : new String[][]{{"InvoiceRequest", "InvoiceRequestName", "Invoice of SO-5"}, {"SaleOrder", "SaleOrderNo", "SO-5.1"}}) {
            Supplier<List<ItemCommonObject>> listed = listedUnder(related, row[0]);
            waitFor(row[0] + " listed", () -> listed.get() != null && listed.get().size() == 1);
            assertEquals(row[2], listed.get().get(0).getDataObject().get(row[1]).getAsString());
            assertLinesKeepTheirProduct(row[0], listed.get().get(0).getDataObject().get("ID").getAsInt(), "CH-1");
        }
        // The invoice request also carries the order's account.
        assertEquals(String.valueOf(buyer), storedValue("InvoiceRequest", listedUnder(related, "InvoiceRequest").get().get(0).getDataObject().get("ID").getAsInt(), "AccountID"));
    }

    /** An order's Products tab shows its lines' sum as Amount and Total on every opening. */
    @Test
    public void orderProductsTabTotalsItsLinesOnEveryOpening() throws Exception {
        JsonObject order = object("SaleOrderNo", "SO-8", "SaleOrderName", "Two lines");
        // Two lines: 2 × 1,200,000 = 2,400,000 and 1 × 1,950,000, summing to 4,350,000, which the
        // Summary repeats.
        order.add("CustomTables", JsonParser.parseString("[{\"TableName\":\"sale_order_product\",\"IsSystem\":true,\"Data\":["
                + "{\"ID\":1,\"ProductID\":1,\"ProductCode\":\"CH-1\",\"Amount\":2,\"Price\":1200000,\"ToCurrency\":2400000,\"Total\":2400000,\"SortOrder\":1},"
                + "{\"ID\":2,\"ProductID\":2,\"ProductCode\":\"TB-1\",\"Amount\":1,\"Price\":1950000,\"ToCurrency\":1950000,\"Total\":1950000,\"SortOrder\":2}],"
                + "\"Summary\":{\"ToCurrencySummary\":4350000,\"TotalSummary\":4350000}}]"));
        int id = seed("SaleOrder", order).get("ID").getAsInt();
        // The same record is opened three times; the sum must show on each opening.
        for (int opening = 0; opening < 3; opening++) {
            DetailActivity detail = openLoaded("SaleOrder", id);
            Views.click(Views.rowWithText(detail.findViewById(R.id.rcv_tab), detail.getString(R.string.product)), R.id.rl_toggle);
            ModuleProductInOpportunityFragment products = detailFragment(detail).productDetailFragment;
            waitFor("two lines", () -> products.getListProduct().size() == 2);
            // The second row of the tab holds the totals list.
            RecyclerView totals = Views.rowAt(products.getView().findViewById(R.id.rv_related), 1).findViewById(R.id.rcv_body);
            Function<String, String> shown = label -> ((TextView) Views.rowWithText(totals, label).findViewById(R.id.tv_price)).getText().toString();
            // Amounts are shown with dots between thousands and the đ sign, so 4,350,000 reads
            // 4.350.000đ.
            waitFor("the lines' sum as Amount and Total", () -> shown.apply("Amount").equals("4.350.000đ") && shown.apply("Total").equals("4.350.000đ"));
        }
    }

    /** The ticket taken is the user's and in progress, and its detail shows so. */
    @Test
    public void processTicketTakesTheTicket() throws Exception {
        // Owner 99 to start with; taking the ticket must make it the user's, ID 1.
        int id = seed("Ticket", object("Subject", "Broken", "OwnerIDText", "Someone", "OwnerID", "99")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Ticket", id);
        tapAction(activity, MenuDetailObject.processTicket);
        waitFor("toast", () -> activity.getString(R.string.processs_ticket_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, stored("Ticket", id).get("OwnerID").getAsInt());
        DetailActivity again = openLoaded("Ticket", id);
        TextView status = again.findViewById(R.id.tv_textTwo);
        waitFor("status", () -> status.getText().length() > 0);
        assertEquals("In progress", status.getText().toString());
    }

    /** An order's template is picked, and the merged PDF is downloaded and opened in the viewer. */
    @Test
    public void pdfOfAnOrderOpensInTheViewer() throws Exception {
        int id = seed("SaleOrder", object("SaleOrderName", "Printable", "SaleOrderNo", "SO-9")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        tapAction(activity, MenuDetailObject.pdfExport);
        PDFExportFragment export = shown(activity, PDFExportFragment.class);
        RecyclerView templates = export.getView().findViewById(R.id.rcvData);
        waitFor("templates", () -> templates.getAdapter() != null && templates.getAdapter().getItemCount() == 2);
        // Storage permissions are granted before the template is tapped, so the download goes
        // ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        layout(templates);
        // Tapping the first of the two templates opens the viewer.
        templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lnItem).performClick();
        PDFViewFragment viewer = shown(activity, PDFViewFragment.class);
        assertNotNull(viewer);
        TextView title = viewer.getView().findViewById(R.id.tvTitle);
        // The title ends with .pdf only once the file is downloaded; the share button must be
        // shown then.
        waitFor("PDF downloaded", () -> title.getText().toString().endsWith(".pdf"));
        assertEquals(View.VISIBLE, viewer.getView().findViewById(R.id.ivShare).getVisibility());
    }

    /** The photo sheet offers view and delete only when the record has a photo. */
    @Test
    public void photoSheetOffersViewAndDeleteOnlyForARecordWithAPhoto() throws Exception {
        int plain = seed("Contact", object("ContactName", "No photo")).get("ID").getAsInt();
        int withPhoto = seed("Contact", object("ContactName", "Photo", "Avatar", "abc.jpg")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", plain);
        tapAction(activity, MenuDetailObject.uploadPhoto);
        // Without a photo the sheet holds two options.
        assertEquals(2, shown(activity, BaseBottomSheet.class).getList().size());
        activity = openLoaded("Contact", withPhoto);
        tapAction(activity, MenuDetailObject.uploadPhoto);
        BaseBottomSheet sheet = shown(activity, BaseBottomSheet.class);
        assertEquals(4, sheet.getList().size());
        // the photo deleted stays deleted
        RecyclerView rows = sheet.getView().findViewById(R.id.rcv_data);
        layout(rows);
        // The fourth option deletes the photo, after the agreement dialog.
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.rl_item).performClick();
        agree();
        waitFor("photo deleted", () -> storedValue("Contact", withPhoto, "Avatar").isEmpty());
        // Reopening must show the detail holding an empty Avatar too.
        assertEquals("", detailFragment(openLoaded("Contact", withPhoto)).valueItem.get("Avatar").getAsString());
    }

    @Test
    public void updateAddressOpensTheMapScreen() throws Exception {
        int id = seed("Account", object("AccountName", "No address yet")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Account", id);
        tapAction(activity, MenuDetailObject.updateAddress);
        assertNotNull(shown(activity, ModuleDetailMapFragment.class));
    }

    /** Saving to the address book asks for the contacts permission first. */
    @Test
    public void exportContactAsksForTheContactsPermission() throws Exception {
        int id = seed("Contact", object("ContactName", "Tran", "Mobile", "0901")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", id);
        tapAction(activity, MenuDetailObject.exportContact);
        // Only the first requested permission is checked.
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].endsWith("WRITE_CONTACTS"));
    }

    /** E-mail opens its sending form (the user has a sender); a text message to the picked number goes to the phone's SMS app. */
    @Test
    public void mailAndTextMessageActions() throws Exception {
        int id = seed("Lead", object("LeadName", "Reach me", "Mobile", "090-123-4567", "Email", "a@b.test")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.email);
        assertNotNull(shown(activity, SendEmailFragment.class));
        // Cleared so the intent read below is the SMS one and not one left by the e-mail action.
        shadowOf(activity).clearNextStartedActivities();
        tapAction(activity, MenuDetailObject.sendTextMessage);
        BaseBottomSheet phones = shown(activity, BaseBottomSheet.class);
        RecyclerView rows = phones.getView().findViewById(R.id.rcv_data);
        layout(rows);
        // The first phone row's SMS button sends to that number.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ln_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The dashes of 090-123-4567 are gone from the smsto address.
        assertEquals("smsto:0901234567", sms.getData().toString());
    }

    /** "change display" in the More sheet reorders the bar, and the order is kept. */
    @Test
    public void reorderedActionBarIsShownAndKept() throws Exception {
        int id = seed("Account", object("AccountName", "Reorder")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Account", id);
        ModuleDetailFragment detail = detailFragment(activity);
        // Names of the first two bar buttons before the change.
        String first = detail.customBottomTabList.get(0).getNameField();
        String second = detail.customBottomTabList.get(1).getNameField();
        tapAction(activity, MenuDetailObject.moreMenu);
        BaseBottomTab sheet = shown(activity, BaseBottomTab.class);
        RecyclerView more = sheet.getDialog().findViewById(R.id.rcv_data);
        layout(more);
        more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_display).performClick();
        ModuleSettingDetailFragment setting = shown(activity, ModuleSettingDetailFragment.class);
        assertNotNull(setting);
        RecyclerView rows = setting.getView().findViewById(R.id.rcv_setting);
        ((SettingDetailAdapter) rows.getAdapter()).onViewMoved(0, 1);
        setting.getView().findViewById(R.id.btn_done).performClick();
        // Settled so the done tap's work has finished before the bar is read.
        settle();
        assertEquals(second, detail.customBottomTabDisplay.get(0).getNameField());
        assertEquals(first, detail.customBottomTabDisplay.get(1).getNameField());
        // The module's toolbar settings return the new order as well, so it outlasts this screen.
        assertEquals(second, EModule.Account.getToolBarButton("").get(0).getNameField());
    }

    /** A task ticked done on its detail stays done. */
    @Test
    public void taskTickedDoneStaysDone() throws Exception {
        int id = seed("Mission", object("MissionName", "Call back", "ModuleType", "1")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Mission", id);
        // A fresh task starts unticked.
        CheckBox done = activity.findViewById(R.id.cb_done);
        assertFalse(done.isChecked());
        done.performClick();
        // The tick is followed by a tap on the status area; the server must then hold StatusID 4
        // with the text Completed.
        activity.findViewById(R.id.rl_status_mission).performClick();
        waitFor("stored", () -> "4".equals(storedValue("Mission", id, "StatusID")));
        assertEquals("Completed", storedValue("Mission", id, "StatusIDText"));
        DetailActivity again = openLoaded("Mission", id);
        CheckBox doneAgain = again.findViewById(R.id.cb_done);
        // Reopening must show the box ticked from the stored status.
        waitFor("ticked", doneAgain::isChecked);
    }

    /** A sale order sent for approval waits, its approver approves it in the sheet, and the history lists the decision. */
    @Test
    public void saleOrderIsSentApprovedAndItsHistoryShown() throws Exception {
        int id = seed("SaleOrder", object("SaleOrderName", "Big order", "SaleOrderNo", "SO-1")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        tapAction(activity, MenuDetailObject.approval);
        // The toast confirms the order was sent for approval.
        waitFor("sent", () -> activity.getString(R.string.approval_success).equals(ShadowToast.getTextOfLatestToast()));
        TextView state = activity.findViewById(R.id.tvWaitForApproval);
        View approve = activity.findViewById(R.id.lnApproval);
        // The approve area only shows while the order waits for approval.
        waitFor("waiting", () -> approve.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.wait_for_approval), state.getText().toString());
        approve.performClick();
        ApprovalBottomSheet sheet = shown(activity, ApprovalBottomSheet.class);
        ((EditText) sheet.getView().findViewById(R.id.edContent)).setText("Fine");
        sheet.getView().findViewById(R.id.lnApproval).performClick();
        // After approving in the sheet with the comment Fine, the state text switches to approved.
        waitFor("approved", () -> activity.getString(R.string.approved).equals(state.getText().toString()));
        activity.findViewById(R.id.rlApproval).performClick();
        HistoryApproveFragment history = shown(activity, HistoryApproveFragment.class);
        assertNotNull(history);
        ViewPager pages = history.getView().findViewById(R.id.viewPager);
        // The history must list exactly one decision.
        waitFor("history", () -> pages.getAdapter().getCount() == 1);
    }

    /** A sale order with recorded revenue is cancelled. */
    @Test
    public void saleOrderIsCancelled() throws Exception {
        JsonObject order = object("SaleOrderName", "Cancel me", "SaleOrderNo", "SO-2");
        // Revenue status 2 before cancelling; cancelling must store 3.
        order.addProperty("RevenueStatusID", 2);
        int id = seed("SaleOrder", order).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        tapAction(activity, MenuDetailObject.cancelSaleOrder);
        waitFor("cancelled", () -> activity.getString(R.string.cancel_sale_order_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", storedValue("SaleOrder", id, "RevenueStatusID"));
    }

    /** A draft order's status is changed from its header, and stays changed. */
    @Test
    public void draftOrderStatusIsChangedFromItsHeader() throws Exception {
        int id = seed("SaleOrder", object("SaleOrderName", "Draft", "SaleOrderNo", "SO-3", "RevenueStatusID", "1", "RevenueStatusIDText", "Draft")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        // The status on the header opens the status sheet.
        activity.findViewById(R.id.tv_textThree).performClick();
        RecyclerView statuses = shown(activity, BaseBottomSheet.class).getView().findViewById(R.id.rcv_data);
        layout(statuses);
        // Picking Revenue recorded must store status 2 and show the new text on reopening.
        Views.click(Views.rowWithText(statuses, "Revenue recorded"), R.id.rl_item);
        waitFor("status stored", () -> "2".equals(storedValue("SaleOrder", id, "RevenueStatusID")));
        TextView status = openLoaded("SaleOrder", id).findViewById(R.id.tv_textThree);
        waitFor("status shown", () -> "Revenue recorded".equals(status.getText().toString()));
    }

    /** An order's mail offers its two templates, and the one picked fills the mail. */
    @Test
    public void aPickedTemplateFillsTheMail() throws Exception {
        int id = seed("SaleOrder", object("SaleOrderName", "Mailed", "SaleOrderNo", "SO-4", "Email", "buyer@b.test")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("SaleOrder", id);
        tapAction(activity, MenuDetailObject.email);
        SendEmailFragment mail = shown(activity, SendEmailFragment.class);
        mail.getView().findViewById(R.id.btn_template).performClick();
        // The template sheet is waited for, as it is shown only after the templates load.
        waitFor("templates", () -> shown(activity, BaseBottomSheet.class) != null);
        RecyclerView templates = shown(activity, BaseBottomSheet.class).getView().findViewById(R.id.rcv_data);
        layout(templates);
        assertEquals(2, templates.getAdapter().getItemCount());
        // A template is picked by tapping its whole row.
        Views.rowWithText(templates, "Payment reminder").performClick();
        EditText content = mail.getView().findViewById(R.id.edt_content);
        waitFor("mail filled", () -> content.getText().toString().contains("still waiting for its payment"));
    }

    /**
     * The account's debt is the sum of its orders not cancelled, shown as the accounting
     * system reports it; an order made on the app's form counts by the amount the form stores.
     */
    @Test
    public void accountDebtIsShown() throws Exception {
        int account = seed("Account", object("AccountName", "Debtor")).get("ID").getAsInt();
        JsonObject order = orderWithALine("SO-8", "Desk");
        order.addProperty("AccountID", account);
        // Debt worked through: this order's 120 plus the clone's 120 saved by the form gives 240;
        // the cancelled order's 500 is left out.
        order.addProperty("TotalSummary", 120);
        int id = seed("SaleOrder", order).get("ID").getAsInt();
        // Revenue status 3 marks this order cancelled, so its 500 must not count.
        JsonObject cancelled = object("SaleOrderNo", "SO-9", "RevenueStatusID", "3", "SaleOrderAmount", "500");
        cancelled.addProperty("AccountID", account);
        seed("SaleOrder", cancelled);
        // the order cloned on the form for the account
        DetailActivity original = openLoaded("SaleOrder", id);
        waitFor("layout", () -> detailFragment(original).columnItems.size() > 2);
        tapAction(original, MenuDetailObject.clone);
        AddForm form = AddForm.open(shadowOf(original).getNextStartedActivity());
        form.showAllFields();
        // The line must be carried to the clone before it is saved.
        waitFor("the line carried to the clone", () -> form.products().getListProduct().size() == 1);
        form.type("SaleOrderNo", "SO-8.1");
        form.save();
        waitFor("order saved", form.activity::isFinishing);
        awaitDebt(account, 240);
    }

    /** Opens the account's detail, taps check debt and waits for its dialog to show the amount. */
    private static void awaitDebt(int account, double amount) {
        DetailActivity activity = openLoaded("Account", account);
        tapAction(activity, MenuDetailObject.checkDebt);
        // The expected text uses the app's own money format for the amount.
        String expected = activity.getString(R.string.format_money_vnd, ContextCommon.formatMoneyNumber(amount));
        // The latest dialog must be showing and its window's texts must contain the amount.
        waitFor("debt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && textsOf(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(expected));
    }

    /** Two messages posted to an opportunity's discussion, one deleted; the server keeps the other. */
    @Test
    public void discussionMessagesArePostedAndDeleted() throws Exception {
        int id = seed("Opportunity", object("OpportunityName", "Talked about")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Opportunity", id);
        RecyclerView tabs = activity.findViewById(R.id.rcv_tab);
        layout(tabs);
        // The discuss tab row is found by its text among the bound tab rows and toggled open.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (textsOf(tabs.getChildAt(i)).contains(activity.getString(R.string.discuss))) {
                tabs.getChildAt(i).findViewById(R.id.rl_toggle).performClick();
            }
        }
        ModuleDiscussFragment discuss = null;
        // The discussion page is one of the detail fragment's child fragments; the last one of
        // that type is kept.
        for (Fragment page : detailFragment(activity).getChildFragmentManager().getFragments()) {
            discuss = page instanceof ModuleDiscussFragment ? (ModuleDiscussFragment) page : discuss;
        }
        RecyclerView messages = discuss.getView().findViewById(R.id.rcv_chat);
        for (String text : new String[]{"First", "Second"}) {
            ((EditText) discuss.getView().findViewById(R.id.edt_content)).setText(text);
            discuss.getView().findViewById(R.id.iv_send_comment).performClick();
            // Each message is sent only after the previous one is stored on the server.
            waitFor(text + " stored", () -> messagesOf(id).toString().contains(text));
        }
        waitFor("two messages", () -> messages.getAdapter().getItemCount() == 2);
        // the list reloads after each message is kept; the user presses a message once it shows
        settle();
        layout(messages);
        // Row 0 holds First, the one deleted, since the server must keep only Second.
        messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_body).performLongClick();
        // The dialog's layout_animation option deletes the message.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_animation).performClick();
        // the server's reply reaches the screen after the message is gone from the server
        waitFor("deleted", () -> activity.getString(R.string.delete_success).equals(ShadowToast.getTextOfLatestToast()));
        JsonArray kept = messagesOf(id);
        assertEquals(1, kept.size());
        assertEquals("Second", kept.get(0).getAsJsonObject().get("ChatContent").getAsString());
    }

    /** A photo picked from the gallery becomes the contact's stored photo. */
    @Test
    public void photoPickedFromTheGalleryIsStored() throws Exception {
        int id = seed("Contact", object("ContactName", "Smiling")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", id);
        tapAction(activity, MenuDetailObject.uploadPhoto);
        BaseBottomSheet sheet = shown(activity, BaseBottomSheet.class);
        RecyclerView rows = sheet.getView().findViewById(R.id.rcv_data);
        layout(rows);
        // The second option of the photo sheet asks for a picture with ACTION_GET_CONTENT.
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_item).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).peekNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Registered under the authority gallery.test, which the result's content URI names.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        // The picked picture is handed back as a successful result of the pick request.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery.test/photo.png")));
        // Done once the server holds an Avatar and the detail's value for it contains the stored
        // name.
        waitFor("photo stored and shown", () -> !storedValue("Contact", id, "Avatar").isEmpty()
                && String.valueOf(detailFragment(activity).valueItem.get("Avatar")).contains(storedValue("Contact", id, "Avatar")));
    }

    /** The phone's gallery: one picture, with its name. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row: the display name is the URI's last segment, photo.png here.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
            cursor.addRow(new Object[]{uri.getLastPathSegment()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Each open writes a fresh 4×4 PNG into the cache directory under the URI's last
            // segment and hands it out read-only.
            File photo = new File(getContext().getCacheDir(), uri.getLastPathSegment());
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // A write failure surfaces as FileNotFoundException, the only checked exception
                // openFile declares.
                throw new FileNotFoundException(e.getMessage());
            }
            return ParcelFileDescriptor.open(photo, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            // Every URI is typed as PNG.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Only reading is served; writes change nothing and report no rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** An offer opened from its list lists its target customers by status, and a target's status is changed. */
    @Test
    public void offerListsItsCustomersAndChangesAStatus() throws Exception {
        JsonObject offer = object("Subject", "Summer promotion");
        offer.addProperty("OfferObjectID", 1);
        int offerId = seed("Offer", offer).get("ID").getAsInt();
        // Two targets of the offer, Invited and Interested; the third contact has no OfferID and
        // must not be listed.
        int lead = seed("Lead", object("LeadName", "Pham E", "OfferID", String.valueOf(offerId), "MemberStatusID", "1", "MemberStatusIDText", "Invited")).get("ID").getAsInt();
        seed("Contact", object("ContactName", "Le F", "OfferID", String.valueOf(offerId), "MemberStatusID", "2", "MemberStatusIDText", "Interested"));
        seed("Contact", object("ContactName", "Not targeted"));
        // The finally block closes the main screen even when an assertion fails.
        try {
            MainScreen main = MainScreen.open();
            CommonListFragment offers = main.openModule("Offer");
            RecyclerView rows = offers.getView().findViewById(R.id.rv_common);
            waitFor("offers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // The offer is opened from its row in the offers list.
            Views.click(Views.rowWithText(rows, "Summer promotion"), R.id.rl_item);
            ModuleDetailOfferFragment detail = shown(main.activity, ModuleDetailOfferFragment.class);
            RecyclerView targets = detail.getView().findViewById(R.id.rv_offer_detail);
            // a header per status, and its customers
            waitFor("customers", () -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 4);
            Views.click(Views.rowWithText(targets, "Pham E"), R.id.tvLeft1);
            StatusOfferFragment status = shown(main.activity, StatusOfferFragment.class);
            RecyclerView statuses = status.getView().findViewById(R.id.rcv_status);
            // Four statuses to choose from.
            waitFor("statuses", () -> statuses.getAdapter().getItemCount() == 4);
            Views.rowWithText(statuses, "Bought").performClick();
            // Picking Bought, then done, must store status 3 with its text on the lead.
            status.getView().findViewById(R.id.btn_done).performClick();
            waitFor("status stored", () -> "Bought".equals(storedValue("Lead", lead, "MemberStatusIDText")));
            assertEquals("3", storedValue("Lead", lead, "MemberStatusID"));
        } finally {
            MainScreen.closeAll();
        }
    }

    /** An offer with more targets than a page of 50 lists every one of them as its list is scrolled down. */
    @Test
    public void offerWithMoreTargetsThanAPageListsThemAll() throws Exception {
        JsonObject offer = object("Subject", "Autumn promotion");
        offer.addProperty("OfferObjectID", 1);
        int offerId = seed("Offer", offer).get("ID").getAsInt();
        // 55 targets: a first page of 50 and 5 more.
        for (int i = 1; i <= 55; i++) {
            seed("Lead", object("LeadName", "Target " + i, "OfferID", String.valueOf(offerId), "MemberStatusID", "1", "MemberStatusIDText", "Invited"));
        }
        try {
            MainScreen main = MainScreen.open();
            CommonListFragment offers = main.openModule("Offer");
            RecyclerView rows = offers.getView().findViewById(R.id.rv_common);
            waitFor("offers", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            Views.click(Views.rowWithText(rows, "Autumn promotion"), R.id.rl_item);
            ModuleDetailOfferFragment detail = shown(main.activity, ModuleDetailOfferFragment.class);
            RecyclerView targets = detail.getView().findViewById(R.id.rv_offer_detail);
            // the first page: its header and 50 targets
            waitFor("first page", () -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 51);
            // Each check scrolls to the last row and lays out again so the list can ask for the
            // next page; it passes at 56, one header and 55 targets.
            waitFor("the other 5 targets, under the same header", () -> {
                targets.scrollToPosition(targets.getAdapter().getItemCount() - 1);
                layout(targets);
                return targets.getAdapter().getItemCount() == 56;
            });
            // After settling the count must still be 56, so no page is added twice.
            settle();
            assertEquals(56, targets.getAdapter().getItemCount());
        } finally {
            MainScreen.closeAll();
        }
    }

    /** The product lines the server keeps with the record. */
    private static JsonArray linesOf(String module, int id) {
        JsonArray lines = new JsonArray();
        try {
            // Asks the server for the module's product table with these four columns only.
            JsonArray asked = JsonParser.parseString("[{\"TableName\":\"" + AppSession.productTable(module) + "\",\"ColumnFieldSubForm\":\"ProductCode,ProductIDText,UnitID,UnitIDText\"}]").getAsJsonArray();
            // The lines of every sub-form in the reply are joined in order.
            for (JsonElement subForm : call("POST", module + "/GetDataSubFormByID/" + id, asked).getAsJsonArray("Data")) {
                lines.addAll(subForm.getAsJsonObject().getAsJsonArray("DataFieldSubForm"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return lines;
    }

    private static String storedValue(String module, int id, String field) {
        try {
            JsonObject record = stored(module, id);
            // A missing record, a missing field and JSON null all give "", so callers test for an
            // empty string.
            return record == null || !record.has(field) || record.get(field).isJsonNull() ? "" : record.get(field).getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The discussion of the opportunity as the server keeps it. */
    private static JsonArray messagesOf(int id) {
        try {
            // The opportunity's messages as the Data array of the server's reply.
            return call("GET", "conversation/GetConversationsByID/Opportunity/" + id, null).getAsJsonArray("Data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Every text shown under the view, joined. */
    private static String textsOf(View view) {
        StringBuilder texts = new StringBuilder();
        // Depth-first; each text view adds its text and a newline, so a caller can match a whole
        // text by its trailing newline.
        if (view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(textsOf(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
