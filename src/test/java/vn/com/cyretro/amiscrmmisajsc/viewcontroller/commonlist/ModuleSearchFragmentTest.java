/*
 * Robolectric tests of the module search opened from a list's search button, each with a fresh app
 * session that is stopped afterwards. Records are saved before the main screen opens; then the
 * Lead list is opened from the Other grid and its search fragment is driven through its text box.
 * The helper found reads one field from every result and sorts the values, so the assertions don't
 * depend on result order. One test checks matching that ignores case and switching to the Contact
 * tab; the other checks paging and that a saved-record event reloads from the first page.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;
import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.AddRecordSuccessEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

/**
 * Searching a module's records from its list, and switching the Lead / Contact / Account tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleSearchFragmentTest {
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

    private static List<String> found(ModuleSearchFragment search, String field) {
        List<String> names = new ArrayList<>();
        for (ItemCommonObject item : search.getCommonCRMObjectList()) {
            names.add(item.getDataObject().get(field).getAsString());
        }
        // Natural String order puts "Alpha One" before "alpha three", because uppercase letters
        // sort before lowercase ones.
        names.sort(null);
        return names;
    }

    @Test
    public void typedTextFindsMatchingRecordsAndAnotherTabSearchesItsModule() throws Exception {
        session.save("Lead", "{\"LeadName\":\"Alpha One\"}");
        session.save("Lead", "{\"LeadName\":\"Beta Two\"}");
        session.save("Lead", "{\"LeadName\":\"alpha three\"}");
        session.save("Contact", "{\"ContactName\":\"Alpha Contact\"}");
        MainScreen main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        list.getView().findViewById(R.id.lnSearch).performClick();
        ModuleSearchFragment search = Views.shown(main.activity.getSupportFragmentManager(), ModuleSearchFragment.class);

        search.bsvSearchModule.getEtSearch().setText("alpha");
        // "alpha" matches both Alpha leads regardless of case but not "Beta Two"; the search runs
        // asynchronously, so the count is polled.
        AppSession.await(() -> search.getCommonCRMObjectList().size() == 2);
        assertEquals(Arrays.asList("Alpha One", "alpha three"), found(search, "LeadName"));

        RecyclerView tabs = search.getView().findViewById(R.id.rcv_tab);
        // The second tab is Contact; the search text stays "alpha" and is run against that module.
        Views.click(Views.rowAt(tabs, 1), 0);
        // Requiring a ContactName field ensures the single result comes from the Contact module
        // and not from a partial Lead list.
        AppSession.await(() -> search.getCommonCRMObjectList().size() == 1
                && search.getCommonCRMObjectList().get(0).getDataObject().has("ContactName"));
        assertEquals(Arrays.asList("Alpha Contact"), found(search, "ContactName"));
    }

    @Test
    public void aRecordSavedElsewhereReloadsTheResultsFromTheFirstPage() throws Exception {
        for (int i = 0; i < 55; i++) {
            session.save("Lead", "{\"LeadName\":\"Alpha " + i + "\"}");
        }
        MainScreen main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        list.getView().findViewById(R.id.lnSearch).performClick();
        ModuleSearchFragment search = Views.shown(main.activity.getSupportFragmentManager(), ModuleSearchFragment.class);
        search.bsvSearchModule.getEtSearch().setText("alpha");
        // The first page holds 50 of the 55 matching leads; scrolling past its end loads the
        // remaining five.
        AppSession.await(() -> search.getCommonCRMObjectList().size() == 50);
        Views.layout(search.rcvCommon);
        search.rcvCommon.scrollToPosition(search.rcvCommon.getAdapter().getItemCount() - 1);
        Views.layout(search.rcvCommon);
        search.rcvCommon.scrollBy(0, 10);
        AppSession.await(() -> search.getCommonCRMObjectList().size() == 55);

        // the add form announces a saved lead; the results are asked again from their first page
        EventBus.getDefault().post(new AddRecordSuccessEvent("Lead", null, 0, 1));
        // First wait for the count to move off 55, then require exactly 50: the reload replaces
        // the results with the first page rather than adding to them.
        AppSession.await(() -> search.getCommonCRMObjectList().size() != 55);
        assertEquals(50, search.getCommonCRMObjectList().size());
    }
}
