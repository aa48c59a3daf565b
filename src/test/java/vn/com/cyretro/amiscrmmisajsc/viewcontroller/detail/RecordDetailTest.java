/*
 * Robolectric tests that drive record detail screens against the local server. Records are seeded
 * or made on the add form, the detail screen is opened, and the test checks its header, its bottom
 * action bar, its Info and Relate tabs and the screens that its taps start. Every test logs in
 * first and closes all main screens afterwards. Form-based tests call newRecord, pickRecord and
 * saveAndOpen in that order: they tap add on an opened module list, fill lookups, add a product
 * line, save, and then open the saved row from the list. The opened helper checks where a tap
 * leads by reading the ParamDetail extra of the next started activity.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport.*;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.SelectDataFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call.ModuleDetailCallFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount.ModuleDetailAccountFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcampaign.ModuleDetailCampaign;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket.ModuleDetailTicketFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events.ModuleDetailEventFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter.InfoDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;

/**
 * A record's detail screen, opened the way a list row opens it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    @Before
    public void setUp() throws Exception {
        // Every test needs a logged-in session before it seeds records or opens screens.
        login();
    }

    @After
    public void tearDown() {
        // Closes the main screens so that the next test does not start on screens left from this
        // one.
        MainScreen.closeAll();
    }

    @Test
    public void leadDetailShowsTheStoredRecordAndFiveActionsThenMore() throws Exception {
        // The seed result carries the new record's ID, which is used to open exactly that record.
        int id = seed("Lead", object("LeadName", "Nguyen Van A", "CompanyName", "Cong ty B", "Mobile", "0901234567")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        TextView name = activity.findViewById(R.id.tv_header_detail_one);
        // The header fills in after the record loads, so the test waits for text before it
        // compares.
        waitFor("header", () -> name.getText().length() > 0);
        assertEquals("Nguyen Van A", name.getText().toString());
        assertEquals("Cong ty B", ((TextView) activity.findViewById(R.id.tv_header_detail_two)).getText().toString());
        // Dashes are stripped because the phone may be shown split into groups, while it was
        // stored as plain digits.
        assertEquals("0901234567", ((TextView) activity.findViewById(R.id.tv_header_detail_four)).getText().toString().replace("-", ""));
        List<MenuDetailObject> bar = detailFragment(activity).customBottomTabDisplay;
        // Six slots means five actions plus the More entry in the last slot, index 5.
        assertEquals(6, bar.size());
        assertEquals(MenuDetailObject.moreMenu.getNameField(), bar.get(5).getNameField());
        // Of the 13 actions, five sit in the bar, so 13 - 5 = 8 are expected in the More list.
        assertEquals(13 - 5, detailFragment(activity).customBottomTabMore.size());
    }

    /** The screen each module opens (Offer is shown as a campaign; Ticket and Campaign share a case). */
    @Test
    public void eachModuleOpensItsOwnDetailScreen() throws Exception {
        for (Object[] row : Arrays.asList(
                new Object[]{"Account", ModuleDetailAccountFragment.class},
                new Object[]{"Opportunity", ModuleDetailOpportunityFragment.class},
                new Object[]{"Event", ModuleDetailEventFragment.class},
                new Object[]{"Call", ModuleDetailCallFragment.class},
                new Object[]{"Ticket", ModuleDetailTicketFragment.class},
                new Object[]{"Campaign", ModuleDetailCampaign.class},
                new Object[]{"Offer", ModuleDetailCampaign.class})) {
            // Record 1 is opened without seeding, because only the fragment class chosen for the
            // module is checked, not its data.
            DetailActivity activity = openDetail(new ParamDetail((String) row[0], 1)).get();
            // The module name is the failure message, so a mismatch names the module that picked
            // the wrong screen.
            assertEquals(row[0].toString(), row[1], detailFragment(activity).getClass());
        }
    }

    /** The Info tab lists the record's fields, and a linked record opens its own detail. */
    @Test
    public void infoTabShowsFieldsAndOpensTheLinkedRecord() throws Exception {
        int accountId = seed("Account", object("AccountName", "Cong ty C")).get("ID").getAsInt();
        // The contact is linked to the account through its ID and display text, so the Info tab
        // has a lookup row to tap.
        int contactId = seed("Contact", object("ContactName", "Tran Thi D", "Mobile", "0912345678",
                "AccountNameID", String.valueOf(accountId), "AccountNameIDText", "Cong ty C")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", contactId);
        ModuleDetailFragment detail = detailFragment(activity);
        // The tab's view and rows arrive after loading, so the test waits for more than two rows
        // before it reads them.
        waitFor("info rows", () -> detail.infoDetailFragment.getView() != null
                && ((RecyclerView) detail.infoDetailFragment.getView().findViewById(R.id.rv_related)).getAdapter().getItemCount() > 2);
        RecyclerView rows = detail.infoDetailFragment.getView().findViewById(R.id.rv_related);
        // The list is laid out so that view holders exist for findViewHolderForAdapterPosition
        // below.
        layout(rows);
        List<ColumnItem> list = ((InfoDetailAdapter) rows.getAdapter()).getList();
        // Stays at -1 unless an AccountNameID row is found; the assertTrue below catches the case
        // where it is not found.
        int row = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFieldName("Mobile")) {
                assertEquals("0912345678", list.get(i).getValueShow());
            }
            if (list.get(i).isFieldName("AccountNameID")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        assertEquals("Cong ty C", list.get(row).getValueShow());
        // Earlier starts are cleared, so the next started activity can only come from this click.
        shadowOf(activity).clearNextStartedActivities();
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        ParamDetail opened = (ParamDetail) next.getSerializableExtra(DetailActivity.DATA_KEY);
        assertEquals("Account", opened.getTypeModule());
        // The linked row must open the seeded account by its ID, not just any account.
        assertEquals(accountId, opened.getIdRecord());
    }

    /** An opportunity has no Info tab; a tap on its body opens the full information. */
    @Test
    public void opportunityBodyOpensItsFullInformation() throws Exception {
        int id = seed("Opportunity", object("OpportunityName", "Deal")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Opportunity", id);
        // Unlike the other modules, the opportunity body is tapped directly because there is no
        // Info tab to switch to.
        activity.findViewById(R.id.fl_body_detail_opportunity).performClick();
        assertNotNull(shown(activity, InfoInfoDetailFragment.class));
    }

    /** Tasks added from a lead's Relate tab are linked to it and listed under it. */
    @Test
    public void tasksAddedFromTheRelateTabShowUnderTheLead() throws Exception {
        int id = seed("Lead", object("LeadName", "Pham E")).get("ID").getAsInt();
        for (String task : new String[]{"Send the quote", "Call back"}) {
            // The lead is reopened for each task, because saving finishes the form's activity.
            AddForm form = addFromRelateTab(openLoaded("Lead", id), "Mission");
            form.showAllFields();
            form.type("MissionName", task);
            form.save();
            // The form's activity finishing marks a completed save before the next task is added.
            waitFor("saved", () -> form.activity.isFinishing());
        }
        // A fresh detail screen is opened so that the Relate tab lists the tasks saved after the
        // earlier screens loaded.
        RelatedFragment related = relateTab(openLoaded("Lead", id));
        Supplier<List<ItemCommonObject>> tasks = listedUnder(related, "Mission");
        // The supplier is polled because the related list may still be null or loading.
        waitFor("two tasks", () -> tasks.get() != null && tasks.get().size() == 2);
    }

    /**
     * Taps add on the module's list, opened from the Other tab, and returns its form with every field shown.
     */
    private static AddForm newRecord(MainScreen main, CommonListFragment list) {
        // The list fragment must already have a view, so openModule has to run before this is
        // called.
        list.getView().findViewById(R.id.rlAdd).performClick();
        // The add button starts the form as the next activity, and that intent is what the form is
        // opened from.
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        return form;
    }

    /**
     * Taps the form's lookup field and the named record in the list it opens.
     */
    private static void pickRecord(AddForm form, String fieldName, String name) {
        Views.click(form.row(fieldName), R.id.rl_type2);
        SelectDataFragment select = Views.shown(form.activity.getSupportFragmentManager(), SelectDataFragment.class);
        RecyclerView records = select.getView().findViewById(R.id.rv_company_list);
        waitFor(name + " offered", () -> records.getAdapter() != null && records.getAdapter().getItemCount() > 0);
        View row = Views.rowWithText(records, name);
        // Row layouts differ between lists, so the root that exists in this row is tapped, either
        // lnItemRoot or ln_item.
        Views.click(row, row.findViewById(R.id.lnItemRoot) != null ? R.id.lnItemRoot : R.id.ln_item);
        // A pick counts as done only when the selection list has been removed and the form's
        // column shows the name.
        waitFor(name + " picked", () -> !select.isAdded() && name.equals(form.column(fieldName).getValueShow()));
    }

    /**
     * Puts a chair on the form's Products tab (a quote and an invoice request need a line), saves the form, then taps
     * the saved record's row once the list shows it and opens its detail.
     */
    private static DetailActivity saveAndOpen(AddForm form, MainScreen main, CommonListFragment list, String name) {
        // Quotes and invoice requests refuse to save without a line, so one chair is added first.
        addProducts(form.activity, form.products().getView(), 1, "Teak chair");
        waitFor("a line", () -> form.products().getListProduct().size() == 1);
        form.save();
        waitFor("saved", form.activity::isFinishing);
        waitFor(name + " listed", () -> {
            // The list is laid out on each poll, so rows loaded after saving are bound before
            // their text is searched.
            Views.layout(list.rvCommon);
            return Views.findText(list.rvCommon, name) != null;
        });
        DetailActivity detail = main.openDetail(Views.rowWithText(list.rvCommon, name));
        // The detail counts as ready only once its fragment holds the loaded record in valueItem.
        waitFor(name + " detail", () -> detailFragment(detail) != null && detailFragment(detail).valueItem != null);
        return detail;
    }

    /**
     * Taps the view and returns the record the detail screen it starts shows.
     */
    private static ParamDetail opened(DetailActivity activity, int viewId) {
        // Clearing first means the intent read below comes from this tap.
        shadowOf(activity).clearNextStartedActivities();
        activity.findViewById(viewId).performClick();
        // peek waits without consuming the intent, so that getNextStartedActivity can still return
        // it.
        waitFor("a detail started", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return (ParamDetail) shadowOf(activity).getNextStartedActivity().getSerializableExtra(DetailActivity.DATA_KEY);
    }

    /**
     * Two invoice requests made on their form. The one with an account (its contact becomes the buyer), a request
     * date and a status shows them in its header, and its account and buyer rows open those records; the one with a
     * buyer and no account hides the account row.
     */
    @Test
    public void invoiceRequestsMadeOnTheirFormShowTheirAccountBuyerDateAndStatusInTheirHeader() throws Exception {
        int account = seed("Account", object("AccountName", "Hai Phong Steel")).get("ID").getAsInt();
        int buyer = seed("Contact", object("ContactName", "Vo Thi Mai", "AccountNameID", String.valueOf(account))).get("ID").getAsInt();
        seed("Product", object("ProductCode", "TC-1", "ProductName", "Teak chair", "UnitPrice", "90"));
        MainScreen main = MainScreen.open();
        CommonListFragment list = main.openModule("InvoiceRequest");

        AddForm form = newRecord(main, list);
        form.type("InvoiceRequestName", "Steel invoice");
        pickRecord(form, "AccountID", "Hai Phong Steel");
        // Picking the account fills the buyer with that account's contact on its own, so the test
        // waits for that before it goes on.
        waitFor("the account's contact as buyer", () -> "Vo Thi Mai".equals(form.column("BuyerID").getValueShow()));
        Views.click(form.row("RequestDate"), R.id.rl_type2);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The day picked here is what the header must show later, in day/month/year form.
        date.updateDate(2024, Calendar.MARCH, 15);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Views.click(form.row("StatusID"), R.id.rl_type2);
        // The status list is a bottom sheet held in the form's child fragment manager, not the
        // activity's.
        BottomSheetSector statuses = Views.shown(form.base.getChildFragmentManager(), BottomSheetSector.class);
        AppScreens.tap(Views.rowWithText(statuses.getView().findViewById(R.id.rcv_sector), "Sent"));
        DetailActivity detail = saveAndOpen(form, main, list, "Steel invoice");
        TextView accountName = detail.findViewById(R.id.tv_related_name);
        waitFor("header", () -> accountName.getText().length() > 0);
        assertEquals("Hai Phong Steel", accountName.getText().toString());
        assertEquals("Vo Thi Mai", ((TextView) detail.findViewById(R.id.tv_contact_name)).getText().toString());
        // The third header line is the create_by_user_attachment string filled with the request
        // date and the status name.
        assertEquals(detail.getString(R.string.create_by_user_attachment, "15/03/2024", "Sent"), ((TextView) detail.findViewById(R.id.tv_textThree)).getText().toString());
        ParamDetail opened = opened(detail, R.id.rl_related);
        assertEquals("Account", opened.getTypeModule());
        assertEquals(account, opened.getIdRecord());
        opened = opened(detail, R.id.rl_layout_contact);
        assertEquals("Contact", opened.getTypeModule());
        assertEquals(buyer, opened.getIdRecord());

        // The second request has a buyer and no account, to show the header without the account
        // row.
        AddForm walkIn = newRecord(main, list);
        walkIn.type("InvoiceRequestName", "Counter invoice");
        pickRecord(walkIn, "BuyerID", "Vo Thi Mai");
        DetailActivity second = saveAndOpen(walkIn, main, list, "Counter invoice");
        TextView buyerName = second.findViewById(R.id.tv_contact_name);
        waitFor("header", () -> buyerName.getText().length() > 0);
        assertEquals("Vo Thi Mai", buyerName.getText().toString());
        // With no account on the request, the account row is hidden rather than left blank.
        assertEquals(View.GONE, second.findViewById(R.id.rl_related).getVisibility());
    }

    /** A quote made on its form with an account shows it in its header, and a tap on it opens the account. */
    @Test
    public void quoteMadeWithAnAccountShowsItInItsHeaderAndOpensIt() throws Exception {
        int account = seed("Account", object("AccountName", "Da Nang Timber")).get("ID").getAsInt();
        seed("Product", object("ProductCode", "TC-1", "ProductName", "Teak chair", "UnitPrice", "90"));
        MainScreen main = MainScreen.open();
        CommonListFragment list = main.openModule("Quote");
        AddForm form = newRecord(main, list);
        // The quote's code doubles as the text that saveAndOpen looks for in the list.
        form.type("QuoteCode", "Timber quote");
        pickRecord(form, "AccountID", "Da Nang Timber");
        DetailActivity detail = saveAndOpen(form, main, list, "Timber quote");
        // The quote header shows the account in tv_name_company, not in tv_related_name as the
        // invoice request does.
        TextView accountName = detail.findViewById(R.id.tv_name_company);
        waitFor("header", () -> accountName.getText().length() > 0);
        assertEquals("Da Nang Timber", accountName.getText().toString());
        ParamDetail opened = opened(detail, R.id.lnAccount);
        assertEquals("Account", opened.getTypeModule());
        assertEquals(account, opened.getIdRecord());
    }
}
