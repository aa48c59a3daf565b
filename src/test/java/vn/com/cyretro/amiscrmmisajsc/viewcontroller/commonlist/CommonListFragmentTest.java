/*
 * Tests a module's record list, opened from the main screen, against records posted to the local
 * server through AppSession. It covers what the list shows and how it is grouped, pull to refresh,
 * paging on scroll, opening a record's detail, the saved-view sheet, and the add button with and
 * without the module's add permission. names is also used by ListSettingsTest to read the loaded
 * records' values from the list's items.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;

/**
 * A module's list opened from the Other grid, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonListFragmentTest {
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
     * Collects a field's values from the items of type 1, in list order. It skips the other item
     * types, such as the group header at index 0 in the first test, and any item whose data lacks
     * the field. An empty list gives an empty result.
     */
    public static List<String> names(CommonListFragment list, String field) {
        List<String> names = new ArrayList<>();
        for (ItemCommonObject item : list.commonList) {
            if (item.getTypeItem() == 1 && item.getDataObject() != null && item.getDataObject().has(field)) {
                names.add(item.getDataObject().get(field).getAsString());
            }
        }
        return names;
    }

    @Test
    public void listShowsTheModulesRecordsAndPullReloadsThem() throws Exception {
        session.save("Lead", "{\"LeadName\":\"Alpha\"}");
        session.save("Lead", "{\"LeadName\":\"Beta\"}");
        // A record in another module, which must not appear among the two leads.
        session.save("Contact", "{\"ContactName\":\"Not a lead\"}");
        CommonListFragment list = MainScreen.open().openModule("Lead");
        AppSession.await(() -> names(list, "LeadName").size() == 2);
        assertTrue(names(list, "LeadName").containsAll(java.util.Arrays.asList("Alpha", "Beta")));
        // grouped by the day they were changed: one header, today's
        assertEquals(3, list.commonList.size());
        // The header is today's date in dd/MM/yyyy, formatted here in the default locale. With the
        // two records below it, the list holds three items, and the header counts 2.
        assertEquals(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date()), list.commonList.get(0).getHeader());
        assertEquals(2, list.commonList.get(0).getCountRecord());

        session.save("Lead", "{\"LeadName\":\"Gamma\"}");
        SwipeRefreshLayout swipe = list.getView().findViewById(R.id.swipe_data_common);
        // The refresh listener is read from SwipeRefreshLayout's private field and called
        // directly, which is where a pull gesture ends up.
        Object listener = Views.field(swipe, "mListener");
        ((SwipeRefreshLayout.OnRefreshListener) listener).onRefresh();
        AppSession.await(() -> names(list, "LeadName").size() == 3);
        // Gamma, saved last, comes first in the list, newest first.
        assertEquals("Gamma", names(list, "LeadName").get(0));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // 55 records: the first load stops at 50, so one more page of 5 is needed.
        for (int i = 0; i < 55; i++) {
            session.save("Lead", "{\"LeadName\":\"Lead " + i + "\"}");
        }
        CommonListFragment list = MainScreen.open().openModule("Lead");
        AppSession.await(() -> names(list, "LeadName").size() == 50);
        // Laying out before and after the jump gives the RecyclerView real children. The small
        // scrollBy then delivers a scroll event at the end of the list, which asks for the next
        // page.
        Views.layout(list.rvCommon);
        list.rvCommon.scrollToPosition(list.rvCommon.getAdapter().getItemCount() - 1);
        Views.layout(list.rvCommon);
        list.rvCommon.scrollBy(0, 10);
        AppSession.await(() -> names(list, "LeadName").size() == 55);
        // A set of the 55 names checks that the second page added new records and repeated none.
        assertEquals(55, new java.util.HashSet<>(names(list, "LeadName")).size());
    }

    @Test
    public void tappedRecordOpensItsDetailAndJoinsTheRecentView() throws Exception {
        int id = session.save("Lead", "{\"LeadName\":\"Alpha\"}").get("ID").getAsInt();
        session.save("Lead", "{\"LeadName\":\"Beta\"}");
        MainScreen main = MainScreen.open();
        CommonListFragment list = main.openModule("Lead");
        AppSession.await(() -> names(list, "LeadName").size() == 2);

        // The row is found by record ID rather than text, and rl_item is the part of the row that
        // opens it.
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.rl_item);
        // Peeking in the wait leaves the started intent in place for the get that follows.
        AppSession.await(() -> shadowOf(main.activity).peekNextStartedActivity() != null);
        Intent detail = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        ParamDetail param = (ParamDetail) detail.getSerializableExtra(DetailActivity.DATA_KEY);
        assertEquals("Lead", param.getTypeModule());
        assertEquals(id, param.getIdRecord());

        // the saved-view sheet: its first entry is the recent records view, built on the phone
        list.getView().findViewById(R.id.lnTitleFilter).performClick();
        BottomSheetFilter sheet = Views.shown(list.getChildFragmentManager(), BottomSheetFilter.class);
        androidx.recyclerview.widget.RecyclerView views = sheet.getView().findViewById(R.id.rcv_filter);
        // At least three entries, including the recent records view, must be loaded before it is
        // looked for.
        AppSession.await(() -> views.getAdapter() != null && views.getAdapter().getItemCount() >= 3);
        View recent = Views.rowWithText(views, "Record view");
        assertEquals("Record view", Views.findText(recent, "Record view").getText().toString());
        Views.click(recent, 0);
        // Only Alpha was opened, so the recent view holds one record, and its header shows that
        // count in brackets.
        AppSession.await(() -> names(list, "LeadName").size() == 1);
        assertEquals("Alpha", names(list, "LeadName").get(0));
        assertEquals("Record view (1)", list.commonList.get(0).getHeader());
    }

    @Test
    public void addButtonOpensTheAddFormDirectlyOrThroughTheAddSheetWhenAddIsAllowed() throws Exception {
        MainScreen main = MainScreen.open();
        CommonListFragment quotes = main.openModule("Quote");
        quotes.getView().findViewById(R.id.rlAdd).performClick();
        Intent add = shadowOf(main.activity).getNextStartedActivity();
        assertEquals(AddActivity.class.getName(), add.getComponent().getClassName());
        ParamFormAdd param = (ParamFormAdd) add.getSerializableExtra("paramadd");
        assertEquals("Quote", param.getmTypeModule());
        assertEquals(1, param.getmStatus());

        // without the add permission of the module the button opens nothing
        JsonArray permissions = JsonParser.parseString(CacheLogin.getInstance().getString(EKeyCache.cacheOwnerPermission.name(), "")).getAsJsonArray();
        // Permission 0 is written into the cached permission list that the session stored at
        // login, for the Quote entry only, and the list is saved back to the cache.
        for (JsonElement permission : permissions) {
            if (permission.getAsJsonObject().get("LayoutCode").getAsString().equals("Quote")) {
                permission.getAsJsonObject().addProperty("Permission", 0);
            }
        }
        CacheLogin.getInstance().putString(EKeyCache.cacheOwnerPermission.name(), permissions.toString());
        View addButton = quotes.getView().findViewById(R.id.rlAdd);
        addButton.setEnabled(true);
        addButton.performClick();
        // With the Quote permission cleared, a click on the enabled button must start no activity.
        assertEquals(null, shadowOf(main.activity).peekNextStartedActivity());

        CommonListFragment leads = main.openModule("Lead");
        leads.getView().findViewById(R.id.rlAdd).performClick();
        // The Lead add goes through a dialog first, and nothing is started until layout_add_lead
        // in it is tapped.
        AppSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(main.activity).peekNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_add_lead).performClick();
        add = shadowOf(main.activity).getNextStartedActivity();
        assertNotNull(add);
        assertEquals("Lead", ((ParamFormAdd) add.getSerializableExtra("paramadd")).getmTypeModule());
    }
}
