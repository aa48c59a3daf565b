/*
 * Signs in, opens the main activity and checks the bottom navigation bar, the Other tab's module
 * grid and the pin editor that changes which modules the bar holds. setUp signs in before opening
 * the main screen, and tearDown closes the screen before stopping the session. The helpers look up
 * the bar through MainFragment on each call. They open the Other tab by selecting item id 4 and
 * then wait until its grid has an adapter with rows, so tests start from a loaded menu.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.HomeV2Fragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.AdjustOtherFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherFragmentV2;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.other.v2.OtherV2Adapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportFragment;

/**
 * Jobs of the main screen: the bottom tabs, the Other menu that opens any module and the
 * editor that pins modules to the bottom bar.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    private SignedInSession session;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
        controller = AppScreens.openMain();
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    private BottomNavigationView bottomBar() {
        // Looked up afresh on every call rather than kept in a field, so a bar rebuilt after
        // editing is read again; the test fails if MainFragment is absent.
        MainFragment main = AppScreens.find(controller.get(), MainFragment.class);
        assertNotNull(main);
        return main.getView().findViewById(R.id.navBottomView);
    }

    private OtherFragmentV2 openOtherTab() {
        // Item id 4 selects the Other tab, whose grid fills only after the fragment loads; this is
        // why a settle and a wait on a non-empty adapter follow.
        bottomBar().setSelectedItemId(4);
        SignedInSession.settle(500);
        OtherFragmentV2 other = AppScreens.await(controller.get(), OtherFragmentV2.class);
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        SignedInSession.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        return other;
    }

    @Test
    public void mainShowsTheDefaultModuleTabsWithHomeFirstAndRefreshesLayouts() {
        Menu menu = bottomBar().getMenu();
        // Five entries, with the modules at indices 1 to 3 checked by display name; index 0 is not
        // checked by title, but the HomeV2Fragment check below confirms the home screen is shown.
        assertEquals(5, menu.size());
        assertEquals(EModule.SaleOrder.getNameDisplayModule(), menu.getItem(1).getTitle().toString());
        assertEquals(EModule.Account.getNameDisplayModule(), menu.getItem(2).getTitle().toString());
        assertEquals(EModule.Opportunity.getNameDisplayModule(), menu.getItem(3).getTitle().toString());
        assertNotNull(AppScreens.find(controller.get(), HomeV2Fragment.class));
        // form layouts are refreshed for the modules the server reports as changed
        assertTrue(session.awaitRequest("GET formlayout/manager"));
        assertTrue(session.awaitRequest("GET Lead/formlayout"));
    }

    @Test
    public void otherMenuListsTheUnpinnedModulesAndOpensTheOneTapped() {
        OtherFragmentV2 other = openOtherTab();
        RecyclerView grid = other.getView().findViewById(R.id.rcvMore);
        List<MenuDetailObject> items = ((OtherV2Adapter) grid.getAdapter()).getList();
        // Stays -1 unless a Report entry is found; the loop also fails at once if SaleOrder, a
        // pinned tab, shows up in the grid.
        int report = -1;
        for (int i = 0; i < items.size(); i++) {
            assertTrue("pinned module listed again: " + items.get(i).getNameField(), !items.get(i).getNameField().equals("SaleOrder"));
            if (items.get(i).getNameField().equals("Report")) report = i;
        }
        assertTrue(report >= 0);
        // Taps the row's rootView and expects a ReportFragment to appear.
        AppScreens.tap(AppScreens.row(grid, report).findViewById(R.id.rootView));
        assertNotNull(AppScreens.await(controller.get(), ReportFragment.class));
    }

    @Test
    public void pinningAnotherModuleInPlaceOfOneRebuildsTheBottomBar() {
        OtherFragmentV2 other = openOtherTab();
        // msSort opens the AdjustOtherFragment editor.
        AppScreens.tap(other.getView().findViewById(R.id.msSort));
        AdjustOtherFragment adjust = AppScreens.await(controller.get(), AdjustOtherFragment.class);
        RecyclerView rows = adjust.getView().findViewById(R.id.rcvListMore);
        // More than six rows are required because the test taps rows 4 and 6.
        SignedInSession.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 6);
        // unpin the fourth pinned module (row 4), then pin the first module below the "other" title
        AppScreens.tap(AppScreens.row(rows, 4).findViewById(R.id.viewPin));
        // Settles after each tap, so row 6 is looked up only after the first change has had time
        // to apply.
        SignedInSession.settle(300);
        AppScreens.tap(AppScreens.row(rows, 6).findViewById(R.id.viewPin));
        SignedInSession.settle(300);
        // Leaving the editor through ivBack comes before the wait below, which expects the rebuilt
        // bar.
        AppScreens.tap(adjust.getView().findViewById(R.id.ivBack));
        String product = EModule.Product.getNameDisplayModule();
        // Product is expected in slot 3 after the swap; the bar is polled because it is rebuilt
        // only after the editor closes, and the size of 5 shows that a module was swapped rather
        // than added.
        SignedInSession.waitFor(() -> product.equals(bottomBar().getMenu().getItem(3).getTitle().toString()));
        assertEquals(product, bottomBar().getMenu().getItem(3).getTitle().toString());
        assertEquals(5, bottomBar().getMenu().size());
    }
}
