package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * C8: moving an opportunity to another stage from its list row or its header.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityStageTest {
    private AppSession session;
    private int id;
    private MainScreen main;
    private CommonListFragment list;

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
     * Stores one opportunity at the first stage, opens the opportunity list and taps the row's
     * stage button: the stage sheet with its four stages.
     */
    private RecyclerView openStages() throws Exception {
        id = session.save("Opportunity", "{\"OpportunityName\":\"Deal\",\"StageID\":1,\"Probability\":10,\"Amount\":1000,\"FormLayoutID\":4}")
                .get("ID").getAsInt();
        main = MainScreen.open();
        list = main.openTab("Opportunity");
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 1);

        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.iv_process);
        ProbabilityBottomSheet sheet = Views.shown(main.activity.getSupportFragmentManager(), ProbabilityBottomSheet.class);
        RecyclerView stages = sheet.getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> stages.getAdapter().getItemCount() == 4);
        return stages;
    }

    /** Waits until the list's row of the opportunity shows the stage. */
    private void awaitStage(int stage) {
        AppSession.await(() -> list.commonList.stream().anyMatch(item -> item.getiD() == id
                && item.getDataObject().has("StageID") && item.getDataObject().get("StageID").getAsInt() == stage));
    }

    @Test
    public void pickedStageIsSavedWithItsProbabilityAndExpectedRevenue() throws Exception {
        RecyclerView stages = openStages();
        Views.click(Views.rowWithText(stages, "Negotiation"), 0);

        awaitStage(2);
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(2, saved.get("StageID").getAsInt());
        assertEquals("Negotiation", saved.get("StageIDText").getAsString());
        assertEquals(60, saved.get("Probability").getAsDouble(), 0);
        assertEquals(600, saved.get("ExpectedRevenue").getAsDouble(), 0);

        // from the header of another opportunity, one never staged before: Won, with a reason
        int second = session.save("Opportunity", "{\"OpportunityName\":\"Second\",\"StageID\":1,\"FormLayoutID\":4}").get("ID").getAsInt();
        ((SwipeRefreshLayout.OnRefreshListener) Views.field(list.getView().findViewById(R.id.swipe_data_common), "mListener")).onRefresh();
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 2);
        DetailActivity detail = main.openDetail(list, second);
        AppSession.await(() -> DetailTestSupport.detailFragment(detail) != null && Views.field(DetailTestSupport.detailFragment(detail), "hashMapDetail") != null);
        detail.findViewById(R.id.rl_progress).performClick();
        RecyclerView headerStages = Views.shown(detail.getSupportFragmentManager(), ProbabilityBottomSheet.class).getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> headerStages.getAdapter().getItemCount() == 4);
        Views.click(Views.rowWithText(headerStages, "Won"), 0);
        RecyclerView reasons = Views.shown(detail.getSupportFragmentManager(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> reasons.getAdapter().getItemCount() == 2);
        Views.click(Views.rowWithText(reasons, "Best price"), R.id.cb_reason);
        Views.click(Views.rowWithText(reasons, "Best price"), R.id.tv_title_accept);
        AppSession.await(() -> ((JsonObject) Views.field(DetailTestSupport.detailFragment(detail), "hashMapDetail")).get("StageID").getAsInt() == 3);
        saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(second, saved.get("ID").getAsInt());
        assertEquals("Won", saved.get("StageIDText").getAsString());
        assertEquals("Best price", saved.get("ReasonWinLostIDText").getAsString());
    }

    @Test
    public void lostStageIsSavedWithTheReasonPickedForIt() throws Exception {
        RecyclerView stages = openStages();
        Views.click(Views.rowWithText(stages, "Lost"), 0);
        BaseBottomSheet reasons = Views.shown(main.activity.getSupportFragmentManager(), BaseBottomSheet.class);
        RecyclerView rows = reasons.getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2);
        Views.click(Views.rowWithText(rows, "Price too high"), R.id.cb_reason);
        Views.click(Views.rowWithText(rows, "Price too high"), R.id.tv_title_accept);

        awaitStage(4);
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals("Lost", saved.get("StageIDText").getAsString());
        assertEquals("Price too high", saved.get("ReasonWinLostIDText").getAsString());
    }
}
