/*
 * Drives a sale order's add form through the bulk product screen. Three product lines are put
 * straight into the product tab's list, and two of them are ticked and deleted through the confirm
 * dialog. The test then checks both the tab's list and the state of the bulk screen. Each test
 * gets a signed-in session against the local server, and tearDown stops it.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updateinfoproduct.UpdateInfoProductFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * The product lines of an order, selected on the bulk screen and deleted together.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateInfoProductFragmentTest {
    /**
     * Started fresh for each test. It stays null only if start threw, which tearDown checks so
     * that a failed start reports its own error and not a NullPointerException.
     */
    private AppSession session;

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

    /**
     * Builds a product line with amount 1. Only the name matters later, as rows on the bulk screen
     * are found by their text.
     */
    private static ProductItem line(int id, String name) {
        ProductItem item = new ProductItem();
        item.setProductId(id);
        item.setProductName(name);
        item.setAmount(1);
        return item;
    }

    @Test
    public void selectedLinesAreDeletedFromTheOrder() throws Exception {
        MainScreen main = MainScreen.open();
        CommonListFragment orders = main.openTab("SaleOrder");
        orders.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        // the lines the product tab holds
        form.base.productFragment.getListProduct().addAll(Arrays.asList(line(7, "Chair"), line(8, "Table"), line(9, "Lamp")));

        form.base.getView().findViewById(R.id.tvSelect).performClick();
        UpdateInfoProductFragment bulk = Views.shown(form.activity.getSupportFragmentManager(), UpdateInfoProductFragment.class);
        RecyclerView lines = bulk.getView().findViewById(R.id.rvData);
        // The wait checks for a null adapter before counting, and it counts the exact three lines
        // added above.
        AppSession.await(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 3);
        // rlSelect is the tick area of a row; Chair and Lamp are ticked and Table is left.
        Views.click(Views.rowWithText(lines, "Chair"), R.id.rlSelect);
        Views.click(Views.rowWithText(lines, "Lamp"), R.id.rlSelect);
        bulk.getView().findViewById(R.id.tvDelete).performClick();
        // the agreeing button
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();

        // Two of the three lines are deleted, so the tab's list must come down to one, and that
        // one must be Table.
        AppSession.await(() -> form.base.productFragment.getListProduct().size() == 1);
        List<ProductItem> left = form.base.productFragment.getListProduct();
        assertEquals("Table", left.get(0).getProductName());
        // nothing is selected after the delete, so delete and update are off
        AppSession.await(() -> lines.getAdapter().getItemCount() == 1);
        assertFalse(bulk.getView().findViewById(R.id.tvDelete).isEnabled());
        assertFalse(bulk.getView().findViewById(R.id.tvUpdateInfo).isEnabled());
    }
}
