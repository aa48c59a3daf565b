/*
 * Drives the opportunity list, detail and add form against a local session to check how a stage is
 * changed and how each list row shows its stage. setUp starts a fresh AppSession and tearDown
 * stops it. The main and list fields must be set, by openStages or by the test itself, before
 * awaitStage, stageFromDetail or rowStatus runs, since all three read them. A stage is picked on a
 * ProbabilityBottomSheet; for Won or Lost a reason is then ticked in a second sheet. Each change
 * is then awaited on the list row, on the detail or on the server's stored record.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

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
import vn.com.cyretro.amiscrmmisajsc.customview.circleprogress.CircleProgressView;
import vn.com.cyretro.amiscrmmisajsc.utils.StringUtils;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ProbabilityBottomSheet;

/**
 * Moving an opportunity to another stage from its list row or its header, and the stage its
 * list row shows.
 */
@RunWith(RobolectricTestRunner.class)
public class OpportunityStageTest {
    /**
     * Started anew for each test; tearDown checks for null because setUp may throw before
     * assigning it.
     */
    private AppSession session;
    /**
     * ID of the opportunity openStages stores; awaitStage matches list rows against it.
     */
    private int id;
    /**
     * Shared with the helpers below, which reach the list and the activity's fragment manager
     * through these two fields.
     */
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
        // Amount 1000 is what the first test's expected revenue comes from: at Negotiation's
        // probability of 60 it must become 600.
        id = session.save("Opportunity", "{\"OpportunityName\":\"Deal\",\"StageID\":1,\"Probability\":10,\"Amount\":1000,\"FormLayoutID\":4}")
                .get("ID").getAsInt();
        main = MainScreen.open();
        list = main.openTab("Opportunity");
        // The row has to be listed before it can be looked up by record and tapped.
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 1);

        // The row's ring (iv_process) is its stage button; tapping it shows the
        // ProbabilityBottomSheet.
        Views.click(Views.row(list.rvCommon, item -> item.getiD() == id), R.id.iv_process);
        ProbabilityBottomSheet sheet = Views.shown(main.activity.getSupportFragmentManager(), ProbabilityBottomSheet.class);
        RecyclerView stages = sheet.getView().findViewById(R.id.rcv_data);
        // The sheet fills its list after it is shown, so all four stages must be loaded before a
        // row can be picked by its text.
        AppSession.await(() -> stages.getAdapter().getItemCount() == 4);
        return stages;
    }

    /** Waits until the list's row of the opportunity shows the stage. */
    private void awaitStage(int stage) {
        // The has check stops a row without StageID from throwing on get; the wait ends only when
        // the opportunity's own row holds the stage.
        AppSession.await(() -> list.commonList.stream().anyMatch(item -> item.getiD() == id
                && item.getDataObject().has("StageID") && item.getDataObject().get("StageID").getAsInt() == stage));
    }

    /**
     * Opens the opportunity's detail from its list row and picks the stage on the header's stage
     * sheet, with the reason when the stage asks for one.
     */
    private void stageFromDetail(int opportunity, String stage, String reason) {
        DetailActivity detail = main.openDetail(list, opportunity);
        // The header is tapped only once the detail fragment exists and already holds its
        // hashMapDetail.
        AppSession.await(() -> DetailTestSupport.detailFragment(detail) != null && Views.field(DetailTestSupport.detailFragment(detail), "hashMapDetail") != null);
        detail.findViewById(R.id.rl_progress).performClick();
        RecyclerView stages = Views.shown(detail.getSupportFragmentManager(), ProbabilityBottomSheet.class).getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> stages.getAdapter().getItemCount() == 4);
        // Id 0 taps the whole stage row.
        Views.click(Views.rowWithText(stages, stage), 0);
        // Only stages that ask for a reason get one; passing null for the others keeps the helper
        // from waiting on a reason sheet that never opens.
        if (reason != null) {
            RecyclerView reasons = Views.shown(detail.getSupportFragmentManager(), BaseBottomSheet.class).getView().findViewById(R.id.rcv_data);
            AppSession.await(() -> reasons.getAdapter().getItemCount() == 2);
            // The reason is ticked first, then accepted from the same row.
            Views.click(Views.rowWithText(reasons, reason), R.id.cb_reason);
            Views.click(Views.rowWithText(reasons, reason), R.id.tv_title_accept);
        }
        // Returns only after the detail's own StageIDText shows the picked stage, so callers can
        // read the server straight after.
        AppSession.await(() -> stage.equals(StringUtils.getStringValue((JsonObject) Views.field(DetailTestSupport.detailFragment(detail), "hashMapDetail"), "StageIDText")));
    }

    /** What the opportunity's list row shows: the like or unlike icon, or its ring's progress. */
    private String rowStatus(String name) {
        View row = Views.row(list.rvCommon, item -> name.equals(item.getDataObject().get("OpportunityName").getAsString()));
        ImageView done = row.findViewById(R.id.iv_done);
        CircleProgressView ring = row.findViewById(R.id.iv_process);
        // A visible done icon replaces the ring; the drawable's resource id tells the like icon
        // from the unlike one.
        if (done.getVisibility() == View.VISIBLE) {
            return shadowOf(done.getDrawable()).getCreatedFromResId() == R.drawable.ic_like ? "like" : "unlike";
        }
        // For example progress 6 of max 10 gives "6/10".
        return ring.getProgress() + "/" + ring.getMax();
    }

    @Test
    public void pickedStageIsSavedWithItsProbabilityAndExpectedRevenue() throws Exception {
        RecyclerView stages = openStages();
        // Moving from stage 1 to Negotiation stores probability 60 and expected revenue 1000 × 60%
        // = 600.
        Views.click(Views.rowWithText(stages, "Negotiation"), 0);

        awaitStage(2);
        // Only one opportunity exists at this point, so the first stored record is the one just
        // staged.
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(2, saved.get("StageID").getAsInt());
        assertEquals("Negotiation", saved.get("StageIDText").getAsString());
        assertEquals(60, saved.get("Probability").getAsDouble(), 0);
        assertEquals(600, saved.get("ExpectedRevenue").getAsDouble(), 0);

        // from the header of another opportunity, one never staged before: Won, with a reason
        int second = session.save("Opportunity", "{\"OpportunityName\":\"Second\",\"StageID\":1,\"FormLayoutID\":4}").get("ID").getAsInt();
        ((SwipeRefreshLayout.OnRefreshListener) Views.field(list.getView().findViewById(R.id.swipe_data_common), "mListener")).onRefresh();
        // Refreshing through the swipe layout's listener reloads the list; wait for both rows
        // before opening the second one's detail.
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 2);
        stageFromDetail(second, "Won", "Best price");
        // The test expects the server's list to lead with the second opportunity, and checks its
        // ID to be sure.
        saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals(second, saved.get("ID").getAsInt());
        assertEquals("Won", saved.get("StageIDText").getAsString());
        assertEquals("Best price", saved.get("ReasonWinLostIDText").getAsString());
    }

    @Test
    public void rowsShowTheWonOrLostIconOrTheStagesProbabilityRing() throws Exception {
        int won = session.save("Opportunity", "{\"OpportunityName\":\"Closed\",\"StageID\":1,\"Probability\":10,\"FormLayoutID\":4}").get("ID").getAsInt();
        int lost = session.save("Opportunity", "{\"OpportunityName\":\"Dropped\",\"StageID\":1,\"Probability\":10,\"FormLayoutID\":4}").get("ID").getAsInt();
        int early = session.save("Opportunity", "{\"OpportunityName\":\"Early\",\"StageID\":2,\"Probability\":60,\"FormLayoutID\":4}").get("ID").getAsInt();
        main = MainScreen.open();
        list = main.openTab("Opportunity");
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").size() == 3);
        stageFromDetail(won, "Won", "Best price");
        stageFromDetail(lost, "Lost", "Price too high");
        // Early was seeded at StageID 2 with probability 60; moving it back to Prospecting asks no
        // reason, and its ring must then follow the new stage rather than the seeded values.
        stageFromDetail(early, "Prospecting", null);

        // a new opportunity at Negotiation from the list's add form
        list.getView().findViewById(R.id.rlAdd).performClick();
        AddForm form = AddForm.open(shadowOf(main.activity).getNextStartedActivity());
        form.showAllFields();
        // The add form preselects Prospecting; wait for that default before changing the stage.
        AppSession.await(() -> "Prospecting".equals(form.column("StageID").getValueShow()));
        form.type("OpportunityName", "Talk");
        // rl_type2 on the StageID field row opens the same stage sheet as the list row.
        Views.click(form.row("StageID"), R.id.rl_type2);
        RecyclerView stages = Views.shown(form.activity.getSupportFragmentManager(), ProbabilityBottomSheet.class).getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> stages.getAdapter().getItemCount() == 4);
        Views.click(Views.rowWithText(stages, "Negotiation"), 0);
        form.save();
        AppSession.await(() -> CommonListFragmentTest.names(list, "OpportunityName").contains("Talk"));

        // Won and Lost show the like and unlike icons; the open stages show their ring, 6 of 10
        // for Talk at Negotiation.
        assertEquals("like", rowStatus("Closed"));
        assertEquals("unlike", rowStatus("Dropped"));
        assertEquals("1/10", rowStatus("Early"));
        assertEquals("6/10", rowStatus("Talk"));
    }

    @Test
    public void lostStageIsSavedWithTheReasonPickedForIt() throws Exception {
        RecyclerView stages = openStages();
        // Picking Lost opens the reason sheet, whose two reasons load after it is shown.
        Views.click(Views.rowWithText(stages, "Lost"), 0);
        BaseBottomSheet reasons = Views.shown(main.activity.getSupportFragmentManager(), BaseBottomSheet.class);
        RecyclerView rows = reasons.getView().findViewById(R.id.rcv_data);
        AppSession.await(() -> rows.getAdapter().getItemCount() == 2);
        Views.click(Views.rowWithText(rows, "Price too high"), R.id.cb_reason);
        Views.click(Views.rowWithText(rows, "Price too high"), R.id.tv_title_accept);

        // The test takes StageID 4 as Lost's stored stage.
        awaitStage(4);
        JsonObject saved = session.list("Opportunity").get(0).getAsJsonObject();
        assertEquals("Lost", saved.get("StageIDText").getAsString());
        assertEquals("Price too high", saved.get("ReasonWinLostIDText").getAsString());
    }
}
