/*
 * Checks the serial-number check that runs when a sale order with product lines is saved. setUp
 * opens the SaleOrder tab, taps add and opens the started form. Each test puts ProductItem lines
 * straight into the product fragment's list, saves, and reads the message of a showing
 * AlertDialog: a message means the save was blocked, and null means it passed.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.product.ProductItem;
import vn.com.cyretro.amiscrmmisajsc.model.productstyle.ProductStyleObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;

/**
 * The save rules of the add screen with a product tab: the same product entered on several lines
 * may not repeat a serial number.
 */
@RunWith(RobolectricTestRunner.class)
public class AddBaseFragmentTest {
    /**
     * The session is started before each test and stopped after it.
     */
    private AppSession session;
    private AddForm form;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        MainScreen main = MainScreen.open();
        CommonListFragment orders = main.openTab("SaleOrder");
        // The add tap starts the add activity, which the next line reads back with
        // getNextStartedActivity.
        orders.getView().findViewById(R.id.rlAdd).performClick();
        form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.type("SaleOrderNo", "SO-1");
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * A line of product 7 with one serial on the first style row, as the product tab holds it.
     */
    private static ProductItem line(String serial, boolean allowDuplicate) {
        // Only the first style row is filled, as a serial row marked as not allowing duplicates.
        ProductStyleObject style = new ProductStyleObject();
        style.setDislayRow1("Serial");
        style.setSerialNumber1(serial);
        style.setDuplicateRow1(false);
        ProductItem item = new ProductItem();
        item.setProductId(7);
        item.setProductCode("P7");
        item.setAmount(1);
        item.setProductStyleObjects(Arrays.asList(style));
        // This line-level flag is what the second test turns on to let the same serial repeat.
        item.setAllowDuplicate(allowDuplicate);
        return item;
    }

    private String savedWithLines(ProductItem... lines) {
        // The lines are added to whatever the list already holds, so callers clear it between
        // saves.
        form.base.productFragment.getListProduct().addAll(Arrays.asList(lines));
        // Clearing the record of dialogs means no dialog from an earlier step is read as this
        // save's answer.
        ShadowDialog.reset();
        form.save();
        AppSession.settle(300);
        // The first dialog that is an AlertDialog, still showing and with a non-empty message, is
        // taken as the warning.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing() && shadowOf((AlertDialog) dialog).getMessage() != null
                    && shadowOf((AlertDialog) dialog).getMessage().length() > 0) {
                return shadowOf((AlertDialog) dialog).getMessage().toString();
            }
        }
        return null;
    }

    @Test
    public void aSerialRepeatedForTheSameProductBlocksTheSave() throws Exception {
        // "s1 " differs from "S1" in case and by a trailing space, yet the test expects it to
        // count as a repeat of S1.
        String warning = savedWithLines(line("S1", false), line("s1 ", false));
        // one warning, naming the product and the serial repeated
        assertTrue(warning, warning != null && warning.contains("P7") && warning.toLowerCase().contains("s1"));
        // The blocked save leaves the view pager on page 1, where the product lines are.
        assertEquals(1, form.base.viewPager.getCurrentItem());
        assertFalse(form.activity.isFinishing());
        // The server holds no SaleOrder, so nothing was sent.
        assertEquals(0, session.list("SaleOrder").size());
    }

    @Test
    public void differentSerialsOrLinesThatAllowDuplicatesPassTheCheck() {
        assertEquals(null, savedWithLines(line("S1", false), line("S2", false)));
        // The list is emptied so that the first pair's lines are not checked along with the second
        // pair.
        form.base.productFragment.getListProduct().clear();
        // Two lines with the same serial are expected to pass when both allow duplicates.
        assertEquals(null, savedWithLines(line("S1", true), line("S1", true)));
    }
}
