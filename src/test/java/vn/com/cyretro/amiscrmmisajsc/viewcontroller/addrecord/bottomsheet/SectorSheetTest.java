/*
 * Exercises BottomSheetSector, the pick-list sheet that a form's select field opens, in two forms.
 * In an existing sale order, the revenue status is picked and the order is saved back to the local
 * server. In a new account, the industry list is long enough to show the sheet's search row. setUp
 * gives each test a fresh session and main screen. pick is the shared step that taps a field and
 * waits until the sheet lists the expected number of rows.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.ModuleProductInOpportunityFragment;

/**
 * A form's select field lists its pick list in the sector sheet; a sheet of more than ten rows
 * shows its search row.
 */
@RunWith(RobolectricTestRunner.class)
public class SectorSheetTest {
    private AppSession session;
    private MainScreen main;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        main = MainScreen.open();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * Taps the form's select field: its sheet, once the rows are in.
     */
    private static BottomSheetSector pick(AddForm form, String fieldName, int rows) {
        // rl_type2 is the tappable part of the field's row. The sheet is then looked up among the
        // form's child fragments, not the activity's.
        Views.click(form.row(fieldName), R.id.rl_type2);
        BottomSheetSector sheet = Views.shown(form.base.getChildFragmentManager(), BottomSheetSector.class);
        RecyclerView list = sheet.getView().findViewById(R.id.rcv_sector);
        // The wait is for an exact count, so the checks that follow see the sheet with all its
        // rows in, not part of them.
        AppSession.await(() -> list.getAdapter().getItemCount() == rows);
        return sheet;
    }

    /** a few rows: no search row; the picked status is stored with the order */
    @Test
    public void theOrdersStatusListsItsThreeValuesAndThePickedOneIsStored() throws Exception {
        // The product is stored before the order, whose line names the same code CH-1 and price
        // 120.
        session.save("Product", "{\"ProductCode\":\"CH-1\",\"ProductName\":\"Oak chair\",\"UnitPrice\":120}");
        // save returns the server's Data object; its ID is used to find this order's row in the
        // list.
        int id = session.save("SaleOrder", "{\"SaleOrderNo\":\"SO-1\",\"CustomTables\":[{\"TableName\":\"sale_order_product\",\"IsSystem\":true,"
                + "\"Data\":[{\"ProductID\":1,\"ProductCode\":\"CH-1\",\"Amount\":1,\"Price\":\"120\",\"ToCurrency\":120}]}]}").get("ID").getAsInt();
        CommonListFragment orders = main.openTab("SaleOrder");
        AppSession.await(() -> orders.rvCommon.getAdapter() != null && orders.rvCommon.getAdapter().getItemCount() > 0);
        // The row is matched by record ID, and its tvLeft2 opens the order's form as an activity,
        // which the shadow hands to AddForm.
        Views.click(Views.row(orders.rvCommon, item -> item.getiD() == id), R.id.tvLeft2);
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        // the order's line is loaded too, as an order is saved with its lines
        AppSession.await(() -> "SO-1".equals(form.column("SaleOrderNo").getValueShow())
                && ((ModuleProductInOpportunityFragment) Views.field(form.base, "productFragment")).getListProduct().size() == 1);
        form.showAllFields();
        BottomSheetSector sheet = pick(form, "RevenueStatusID", 3);
        // Three rows are below the eleven that bring up the search row.
        assertFalse(sheet.searchView.isShown());
        AppScreens.tap(Views.rowWithText(sheet.getView().findViewById(R.id.rcv_sector), "Revenue recorded"));
        assertEquals("Revenue recorded", form.column("RevenueStatusID").getValueShow());

        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        // The picked "Revenue recorded" is stored as status 2, and get(0) is this order, the only
        // one saved in this session.
        assertEquals(2, session.list("SaleOrder").get(0).getAsJsonObject().get("RevenueStatusID").getAsInt());
    }

    /** the account's industry, twelve rows: the search row shows and the typed text narrows them */
    @Test
    public void aLongListShowsTheSearchRowAndTheTypedTextNarrowsIt() throws Exception {
        CommonListFragment accounts = main.openTab("Account");
        accounts.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        // Twelve industry values, more than ten, so the search row must be shown.
        BottomSheetSector sheet = pick(form, "IndustryID", 12);
        RecyclerView list = sheet.getView().findViewById(R.id.rcv_sector);
        assertTrue(sheet.searchView.isShown());
        // "ret" is expected to leave one row, found next by its text Retail.
        sheet.searchView.setSearchContent("ret");
        AppSession.await(() -> list.getAdapter().getItemCount() == 1);
        Views.rowWithText(list, "Retail");
    }
}
