/*
 * Robolectric tests for picking a record's owner: each test stores an account through the session,
 * opens its edit form from the account list, opens the owner picker from the OwnerID row, taps a
 * user, and checks the form column and then the saved account. A fresh AppSession is started
 * before each test and stopped after it, so records saved in one test do not reach the next. Both
 * tests save the form and wait for its activity to finish before reading the stored account.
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
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.CommonListFragmentTest;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.MainScreen;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;

/**
 * Choosing the owner of a record from the company's users.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnerFragmentTest {
    /**
     * Set in setUp and stopped in tearDown; the null check there covers a start that threw.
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
     * Stores the account "Acme", then opens its edit form from its row in the account list, with
     * every field shown.
     */
    private AddForm editAccount(String json) throws Exception {
        // The save reply carries the new record's ID, which is used below to find its row in the
        // list.
        int id = session.save("Account", json).get("ID").getAsInt();
        MainScreen main = MainScreen.open();
        CommonListFragment accounts = main.openTab("Account");
        // The list loads asynchronously, so the row can only be clicked once the stored name
        // shows.
        AppSession.await(() -> CommonListFragmentTest.names(accounts, "AccountName").contains("Acme"));
        // Matches the row by ID, not by name, and clicks its tvLeft2 view, which starts the edit
        // form as a new activity.
        Views.click(Views.row(accounts.rvCommon, item -> item.getiD() == id), R.id.tvLeft2);
        // Robolectric only records started activities, so the form is built from the recorded
        // intent.
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        return form;
    }

    @Test
    public void chosenOwnerReplacesTheRecordsOwner() throws Exception {
        AddForm form = editAccount("{\"AccountName\":\"Acme\",\"OwnerID\":99,\"OwnerIDText\":\"Someone\"}");
        // Waits for the form to load the stored OwnerID, so the pick below replaces a value rather
        // than filling an empty one.
        AppSession.await(() -> "99".equals(form.column("OwnerID").getIdShow()));

        Views.click(form.row("OwnerID"), R.id.rl_type2);
        OwnerFragment owners = Views.shown(form.activity.getSupportFragmentManager(), OwnerFragment.class);
        RecyclerView list = owners.getView().findViewById(R.id.rvOwnerList);
        // Waits for at least one user row before looking up the one to tap.
        AppSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 1);
        Views.click(Views.rowWithText(list, "Local Admin"), R.id.rl_item);
        // Picking a user closes the picker, so the column is read only after that.
        AppSession.await(() -> !owners.isAdded());
        // Local Admin is expected under id 1, and the shown value puts the user's code in brackets
        // after the name.
        assertEquals("1", form.column("OwnerID").getIdShow());
        assertEquals("Local Admin (NV0001)", form.column("OwnerID").getValueShow());

        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        // The session holds only this account, so the first listed record is the one edited.
        JsonObject saved = session.list("Account").get(0).getAsJsonObject();
        assertEquals(1, saved.get("OwnerID").getAsInt());
    }

    @Test
    public void secondOwnerFoundByTypedTextIsPickedAndSaved() throws Exception {
        // No owner is stored here, so the pick fills an empty OwnerID.
        AddForm form = editAccount("{\"AccountName\":\"Acme\"}");

        Views.click(form.row("OwnerID"), R.id.rl_type2);
        OwnerFragment owners = Views.shown(form.activity.getSupportFragmentManager(), OwnerFragment.class);
        RecyclerView list = owners.getView().findViewById(R.id.rvOwnerList);
        // Exactly two users are listed before the search.
        AppSession.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The typed text matches only one of the two users, which narrows the list to that user.
        owners.bsvSearchOwner.setSearchContent("sales");
        AppSession.await(() -> list.getAdapter().getItemCount() == 1);
        Views.click(Views.rowWithText(list, "Sales Person"), R.id.rl_item);
        AppSession.await(() -> !owners.isAdded());
        assertEquals("2", form.column("OwnerID").getIdShow());

        form.save();
        AppSession.await(() -> form.activity.isFinishing());
        assertEquals(2, session.list("Account").get(0).getAsJsonObject().get("OwnerID").getAsInt());
    }
}
