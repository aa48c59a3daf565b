package vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.activity.MainActivity;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.AppScreens;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.SignedInSession;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.activitydetailoverview.moduleactivity.ModuleActivityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.main.home.dialog.ChooseOrganizeFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.notification.NotificationFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.report.ReportFragment;

/**
 * Jobs of the home dashboard: the cards and their shortcuts (B2), the organisation scope (B3) and
 * the drill-down from the activity card (B4).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    private SignedInSession session;
    private ActivityController<MainActivity> controller;
    private HomeV2Fragment home;

    @Before
    public void setUp() throws Exception {
        session = SignedInSession.signIn();
        controller = AppScreens.openMain();
        home = AppScreens.await(controller.get(), HomeV2Fragment.class);
        assertNotNull(home);
    }

    @After
    public void tearDown() {
        AppScreens.close(controller);
        session.stop();
    }

    @Test
    public void homeLoadsItsFourCardsAndItsShortcutsOpenNotificationsAndReports() {
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        assertEquals(4, cards.getAdapter().getItemCount());
        assertTrue(session.awaitRequest("POST Dashboard/GetOverview"));
        assertTrue(session.awaitRequest("POST Dashboard/GetOverviewActivity"));
        assertTrue(session.awaitRequest("POST Dashboard/GetOverviewSaleOrder"));
        // the organisation the server grants becomes the scope shown in the title
        TextView title = home.getView().findViewById(R.id.spnBrandName);
        assertTrue(title.getText().toString(), SignedInSession.waitFor(() -> "Head office".contentEquals(title.getText())));

        AppScreens.tap(home.getView().findViewById(R.id.msNotification));
        assertNotNull(AppScreens.await(controller.get(), NotificationFragment.class));
        AppScreens.tap(home.getView().findViewById(R.id.msReport));
        assertNotNull(AppScreens.await(controller.get(), ReportFragment.class));
    }

    @Test
    public void choosingOwnScopeSwitchesTheHomeTitleToTheUser() {
        TextView title = home.getView().findViewById(R.id.spnBrandName);
        SignedInSession.waitFor(() -> "Head office".contentEquals(title.getText()));
        AppScreens.tap(home.getView().findViewById(R.id.rlMore));
        ChooseOrganizeFragment choose = AppScreens.await(controller.get(), ChooseOrganizeFragment.class);
        AppScreens.tap(choose.getView().findViewById(R.id.itemMode));
        BaseBottomSheet sheet = AppScreens.await(controller.get(), BaseBottomSheet.class);
        assertNotNull(sheet);
        RecyclerView rows = sheet.getView().findViewById(R.id.rcv_data);
        AppScreens.tap(AppScreens.row(rows, 0));
        assertEquals(View.GONE, choose.getView().findViewById(R.id.itemOrganization).getVisibility());
        AppScreens.tap(choose.getView().findViewById(R.id.tvSave));
        String expected = home.getString(R.string.text_title_wellcome_user, "Local Admin");
        assertTrue(title.getText().toString(), SignedInSession.waitFor(() -> expected.contentEquals(title.getText()), 5000));
    }

    @Test
    public void tappingTasksOnTheActivityCardListsThatModulesActivities() {
        RecyclerView cards = home.getView().findViewById(R.id.rcvListItem);
        View activityCard = AppScreens.row(cards, 2);
        AppScreens.tap(activityCard.findViewById(R.id.msMission));
        ModuleActivityFragment list = AppScreens.await(controller.get(), ModuleActivityFragment.class);
        assertNotNull(list);
        assertTrue(session.awaitRequest("POST Dashboard/GetDataOverByName"));
        // the server has no activity: the empty state shows
        assertTrue(SignedInSession.waitFor(() -> list.getView().findViewById(R.id.lnNoData).getVisibility() == View.VISIBLE));
    }
}
