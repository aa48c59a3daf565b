package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamDetail;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddForm;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.Views;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.call.ModuleDetailCallFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailaccount.ModuleDetailAccountFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailcampaign.ModuleDetailCampaign;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailopportunity.ModuleDetailOpportunityFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.detailticket.ModuleDetailTicketFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.events.ModuleDetailEventFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.InfoInfoDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.infordetail.adapter.InfoDetailAdapter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;

/**
 * D1 and D2: a record's detail screen, opened the way a list row opens it, against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordDetailTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    /** D1 */
    @Test
    public void leadDetailShowsTheStoredRecordAndFiveActionsThenMore() throws Exception {
        int id = seed("Lead", object("LeadName", "Nguyen Van A", "CompanyName", "Cong ty B", "Mobile", "0901234567")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        TextView name = activity.findViewById(R.id.tv_header_detail_one);
        waitFor("header", () -> name.getText().length() > 0);
        assertEquals("Nguyen Van A", name.getText().toString());
        assertEquals("Cong ty B", ((TextView) activity.findViewById(R.id.tv_header_detail_two)).getText().toString());
        assertEquals("0901234567", ((TextView) activity.findViewById(R.id.tv_header_detail_four)).getText().toString().replace("-", ""));
        List<MenuDetailObject> bar = detailFragment(activity).customBottomTabDisplay;
        assertEquals(6, bar.size());
        assertEquals(MenuDetailObject.moreMenu.getNameField(), bar.get(5).getNameField());
        assertEquals(13 - 5, detailFragment(activity).customBottomTabMore.size());
    }

    /** D1: the screen each module opens (Offer is shown as a campaign; Ticket and Campaign share a case). */
    @Test
    public void eachModuleOpensItsOwnDetailScreen() throws Exception {
        for (Object[] row : Arrays.asList(
                new Object[]{"Account", ModuleDetailAccountFragment.class},
                new Object[]{"Opportunity", ModuleDetailOpportunityFragment.class},
                new Object[]{"Event", ModuleDetailEventFragment.class},
                new Object[]{"Call", ModuleDetailCallFragment.class},
                new Object[]{"Ticket", ModuleDetailTicketFragment.class},
                new Object[]{"Campaign", ModuleDetailCampaign.class},
                new Object[]{"Offer", ModuleDetailCampaign.class})) {
            DetailActivity activity = openDetail(new ParamDetail((String) row[0], 1)).get();
            assertEquals(row[0].toString(), row[1], detailFragment(activity).getClass());
        }
    }

    /** D2: the Info tab lists the record's fields, and a linked record opens its own detail. */
    @Test
    public void infoTabShowsFieldsAndOpensTheLinkedRecord() throws Exception {
        int accountId = seed("Account", object("AccountName", "Cong ty C")).get("ID").getAsInt();
        int contactId = seed("Contact", object("ContactName", "Tran Thi D", "Mobile", "0912345678",
                "AccountNameID", String.valueOf(accountId), "AccountNameIDText", "Cong ty C")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", contactId);
        ModuleDetailFragment detail = detailFragment(activity);
        waitFor("info rows", () -> detail.infoDetailFragment.getView() != null
                && ((RecyclerView) detail.infoDetailFragment.getView().findViewById(R.id.rv_related)).getAdapter().getItemCount() > 2);
        RecyclerView rows = detail.infoDetailFragment.getView().findViewById(R.id.rv_related);
        layout(rows);
        List<ColumnItem> list = ((InfoDetailAdapter) rows.getAdapter()).getList();
        int row = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isFieldName("Mobile")) {
                assertEquals("0912345678", list.get(i).getValueShow());
            }
            if (list.get(i).isFieldName("AccountNameID")) {
                row = i;
            }
        }
        assertTrue(row >= 0);
        assertEquals("Cong ty C", list.get(row).getValueShow());
        shadowOf(activity).clearNextStartedActivities();
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        ParamDetail opened = (ParamDetail) next.getSerializableExtra(DetailActivity.DATA_KEY);
        assertEquals("Account", opened.getTypeModule());
        assertEquals(accountId, opened.getIdRecord());
    }

    /** D2: an opportunity has no Info tab; a tap on its body opens the full information. */
    @Test
    public void opportunityBodyOpensItsFullInformation() throws Exception {
        int id = seed("Opportunity", object("OpportunityName", "Deal")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Opportunity", id);
        activity.findViewById(R.id.fl_body_detail_opportunity).performClick();
        assertNotNull(shown(activity, InfoInfoDetailFragment.class));
    }

    /** F1: tasks added from a lead's Relate tab are linked to it and listed under it. */
    @Test
    public void tasksAddedFromTheRelateTabShowUnderTheLead() throws Exception {
        int id = seed("Lead", object("LeadName", "Pham E")).get("ID").getAsInt();
        for (String task : new String[]{"Send the quote", "Call back"}) {
            AddForm form = addFromRelateTab(openLoaded("Lead", id), "Mission");
            form.showAllFields();
            form.type("MissionName", task);
            form.save();
            waitFor("saved", () -> form.activity.isFinishing());
        }
        RelatedFragment related = relateTab(openLoaded("Lead", id));
        Supplier<List<ItemCommonObject>> tasks = listedUnder(related, "Mission");
        waitFor("two tasks", () -> tasks.get() != null && tasks.get().size() == 2);
    }
}
