package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.DetailTestSupport.*;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomshet.BaseBottomSheet;
import vn.com.cyretro.amiscrmmisajsc.customview.bottomtab.BaseBottomTab;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.paramrequest.ParamFormAdd;
import vn.com.cyretro.amiscrmmisajsc.other.MenuDetailObject;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddActivity;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.AssignUserFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.ModuleSettingDetailFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.settingmore.SettingDetailAdapter;

/**
 * Actions of a record's detail screen, tapped in its bottom bar or More sheet, against the local
 * server.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailActionsTest {

    @Before
    public void setUp() throws Exception {
        login();
    }

    private static ParamFormAdd addFormOpened(DetailActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no form opened", next);
        assertEquals(AddActivity.class.getName(), next.getComponent().getClassName());
        return (ParamFormAdd) next.getSerializableExtra("paramadd");
    }

    /** D3 */
    @Test
    public void deleteAfterConfirmRemovesTheRecordAndClosesTheScreen() throws Exception {
        int id = seed("Lead", object("LeadName", "To delete")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.delete);
        agree();
        waitFor("screen closed", activity::isFinishing);
        assertNull(stored("Lead", id));
    }

    /** D3: an invoice request past status 1 cannot be deleted. */
    @Test
    public void invoiceRequestInProgressIsNotDeleted() throws Exception {
        JsonObject request = object("Subject", "IR");
        request.addProperty("StatusID", 3);
        int id = seed("InvoiceRequest", request).get("ID").getAsInt();
        DetailActivity activity = openLoaded("InvoiceRequest", id);
        tapAction(activity, MenuDetailObject.delete);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.can_not_delete_invoice_request),
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        settle();
        assertFalse(activity.isFinishing());
        assertNotNull(stored("InvoiceRequest", id));
    }

    /** D4 */
    @Test
    public void cloneOpensTheAddFormWithTheRecordsValues() throws Exception {
        int id = seed("Lead", object("LeadName", "Original", "Mobile", "0901")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        waitFor("layout", () -> detailFragment(activity).columnItems.size() > 2);
        tapAction(activity, MenuDetailObject.clone);
        ParamFormAdd form = addFormOpened(activity);
        assertTrue(form.isOrderClone());
        assertEquals("Lead", form.getmTypeModule());
        assertEquals(id, form.getIdRecord());
        String name = null;
        for (ColumnItem column : form.getColumnItemList()) {
            if (column.isFieldName("LeadName")) {
                name = column.getValueShow();
            }
        }
        assertEquals("Original", name);
    }

    /** D5 */
    @Test
    public void changeOwnerPicksAUserAndTheServerStoresTheNewOwner() throws Exception {
        JsonObject lead = object("LeadName", "Owned", "OwnerIDText", "Someone");
        lead.addProperty("OwnerID", 99);
        int id = seed("Lead", lead).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.changeOwner);
        AssignUserFragment users = shown(activity, AssignUserFragment.class);
        assertNotNull(users);
        RecyclerView list = users.getView().findViewById(R.id.rv_user);
        waitFor("users", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_item).performClick();
        waitFor("owner stored", () -> {
            try {
                return stored("Lead", id).get("OwnerID").getAsInt() == 1;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals("Local Admin", stored("Lead", id).get("OwnerIDText").getAsString());
    }

    /** D5: a pool opportunity in status 5 or 7 cannot be assigned. */
    @Test
    public void closedPoolOpportunityIsNotAssigned() throws Exception {
        JsonObject pool = object("OpportunityPoolName", "Pool");
        pool.addProperty("OpportunityPoolStatusID", 5);
        int id = seed("OpportunityPool", pool).get("ID").getAsInt();
        DetailActivity activity = openLoaded("OpportunityPool", id);
        tapAction(activity, MenuDetailObject.assignOWner);
        assertEquals(activity.getString(R.string.assign_opportunity_error), ShadowToast.getTextOfLatestToast());
        assertNull(shown(activity, AssignUserFragment.class));
    }

    /** D6: "convert" on a lead, and "process" on a pool opportunity, open the opportunity form fed by the record. */
    @Test
    public void convertOpensTheOpportunityFormFedByTheRecord() throws Exception {
        for (String[] row : new String[][]{{"Lead", "Lead"}, {"OpportunityPool", "opportunity_pool"}}) {
            String module = row[0];
            JsonObject record = object(module + "Name", "Source", "Mobile", "0901");
            int id = seed(module, record).get("ID").getAsInt();
            DetailActivity activity = openLoaded(module, id);
            tapAction(activity, MenuDetailObject.convertOpportunity);
            ParamFormAdd form = addFormOpened(activity);
            assertEquals("Opportunity", form.getmTypeModule());
            assertTrue(form.isConvert());
            assertEquals(3, form.getGenerateData().getType());
            assertEquals(row[1], form.getGenerateData().getModuleSource());
            assertEquals(id, form.getGenerateData().getIdSource());
        }
    }

    /** D7 */
    @Test
    public void saleOrderFromAnOpportunityOpensTheSaleOrderFormLinkedToIt() throws Exception {
        int id = seed("Opportunity", object("OpportunityName", "Deal")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Opportunity", id);
        tapAction(activity, MenuDetailObject.saleOrder);
        ParamFormAdd form = addFormOpened(activity);
        assertEquals("SaleOrder", form.getmTypeModule());
        assertTrue(form.isGena());
        assertEquals(id, form.getIdRecordGena());
        assertEquals("Opportunity", form.getmModuleRelate());
    }

    /** D11 */
    @Test
    public void processTicketReportsSuccess() throws Exception {
        int id = seed("Ticket", object("Subject", "Broken")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Ticket", id);
        tapAction(activity, MenuDetailObject.processTicket);
        waitFor("toast", () -> activity.getString(R.string.processs_ticket_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** D12 */
    @Test
    public void pdfExportOpensTheTemplateScreen() throws Exception {
        int id = seed("InvoiceRequest", object("Subject", "Printable")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("InvoiceRequest", id);
        tapAction(activity, MenuDetailObject.pdfExport);
        assertNotNull(shown(activity, PDFExportFragment.class));
    }

    /** D13: the photo sheet offers view and delete only when the record has a photo. */
    @Test
    public void photoSheetOffersViewAndDeleteOnlyForARecordWithAPhoto() throws Exception {
        int plain = seed("Contact", object("ContactName", "No photo")).get("ID").getAsInt();
        int withPhoto = seed("Contact", object("ContactName", "Photo", "Avatar", "abc.jpg")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", plain);
        tapAction(activity, MenuDetailObject.uploadPhoto);
        assertEquals(2, shown(activity, BaseBottomSheet.class).getList().size());
        activity = openLoaded("Contact", withPhoto);
        tapAction(activity, MenuDetailObject.uploadPhoto);
        assertEquals(4, shown(activity, BaseBottomSheet.class).getList().size());
    }

    /** D14 */
    @Test
    public void updateAddressOpensTheMapScreen() throws Exception {
        int id = seed("Account", object("AccountName", "No address yet")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Account", id);
        tapAction(activity, MenuDetailObject.updateAddress);
        assertNotNull(shown(activity, ModuleDetailMapFragment.class));
    }

    /** D15: saving to the address book asks for the contacts permission first. */
    @Test
    public void exportContactAsksForTheContactsPermission() throws Exception {
        int id = seed("Contact", object("ContactName", "Tran", "Mobile", "0901")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Contact", id);
        tapAction(activity, MenuDetailObject.exportContact);
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions[0].endsWith("WRITE_CONTACTS"));
    }

    /** D16: e-mail without a configured sender says so; a text message to the picked number goes to the phone's SMS app. */
    @Test
    public void mailAndTextMessageActions() throws Exception {
        int id = seed("Lead", object("LeadName", "Reach me", "Mobile", "090-123-4567", "Email", "a@b.test")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Lead", id);
        tapAction(activity, MenuDetailObject.email);
        assertEquals(activity.getString(R.string.send_email_no_config),
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        shadowOf(activity).clearNextStartedActivities();
        tapAction(activity, MenuDetailObject.sendTextMessage);
        BaseBottomSheet phones = shown(activity, BaseBottomSheet.class);
        RecyclerView rows = phones.getView().findViewById(R.id.rcv_data);
        layout(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ln_sms).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:0901234567", sms.getData().toString());
    }

    /** D17: "change display" in the More sheet reorders the bar, and the order is kept. */
    @Test
    public void reorderedActionBarIsShownAndKept() throws Exception {
        int id = seed("Account", object("AccountName", "Reorder")).get("ID").getAsInt();
        DetailActivity activity = openLoaded("Account", id);
        ModuleDetailFragment detail = detailFragment(activity);
        String first = detail.customBottomTabList.get(0).getNameField();
        String second = detail.customBottomTabList.get(1).getNameField();
        tapAction(activity, MenuDetailObject.moreMenu);
        BaseBottomTab sheet = shown(activity, BaseBottomTab.class);
        RecyclerView more = sheet.getDialog().findViewById(R.id.rcv_data);
        layout(more);
        more.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_change_display).performClick();
        ModuleSettingDetailFragment setting = shown(activity, ModuleSettingDetailFragment.class);
        assertNotNull(setting);
        RecyclerView rows = setting.getView().findViewById(R.id.rcv_setting);
        ((SettingDetailAdapter) rows.getAdapter()).onViewMoved(0, 1);
        setting.getView().findViewById(R.id.btn_done).performClick();
        settle();
        assertEquals(second, detail.customBottomTabDisplay.get(0).getNameField());
        assertEquals(first, detail.customBottomTabDisplay.get(1).getNameField());
        assertEquals(second, EModule.Account.getToolBarButton("").get(0).getNameField());
    }
}
