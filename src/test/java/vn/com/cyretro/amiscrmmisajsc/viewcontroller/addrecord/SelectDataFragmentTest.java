/*
 * Tests choosing an existing account for the AccountNameID lookup of the contact add form under
 * Robolectric. setUp seeds two accounts into a fresh AppSession, keeps Acme's ID and opens the add
 * form through the Contact module's add dialog. pick opens the lookup list, taps a named row and
 * waits for the list to close. One test checks that the picked ID and name are shown and saved
 * with the contact, the other that picking the same account twice leaves the ID empty.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * Picking a linked record for a lookup field of the add form.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectDataFragmentTest {
    private AppSession session;
    private AddForm form;
    /**
     * ID assigned to the seeded Acme account, compared both as the shown string and as the saved
     * integer.
     */
    private int acme;

    @Before
    public void setUp() throws Exception {
        session = AppSession.start();
        acme = session.save("Account", "{\"AccountName\":\"Acme\"}").get("ID").getAsInt();
        session.save("Account", "{\"AccountName\":\"Globex\"}");
        MainScreen main = MainScreen.open();
        CommonListFragment contacts = main.openModule("Contact");
        contacts.getView().findViewById(R.id.rlAdd).performClick();
        // Adding from the Contact module opens a dialog first, and its layout_add_lead entry is
        // tapped to reach the form.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_add_lead).performClick();
        form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
    }

    @After
    public void tearDown() {
        if (session != null) {
            session.stop();
        }
    }

    private void pick(String name) {
        Views.click(form.row("AccountNameID"), R.id.rl_type2);
        SelectDataFragment select = Views.shown(form.activity.getSupportFragmentManager(), SelectDataFragment.class);
        RecyclerView accounts = select.getView().findViewById(R.id.rv_company_list);
        // At least two rows are awaited so that both seeded accounts are listed before a row is
        // found by its text.
        AppSession.await(() -> accounts.getAdapter() != null && accounts.getAdapter().getItemCount() >= 2);
        View row = Views.rowWithText(accounts, name);
        // The tap target falls back to ln_item when the row has no lnItemRoot view.
        Views.click(row, row.findViewById(R.id.lnItemRoot) != null ? R.id.lnItemRoot : R.id.ln_item);
        AppSession.await(() -> !select.isAdded());
    }

    @Test
    public void pickedAccountIsLinkedToTheSavedContact() throws Exception {
        form.type("LastName", "Lee");
        pick("Acme");
        assertEquals(String.valueOf(acme), form.column("AccountNameID").getIdShow());
        assertEquals("Acme", form.column("AccountNameID").getValueShow());

        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.list("Contact").get(0).getAsJsonObject();
        // The LastName typed into the form is expected back under ContactName in the stored
        // record.
        assertEquals("Lee", saved.get("ContactName").getAsString());
        assertEquals(acme, saved.get("AccountNameID").getAsInt());
    }

    @Test
    public void pickingTheSameAccountAgainClearsTheField() {
        pick("Acme");
        pick("Acme");
        // A cleared field may report either a null or an empty ID, so both count as cleared.
        assertTrue(form.column("AccountNameID").getIdShow() == null || form.column("AccountNameID").getIdShow().isEmpty());
    }
}
