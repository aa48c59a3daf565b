/*
 * Checks what the buttons of a list row's swipe menu do, by tapping them in the bound row without
 * any swipe gesture. setUp stores leads Alpha and Beta, opens the Lead module and waits for both
 * rows. Each test then acts on Alpha's row through swipeAction, or on an offer's row, and checks
 * the list, the started intent or the server's stored record.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.dialog.BaseDialogView;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;

/**
 * The actions behind a list row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RowActionsTest {
    private AppSession session;
    private MainScreen main;
    private CommonListFragment list;
    /**
     * ID of the Alpha lead, the row every swipeAction targets.
     */
    private int alpha;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        alpha = session.save("Lead", "{\"LeadName\":\"Alpha\"}").get("ID").getAsInt();
        session.save("Lead", "{\"LeadName\":\"Beta\"}");
        main = MainScreen.open();
        list = main.openModule("Lead");
        // Both leads must be listed before a row can be found by its record.
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 2);
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    /**
     * id is the view id of a menu button inside Alpha's row; the row is looked up in the adapter
     * and bound before the tap.
     */
    private void swipeAction(int id) {
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == alpha), id);
    }

    @Test
    public void deleteAsksFirstThenRemovesTheRecordOnTheServerAndFromTheList() throws Exception {
        swipeAction(R.id.tvLeft1);
        // The delete button only asks first; nothing is removed until the dialog's button below is
        // tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BaseDialogView);
        // the agreeing button
        dialog.findViewById(R.id.btn_cancel).performClick();
        // The row leaves the list once the server has deleted the record, and Beta is all that
        // remains there and on the server.
        AppSession.await(() -> CommonListFragmentTest.names(list, "LeadName").size() == 1);
        assertEquals(Arrays.asList("Beta"), CommonListFragmentTest.names(list, "LeadName"));
        assertEquals(1, session.list("Lead").size());
    }

    @Test
    public void editAndAddCallOpenTheAddFormForTheRow() {
        swipeAction(R.id.tvLeft2);
        // The edit button starts AddActivity for the same Lead module with status 2 and Alpha's
        // id.
        Intent edit = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), edit.getComponent().getClassName());
        ParamFormAdd param = (ParamFormAdd) edit.getSerializableExtra("paramadd");
        assertEquals("Lead", param.getmTypeModule());
        assertEquals(2, param.getmStatus());
        assertEquals(alpha, param.getIdRecord());

        swipeAction(R.id.tvRight1);
        // The call button starts the form for a new Call with status 1, its activity object
        // pointing back at Alpha as a Lead.
        Intent call = shadowOf(main.activity).getNextStartedActivity();
        param = (ParamFormAdd) call.getSerializableExtra("paramadd");
        assertEquals("Call", param.getmTypeModule());
        assertEquals(1, param.getmStatus());
        assertEquals(alpha, param.getActivityObject().getIdRecord());
        assertEquals("Lead", param.getActivityObject().getModuleContact());
    }

    @Test
    public void offerStatusFromTheSwipeMenuIsStoredOnTheOffer() throws Exception {
        int offer = session.save("Offer", "{\"Subject\":\"Summer promotion\"}").get("ID").getAsInt();
        CommonListFragment offers = main.openModule("Offer");
        AppSession.await(() -> CommonListFragmentTest.names(offers, "Subject").size() == 1);
        // tvRight3 on the offer's row changes its status; the wait ends when the stored StatusID
        // is "3", whose text must then read Finished.
        Views.click(Views.row(offers.rvCommon, item -> item.getiD() == offer), R.id.tvRight3);
        AppSession.await(() -> "3".equals(storedOffer("StatusID")));
        assertEquals("Finished", storedOffer("StatusIDText"));
    }

    /** The field of the one offer the server holds, or null while it has none. */
    private String storedOffer(String field) {
        // Any failure is rethrown as AssertionError so the helper can be called inside await
        // conditions, which cannot throw checked exceptions.
        try {
            com.google.gson.JsonElement value = session.list("Offer").get(0).getAsJsonObject().get(field);
            return value == null ? null : value.getAsString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
