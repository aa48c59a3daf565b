/*
 * Runs the add and edit forms end to end against the local server, for leads and opportunities,
 * reached from list rows, detail screens and the clone action. Each test starts an AppSession,
 * opens the main screen, reaches a form through the screen's own taps, and fills it through
 * AddForm. After saving it reads the stored records back with session.list and checks the form's
 * boxes. The helpers openAddForm and newOpportunity need main to be set first;
 * editOpportunityFromItsRow sets it itself. Amounts are shown with a dot as the thousands
 * separator and a " VND" suffix, as the expected strings show.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.app.AppRun;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragmentTest;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * Adding and editing a record with the module's form, from its list.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRecordFragmentTest {
    private AppSession session;
    /**
     * Each test, or editOpportunityFromItsRow, sets this field; openAddForm and newOpportunity
     * read its activity.
     */
    private MainScreen main;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    private AddForm openAddForm(CommonListFragment list) {
        // For leads, the add tap opens a dialog, and its layout_add_lead item is the one that
        // starts the form.
        list.getView().findViewById(R.id.rlAdd).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_add_lead).performClick();
        return AddForm.open(shadowOf(main.activity).getNextStartedActivity());
    }

    /**
     * Opens the add form from the opportunity list and names the new opportunity "Deal" once the
     * form has its stages.
     */
    private AddForm newOpportunity(CommonListFragment list) {
        // On the opportunity list, the add tap starts the form directly with no choice dialog.
        list.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        AppSession.await(() -> "Prospecting".equals(form.column("StageID").getValueShow()));
        form.type("OpportunityName", "Deal");
        return form;
    }

    /**
     * Opens the opportunity list and, from the record's row, its edit form.
     */
    private AddForm editOpportunityFromItsRow(int id) {
        main = MainScreen.open();
        CommonListFragment list = main.openTab("Opportunity");
        // The list must show at least one name before its rows can be searched by record ID.
        AppSession.await(() -> !CommonListFragmentTest.names(list, "OpportunityName").isEmpty());
        // Tapping tvLeft2 on the row with that ID starts its edit form.
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.tvLeft2);
        return AddForm.open(shadowOf(main.activity).getNextStartedActivity());
    }

    @Test
    public void addedRecordIsStoredAndTheListShowsIt() throws Exception {
        main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        AddForm form = openAddForm(list);
        form.showAllFields();
        form.type("FirstName", "Gamma");
        form.type("LastName", "Ray");
        form.type("Mobile", "0901234567");
        form.save();

        // The list is expected to show "Gamma Ray", the first and last names joined, once it
        // reloads after the save.
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").contains("Gamma Ray"));
        // get(0) works because only this lead is on the server.
        JsonObject saved = session.list("Lead").get(0).getAsJsonObject();
        assertEquals("Gamma Ray", saved.get("LeadName").getAsString());
        assertEquals("Ray", saved.get("LastName").getAsString());
        assertEquals("0901234567", saved.get("Mobile").getAsString());
        // A successful save finishes the form's activity.
        assertTrue(form.activity.isFinishing());
    }

    @Test
    public void emptyRequiredFieldBlocksTheSave() throws Exception {
        main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        AddForm form = openAddForm(list);
        form.showAllFields();
        form.type("Mobile", "0901234567");
        form.save();
        AppSession.settle(500);

        // LeadName is flagged as an error when no name was typed, the form stays open, and nothing
        // reaches the server.
        assertTrue(form.column("LeadName").isError());
        assertFalse(form.activity.isFinishing());
        assertEquals(0, session.list("Lead").size());
    }

    @Test
    public void editFromTheListLoadsTheRecordAndSavesTheChange() throws Exception {
        // The lead is stored on the server directly, before the list opens, so the list loads it
        // on its first request.
        int id = session.save("Lead", "{\"FirstName\":\"Alpha\",\"LeadName\":\"Alpha\",\"Mobile\":\"0901\"}").get("ID").getAsInt();
        main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 1);
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.tvLeft2);
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        // The form loads the stored record after it opens, so editing waits until LeadName shows
        // "Alpha".
        AppSession.await(() -> "Alpha".equals(form.column("LeadName").getValueShow()));

        form.showAllFields();
        form.type("LastName", "Prime");
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        // One lead remains, with the same ID, so the edit replaced the record instead of adding
        // one.
        assertEquals(1, session.list("Lead").size());
        JsonObject saved = session.list("Lead").get(0).getAsJsonObject();
        assertEquals(id, saved.get("ID").getAsInt());
        // LeadName is rebuilt from the kept first name and the new last name: "Alpha" and "Prime"
        // give "Alpha Prime".
        assertEquals("Alpha Prime", saved.get("LeadName").getAsString());
        assertEquals("0901", saved.get("Mobile").getAsString());
    }

    @Test
    public void pickedAccountFillsItsMainContactOnAFormWithFieldDependencies() throws Exception {
        int acme = session.save("Account", "{\"AccountName\":\"Acme\"}").get("ID").getAsInt();
        // Binh is linked to Acme through AccountNameID, which is what the form is expected to
        // follow.
        int binh = session.save("Contact", "{\"ContactName\":\"Binh\",\"AccountNameID\":" + acme + "}").get("ID").getAsInt();
        int deal = session.save("Opportunity", "{\"OpportunityName\":\"Deal\"}").get("ID").getAsInt();
        AddForm form = editOpportunityFromItsRow(deal);
        // The field-dependency data is loaded after the record, so the test waits for
        // ReasonWinLostID's entry.
        AppSession.await(() -> form.form.getIdFeildDependancy("ReasonWinLostID") != null);

        form.showAllFields();
        // Tapping the row's rl_type2 opens the picker for the account.
        Views.click(form.row("AccountID"), R.id.rl_type2);
        SelectDataFragment select = Views.shown(form.activity.getSupportFragmentManager(), SelectDataFragment.class);
        RecyclerView accounts = select.getView().findViewById(R.id.rv_company_list);
        AppSession.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() >= 1);
        View row = Views.rowWithText(accounts, "Acme");
        // The row's tap target is lnItemRoot when the row has one and ln_item otherwise.
        Views.click(row, row.findViewById(R.id.lnItemRoot) != null ? R.id.lnItemRoot : R.id.ln_item);
        // Picking Acme is expected to fill ContactID with Binh, both the shown name and the stored
        // ID.
        AppSession.await(() -> "Binh".equals(form.column("ContactID").getValueShow()));
        assertEquals(String.valueOf(binh), form.column("ContactID").getIdShow());
    }

    @Test
    public void wonStageOnTheOpportunityFormAsksForTheReasonAndStoresIt() throws Exception {
        main = MainScreen.open();
        CommonListFragment list = main.openTab("Opportunity");
        AddForm form = newOpportunity(list);
        Views.click(form.row("StageID"), R.id.rl_type2);
        RecyclerView stages = Views.shown(form.activity.getSupportFragmentManager(), ProbabilityBottomSheet.class).getView().findViewById(R.id.rcv_data);
        // The stage sheet is expected to list four stages before Won is picked.
        AppSession.await(() -> stages.getAdapter().getItemCount() == 4);
        Views.click(Views.rowWithText(stages, "Won"), 0);
        // ReasonWinLostID is hidden until Won is chosen.
        AppSession.await(() -> form.column("ReasonWinLostID").isShow());

        // the reason is required once shown
        form.save();
        AppSession.settle(500);
        // A shown but empty reason is flagged as an error, and no opportunity is stored.
        assertTrue(form.column("ReasonWinLostID").isError());
        assertEquals(0, session.list("Opportunity").size());

        Views.click(form.row("ReasonWinLostID"), R.id.rl_type2);
        // The reason sheet sits in the base fragment's child manager, while the stage sheet sits
        // in the activity's manager.
        BottomSheetSector reasons = Views.shown(form.base.getChildFragmentManager(), BottomSheetSector.class);
        RecyclerView rows = reasons.getView().findViewById(R.id.rcv_sector);
        // Two reasons are expected, one of them "Best price".
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2);
        AppScreens.tap(Views.rowWithText(rows, "Best price"));
        // The done button confirms the tapped reason.
        reasons.getView().findViewById(R.id.bst_sector_done).performClick();
        AppSession.await(() -> "Best price".equals(form.column("ReasonWinLostID").getValueShow()));
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        // Won is stored as StageID 3, the same value the next test seeds for a won deal.
        assertEquals(3, saved.get("StageID").getAsInt());
        assertEquals("Best price", saved.get("ReasonWinLostIDText").getAsString());
    }

    @Test
    public void wonOpportunityEditedFromItsListRowKeepsItsStageReasonAndClosingDate() throws Exception {
        // The deal is seeded already won, with its reason, probability, closing date and
        // FormLayoutID 4.
        int deal = session.save("Opportunity", "{\"OpportunityName\":\"Deal\",\"StageID\":3,\"StageIDText\":\"Won\",\"Probability\":100,"
                + "\"ReasonWinLostID\":\"1\",\"ReasonWinLostIDText\":\"Best price\",\"ClosingDate\":\"2026-01-15T00:00:00\",\"FormLayoutID\":4}").get("ID").getAsInt();
        AddForm form = editOpportunityFromItsRow(deal);
        form.showAllFields();
        // the form's stage list is not cached yet in a new session: it arrives after the record
        AppSession.await(() -> "Deal".equals(form.column("OpportunityName").getValueShow())
                && ((java.util.List<?>) Views.field(form.form, "stageList")).size() == 4);
        // The stage row must show "Won" and the reason row must show "Best price" before anything
        // is typed.
        assertNotNull(Views.findText(form.row("StageID"), "Won"));
        assertTrue(form.column("ReasonWinLostID").isShow());
        assertNotNull(Views.findText(form.row("ReasonWinLostID"), "Best price"));

        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(3, saved.get("StageID").getAsInt());
        assertEquals("Best price", saved.get("ReasonWinLostIDText").getAsString());
        // An unchanged save keeps the seeded closing date exactly.
        assertEquals("2026-01-15T00:00:00", saved.get("ClosingDate").getAsString());
    }

    @Test
    public void anAmountAndAProbabilityTypedOnTheOpportunityFormKeepTheirDigits() throws Exception {
        main = MainScreen.open();
        CommonListFragment list = main.openTab("Opportunity");
        AddForm form = newOpportunity(list);
        form.type("Amount", "4000");
        form.type("Probability", "75");
        // The typed "4000" is shown as "4.000 VND" once the field loses focus.
        assertEquals("4.000 VND", shown(form, "Amount"));
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        // The stored number is still 4000, and the probability is 75, so the display format does
        // not change the saved values.
        assertEquals(4000, saved.get("Amount").getAsDouble(), 0);
        assertEquals(75, saved.get("Probability").getAsDouble(), 0);

        DetailActivity detail = main.openDetail(list, saved.get("ID").getAsInt());
        // The detail screen shows the same formatted amount as the form.
        AppSession.await(() -> Views.findText(detail.getWindow().getDecorView(), "4.000 VND") != null);
    }

    /**
     * The opportunities' record IDs by their stored amounts.
     */
    private Map<Integer, Integer> storedAmounts() throws Exception {
        // Amounts are used as keys, so two records with the same amount keep only the last ID.
        Map<Integer, Integer> ids = new HashMap<>();
        for (JsonElement record : session.list("Opportunity")) {
            // The Amount is read as an int, which holds for the whole-number amounts these tests
            // store.
            ids.put(record.getAsJsonObject().get("Amount").getAsInt(), record.getAsJsonObject().get("ID").getAsInt());
        }
        return ids;
    }

    /**
     * The text the field's box on the form shows.
     */
    private static String shown(AddForm form, String fieldName) {
        // This is the box's displayed text, with its format, not the column's stored value.
        return ((EditText) form.row(fieldName).findViewById(R.id.edt_input)).getText().toString();
    }

    /**
     * Taps into the field's box and out again without typing.
     */
    private static void tapInAndOut(AddForm form, String fieldName) {
        // No text is set: only focus gained and lost, to check that leaving the box keeps its
        // value.
        EditText input = form.row(fieldName).findViewById(R.id.edt_input);
        input.requestFocus();
        input.clearFocus();
    }

    /**
     * Shows every field of the form, waits for its Amount to show the text and saves it without
     * retyping.
     */
    private static void saveUnchanged(AddForm form, String amount) {
        form.showAllFields();
        // The edit form loads the amount after it opens, so the save waits until the box shows it.
        AppSession.await(() -> amount.equals(shown(form, "Amount")));
        form.save();
    }

    /**
     * Opportunities made on the form with a typed amount and no lines show the amount on the
     * edit form opened from the detail or from the list row and on the clone form (their Products
     * tab has no lines to total), and a save without retyping stores it unchanged.
     */
    @Test
    public void anOpportunityWithoutLinesKeepsItsAmountOnItsEditFormsAndItsClone() throws Exception {
        main = MainScreen.open();
        CommonListFragment list = main.openTab("Opportunity");
        // Two opportunities are made, with amounts 4000 and 125000, so each can be told apart by
        // its amount.
        for (String amount : new String[]{"4000", "125000"}) {
            AddForm add = newOpportunity(list);
            add.type("Amount", amount);
            add.save();
            AppSession.await(() -> add.activity.isFinishing());
            // the new opportunity's detail, which the form opens as it closes
            AppRun.awaitStarted(DetailActivity.class);
        }
        // The map taken here is compared with later reads to prove that edits neither changed
        // amounts nor added records.
        Map<Integer, Integer> ids = storedAmounts();
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 2);
        // The detail of the 4000 opportunity is opened and kept open for the clone later on.
        DetailActivity detail = main.openDetail(list, ids.get(4000));
        AppSession.await(() -> DetailTestSupport.detailFragment(detail) != null && DetailTestSupport.detailFragment(detail).valueItem != null);
        // rl_update on the detail starts the edit form.
        detail.findViewById(R.id.rl_update).performClick();
        AddForm edit = AddForm.open(shadowOf(detail).getNextStartedActivity());
        saveUnchanged(edit, "4.000 VND");
        AppSession.await(() -> edit.activity.isFinishing());

        // The 125000 opportunity is edited from its list row instead of from a detail screen.
        AddForm rowEdit = editOpportunityFromItsRow(ids.get(125000));
        saveUnchanged(rowEdit, "125.000 VND");
        AppSession.await(() -> rowEdit.activity.isFinishing());
        // Equal maps mean each amount still belongs to the same ID and no record was added.
        assertEquals(ids, storedAmounts());

        // The clone is started from the detail that is still open for the 4000 record.
        DetailTestSupport.tapAction(detail, MenuDetailObject.clone);
        AddForm clone = AddForm.open(shadowOf(detail).getNextStartedActivity());
        saveUnchanged(clone, "4.000 VND");
        AppRun.awaitStarted(DetailActivity.class);
        // The clone adds a third record.
        assertEquals(3, session.list("Opportunity").size());
        // The amounts stay 4000 and 125000, so the clone stored 4000; its ID replaces the
        // original's in the map.
        assertEquals(ids.keySet(), storedAmounts().keySet());
    }

    /**
     * The Amount box of an opportunity's form shows its lines' total as lines are added
     * (new form) and removed (edit form), keeps it after a tap in and out, and the form stores it;
     * the expected revenue is Amount x Probability / 100. The screen is tall enough to show the
     * whole form, so that its rows are not drawn anew as they scroll into view, which would hide a
     * stale box.
     */
    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    public void theOpportunityFormsAmountShowsItsLinesTotal() throws Exception {
        // The two products cost 120 and 450, and they are added to the form by name.
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120}");
        session.save("Product", "{\"ProductCode\":\"TB-1\",\"ProductName\":\"Oak table\",\"UnitPrice\":450}");
        main = MainScreen.open();
        AddForm add = newOpportunity(main.openTab("Opportunity"));
        DetailTestSupport.addProducts(add.activity, add.products().getView(), 2, "Oak chair", "Oak table");
        // The Amount column holds the lines' total, 120 + 450 = 570, without a format.
        AppSession.await(() -> "570".equals(add.column("Amount").getValueShow()));
        // The fields sit on page 0 of the view pager, the products tab on page 1.
        add.base.viewPager.setCurrentItem(0);
        add.type("Probability", "50");
        tapInAndOut(add, "Amount");
        assertEquals("570 VND", shown(add, "Amount"));
        // Expected revenue is 570 × 50 / 100 = 285.
        assertEquals("285 VND", shown(add, "ExpectedRevenue"));
        add.save();
        AppSession.await(() -> add.activity.isFinishing());
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(570, saved.get("Amount").getAsDouble(), 0);

        // The stored opportunity is reopened from its list row, so the Amount comes from the
        // server.
        AddForm edit = editOpportunityFromItsRow(saved.get("ID").getAsInt());
        edit.showAllFields();
        AppSession.await(() -> "570 VND".equals(shown(edit, "Amount")));
        RecyclerView tab = edit.products().getView().findViewById(R.id.rv_related);
        AppSession.await(() -> edit.products().getListProduct().size() == 2);
        // The iv_status icon on the CH-1 line, confirmed by agree, removes that line.
        Views.click(Views.rowWithText(Views.rowAt(tab, 0).findViewById(R.id.rcv_body), "CH-1"), R.id.iv_status);
        DetailTestSupport.agree();
        // With the chair removed, the total drops to 570 − 120 = 450.
        AppSession.await(() -> "450".equals(edit.column("Amount").getValueShow()));
        edit.base.viewPager.setCurrentItem(0);
        tapInAndOut(edit, "Amount");
        assertEquals("450 VND", shown(edit, "Amount"));
        edit.save();
        AppSession.await(() -> edit.activity.isFinishing());
        // The edit stores the new total of 450.
        assertEquals(450, session.list("Opportunity").get(0).getAsJsonObject().get("Amount").getAsDouble(), 0);
    }

    /**
     * An opportunity kept in a second layout, not the default, is edited from its list row and
     * from its detail with that layout: its products tab shows that layout's totals. The second
     * layout is the server's one with another total label, added to the layouts the list cached.
     */
    @Test
    public void anOpportunityInASecondLayoutIsEditedWithThatLayoutsProductTotals() throws Exception {
        // The deal is seeded under FormLayoutID 99, with one chair line in the module's product
        // table.
        int deal = session.save("Opportunity", "{\"OpportunityName\":\"Deal\",\"FormLayoutID\":99,\"CustomTables\":[{\"TableName\":\""
                + AppSession.productTable("Opportunity") + "\",\"IsSystem\":true,\"Data\":[{\"ProductID\":1,\"ProductCode\":\"CH-1\",\"Amount\":1,\"Price\":120,\"ToCurrency\":120,\"Total\":120}]}]}").get("ID").getAsInt();
        main = MainScreen.open();
        CommonListFragment list = main.openTab("Opportunity");
        // The list has cached the module's form layouts once this holds, so the cached reply can
        // be changed.
        AppSession.await(() -> EModule.Opportunity.getFormLayoutCache() != null && !CommonListFragmentTest.names(list, "OpportunityName").isEmpty());
        // The cache key is the layout cache's name followed by the module's name.
        String key = EKeyCache.cacheFormLayoutModule + EModule.Opportunity.getNameModule();
        JsonObject reply = JsonParser.parseString(PreSettingManager.getInstance().getString(key, "")).getAsJsonObject();
        JsonArray layouts = reply.getAsJsonObject("Data").getAsJsonArray("FormLayouts");
        // The extra layout is a deep copy of the first cached layout, so changing it leaves the
        // original alone.
        JsonObject retail = layouts.get(0).getAsJsonObject().deepCopy();
        retail.addProperty("ID", 99);
        retail.addProperty("IsDefault", false);
        retail.addProperty("LayoutName", "Retail");
        // Only the TotalSummary field of the second Config group gets the new label.
        for (JsonElement field : retail.getAsJsonArray("Config").get(1).getAsJsonObject().getAsJsonArray("GroupBoxFields")) {
            if (field.getAsJsonObject().get("FieldName").getAsString().equals("TotalSummary")) {
                field.getAsJsonObject().addProperty("DisplayText", "Retail total");
            }
        }
        layouts.add(retail);
        // The changed reply is saved back, so forms opened afterwards find layout 99 in the cache.
        EModule.Opportunity.saveFormLayoutCache(reply.toString());

        Views.click(Views.row(list.rvCommon, item -> item.getiD() == deal), R.id.tvLeft2);
        AddForm rowEdit = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        AppSession.await(() -> "Deal".equals(rowEdit.column("OpportunityName").getValueShow()));
        RecyclerView rowTab = rowEdit.products().getView().findViewById(R.id.rv_related);
        AppSession.await(() -> rowEdit.products().getListProduct().size() == 1);
        // The tab's second row is expected to show layout 99's total label, "Retail total".
        assertNotNull(Views.findText(Views.rowAt(rowTab, 1), "Retail total"));

        // The same record opened from its detail must show the same label on its edit form.
        DetailActivity detail = main.openDetail(list, deal);
        AppSession.await(() -> DetailTestSupport.detailFragment(detail) != null && DetailTestSupport.detailFragment(detail).valueItem != null);
        detail.findViewById(R.id.rl_update).performClick();
        AddForm edit = AddForm.open(shadowOf(detail).getNextStartedActivity());
        RecyclerView tab = edit.products().getView().findViewById(R.id.rv_related);
        AppSession.await(() -> edit.products().getListProduct().size() == 1);
        assertNotNull(Views.findText(Views.rowAt(tab, 1), "Retail total"));
    }
}
