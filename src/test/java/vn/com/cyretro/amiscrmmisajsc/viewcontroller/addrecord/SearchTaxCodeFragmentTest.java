/*
 * Drives the account add form end to end under Robolectric: the typed tax code is searched, the
 * single match is opened in a detail view, and confirming it copies company fields into the form
 * before saving. A fresh AppSession is started before each test and stopped after it, and the
 * stored Account list is read back from that session to check what was persisted.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AppSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * Looking a company up by its tax code from the account form and filling the form with it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTaxCodeFragmentTest {
    /**
     * Stays null if AppSession.start throws, which is why tearDown checks it before stopping.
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

    @Test
    public void companyFoundByTaxCodeFillsTheAccountForm() throws Exception {
        MainScreen main = MainScreen.open();
        CommonListFragment accounts = main.openTab("Account");
        accounts.getView().findViewById(R.id.rlAdd).performClick();
        // Tapping add starts a new activity, so the form is built from the intent Robolectric
        // recorded as the next started activity.
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        form.type("TaxCode", "0100000001");

        Views.click(form.row("TaxCode"), R.id.iv_search_taxCode);
        SearchTaxCodeFragment search = Views.shown(form.activity.getSupportFragmentManager(), SearchTaxCodeFragment.class);
        RecyclerView found = search.getView().findViewById(R.id.rcv_data);
        // Exactly one result is expected for this tax code, and the row count is awaited because
        // the list is not filled at once.
        AppSession.await(() -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        Views.click(Views.rowAt(found, 0), 0);
        InfoCompanyDetailFragment detail = Views.shown(form.activity.getSupportFragmentManager(), InfoCompanyDetailFragment.class);
        RecyclerView info = detail.getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> info.getAdapter() != null && info.getAdapter().getItemCount() > 0);
        detail.getView().findViewById(R.id.rl_footer).performClick();

        // The form is filled after the footer tap, so the name is awaited before the address is
        // read directly.
        AppSession.await(() -> "Local Trading Company".equals(form.column("AccountName").getValueShow()));
        assertEquals("1 Local Street", form.column("BillingAddress").getValueShow());
        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        JsonObject saved = session.list("Account").get(0).getAsJsonObject();
        assertEquals("Local Trading Company", saved.get("AccountName").getAsString());
        assertEquals("0100000001", saved.get("TaxCode").getAsString());
    }
}
