/*
 * Drives the presenters and screens hung off a lead record against the local server: related tabs
 * and tasks, notes, note photos, file attachments, e-mail, bought products and SMS. setUp starts
 * the server, logs in through ServerSession and saves one lead whose id every test uses; tearDown
 * stops the server. Presenters are given a ServerSession.Recorder in place of their view
 * interface. Awaiting a view method's name on that recorder gives the arguments of that call.
 * Screen tests host a fragment in a bare AppCompatActivity and read the intents that the fragment
 * starts.
 */
package vn.com.cyretro.amiscrmmisajsc.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import butterknife.internal.DebouncingOnClickListener;
import crm.vn.com.misa.imageselect.utils.Image;
import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.api.router.MainRouter;
import vn.com.cyretro.amiscrmmisajsc.customview.image.AsymmetricThreeImage;
import vn.com.cyretro.amiscrmmisajsc.enums.EActive;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.model.related.RelatedListItem;
import vn.com.cyretro.amiscrmmisajsc.model.sendemail.EmailEntity;
import vn.com.cyretro.amiscrmmisajsc.model.sendemail.SendEmailBodyParam;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.IRelatedContact;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.RelatedPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.AddAttachmentPresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment.IAddAttachment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNoteFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.AddNotePresenter;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.functionbuttons.SMSFragment;
import vn.com.cyretro.localserver.LocalServer;

/**
 * What hangs off a record (related lists, notes, attachments, e-mail, bought products, SMS),
 * through the presenters of the related tab and its screens against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RelatedJobsTest {
    private LocalServer server;
    /**
     * The id of the lead saved in setUp, which each test's records hang on.
     */
    private int leadId;

    @Before
    public void setUp() throws Exception {
        server = ServerSession.start();
        ServerSession.login(ServerSession.PASSWORD).await("onSuccessLogin");
        // save gives back the saved record as JSON, and its ID is the lead's id.
        leadId = ServerSession.save("Lead", ServerSession.record("LeadName", "Nguyen Van A")).get("ID").getAsInt();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * One request of the related tab's presenter, as RelatedFragment makes it.
     */
    private static ServerSession.Recorder related(String module, Consumer<RelatedPresenter> call) {
        // Each call gets a fresh recorder and presenter on the given module, with a new
        // CompositeDisposable. The recorder is returned for the caller to await.
        ServerSession.Recorder view = new ServerSession.Recorder();
        call.accept(new RelatedPresenter(ServerSession.context(), view.as(IRelatedContact.View.class), new CompositeDisposable(), module));
        return view;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theRelatedTabListsTheTasksOfTheRecord() throws Exception {
        JsonObject mission = ServerSession.record("MissionName", "Call back on Monday");
        // Ties the task to the lead through RelatedToID, under the Activity layout with the
        // Mission child layout.
        mission.addProperty("RelatedToID", leadId);
        mission.addProperty("ModuleType", 0);
        mission.addProperty("LayoutCode", "Activity");
        mission.addProperty("ChildrenLayoutCode", "Mission");
        ServerSession.save("Mission", mission);

        // The lead's related tabs come with onSuccessLoadDataRecycleView. The Mission tab is taken
        // from them, and get throws if there is none.
        List<RelatedListItem> tabs = (List<RelatedListItem>) related("Lead", p -> p.onLoadRelatedList("Lead", leadId))
                .await("onSuccessLoadDataRecycleView")[0];
        RelatedListItem tasks = tabs.stream().filter(tab -> tab.getModule().equals("Mission")).findFirst().get();

        // paramActive builds the request the way RelatedFragment does, here for the first page of
        // the task tab.
        Object[] active = related("Lead", p -> p.onGetListActive(
                RelatedFragment.paramActive(0, tasks, EActive.Mission.getType(), leadId), tasks.getModule()))
                .await("onSuccessActive");
        List<ItemCommonObject> rows = (List<ItemCommonObject>) active[0];
        // Only the task saved above is listed, with its name as stored.
        assertEquals(1, rows.size());
        assertEquals("Call back on Monday", rows.get(0).getDataObject().get("MissionName").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNoteIsAddedListedAndDeleted() throws Exception {
        NoteItem note = new NoteItem();
        // MasterID ties the note to the lead.
        note.setMasterID(leadId);
        note.setContent("Asked for a quote");
        note.setmISAEntityState(1);
        ServerSession.Recorder add = new ServerSession.Recorder();
        new AddNotePresenter(ServerSession.context(), add.as(IAddNote.View.class), new CompositeDisposable(), "Lead").addNote(note);
        // The added note comes back with its server id, which the delete below uses.
        int noteId = ((NoteItem) add.await("onSuccessAddNote")[0]).getiD();

        List<NoteItem> notes = (List<NoteItem>) related("Lead", p -> p.onGetAllNote(leadId)).await("onSuccessGetAllNote")[0];
        assertEquals("Asked for a quote", notes.get(0).getContent());

        related("Lead", p -> p.onRemoveNote(noteId, 0, 0)).await("onSuccessRemoveNote");
        // Once the note is removed, the lead's note list is empty.
        assertTrue(((List<NoteItem>) related("Lead", p -> p.onGetAllNote(leadId)).await("onSuccessGetAllNote")[0]).isEmpty());
    }

    /**
     * Opens the add-note screen as the related tab does and picks the photos from the gallery, one
     * first, then the rest (a first pick of several at once can fail in the compressor).
     */
    private static AppCompatActivity newNoteWithPhotos(int leadId, int count) throws Exception {
        // A bare activity hosts the add-note fragment for the lead, committed at once so its views
        // exist for the clicks.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, AddNoteFragment.newInstance(0, 1, "Lead", null, 0, leadId, 0)).commitNow();
        // The gallery button needs this permission granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Butter Knife turns clicks back on with a main looper task, which an earlier test's last
        // click leaves undone (as AppRun.endProcess does)
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Two picks, {1, 1} and then {2, count}, so four photos are picked as photo 1 and then
        // photos 2 to 4.
        for (int[] range : new int[][]{{1, 1}, {2, count}}) {
            host.findViewById(R.id.btn_choose_gallery).performClick();
            // The gallery click starts an activity for a result, and its intent is answered below.
            ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
            ArrayList<Image> picked = new ArrayList<>();
            for (int i = range[0]; i <= range[1]; i++) {
                // Each photo is a small file named shelf1.jpg, shelf2.jpg and so on in the host's
                // files dir, holding a line of text.
                File photo = new File(host.getFilesDir(), "shelf" + i + ".jpg");
                Files.write(photo.toPath(), ("shelf " + i).getBytes());
                picked.add(new Image(photo.getPath()));
            }
            // The picked images go back under BUNDLE_LIST with RESULT_OK.
            shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("BUNDLE_LIST", picked));
            // Lets the work of each pick finish before the next pick.
            ServerSession.settle();
        }
        return host;
    }

    /** The row of three, once its photos are uploaded (no progress showing). */
    private static AsymmetricThreeImage uploaded(View row) {
        // Gives back the row only when it is an AsymmetricThreeImage with all three progress views
        // gone, and null otherwise. The awaits below treat null as not ready yet.
        AsymmetricThreeImage three = row instanceof AsymmetricThreeImage ? (AsymmetricThreeImage) row : null;
        return three != null && Arrays.asList(three.rlProgress3, three.rlProgress4, three.rlProgress5).stream()
                .allMatch(progress -> progress.getVisibility() == View.GONE) ? three : null;
    }

    /** Four photos uploaded for a new note all show in full, the first of the row of three too. */
    @Test
    public void fourUploadedPhotosOnANewNoteAllShowInFull() throws Exception {
        AppCompatActivity host = newNoteWithPhotos(leadId, 4);
        // Waits until the first child of frm_image_line_2 is an uploaded row of three.
        AsymmetricThreeImage row = ServerSession.await(() -> uploaded(((ViewGroup) host.findViewById(R.id.frm_image_line_2)).getChildAt(0)));
        for (ImageView photo : Arrays.asList(row.image3, row.image4, row.image5)) {
            // Each photo is fully opaque in both the view's alpha (1) and the drawable's alpha
            // (255).
            assertEquals(1f, photo.getAlpha(), 0f);
            assertEquals(255, photo.getImageAlpha());
        }
    }

    /** Six photos picked for a new note show, uploaded, as two rows of tiles, and one can be taken off. */
    @Test
    public void sixPhotosOnANewNoteShowAsTilesAndOneCanBeTakenOff() throws Exception {
        AppCompatActivity host = newNoteWithPhotos(leadId, 6);
        ViewGroup tiles = host.findViewById(R.id.rc_image);
        // Waits until rc_image holds a single child with two rows, both uploaded, and gives back
        // the second row.
        AsymmetricThreeImage secondRow = ServerSession.await(() -> {
            ViewGroup rows = tiles.getChildCount() == 1 ? (ViewGroup) tiles.getChildAt(0) : null;
            return rows != null && rows.getChildCount() == 2 && uploaded(rows.getChildAt(0)) != null ? uploaded(rows.getChildAt(1)) : null;
        });
        // the first photo of the second row is taken off
        secondRow.rlRemove3.performClick();
        // Taking one off leaves five, shown through the count_attachment string.
        assertEquals(host.getString(R.string.count_attachment, 5), ((TextView) host.findViewById(R.id.tv_count_attachment)).getText().toString());
        // A row of three still heads frm_image_line_2 after the removal.
        assertTrue(((ViewGroup) host.findViewById(R.id.frm_image_line_2)).getChildAt(0) instanceof AsymmetricThreeImage);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void anUploadedFileIsAttachedListedAndRemoved() throws Exception {
        // A temporary text file stands for the picked attachment.
        File file = File.createTempFile("quote", ".txt");
        Files.write(file.toPath(), "price list".getBytes());
        ServerSession.Recorder upload = new ServerSession.Recorder();
        new AddNotePresenter(ServerSession.context(), upload.as(IAddNote.View.class), new CompositeDisposable(), "Lead")
                .uploadFile(7, file.getPath(), "quote.txt", 3);
        // The uploaded items come as the second argument of onSuccessUploadFile, and the first of
        // them is used.
        AttachmentsItem uploaded = ((List<AttachmentsItem>) upload.await("onSuccessUploadFile")[1]).get(0);

        // As AddAttachmentFragment.onSuccessUploadFile fills the picked item.
        AttachmentItem item = new AttachmentItem(7, ServerSession.USER, "quote.txt", "quote.txt", false, Uri.fromFile(file), 1);
        // Id, file type and name come from the upload, and the lines after tie the item to the
        // lead.
        item.setiD(uploaded.getiD());
        item.setFileType(uploaded.getFileType());
        item.setFileNameWithoutExt(uploaded.getFileNameWithoutExt());
        item.setmISAEntityState(1);
        item.setLayoutCode("Lead");
        item.setMasterID(leadId);
        ServerSession.Recorder attach = new ServerSession.Recorder();
        new AddAttachmentPresenter(ServerSession.context(), attach.as(IAddAttachment.View.class), new CompositeDisposable(), "Lead")
                .addAttachment(Collections.singletonList(item));
        // Waiting here means the attachment is saved before the list is read.
        attach.await("onSuccessAttachment");

        // The list request names the source record and the Attachment module.
        JsonObject request = new JsonObject();
        request.addProperty("IDSource", leadId);
        request.addProperty("ModuleSource", "Lead");
        request.addProperty("ModuleDes", "Attachment");
        List<AttachmentItem> listed = (List<AttachmentItem>) related("Lead", p -> p.onGetAllAttachment(request)).await("onSuccessGetAllAttachment")[0];
        assertEquals("quote.txt", listed.get(0).getFileName());

        // Removal is keyed by the listed item's AutoID, and afterwards the list is empty.
        related("Lead", p -> p.onRemoveAttachment(listed.get(0).getAutoID(), 0, 0)).await("onSuccessRemoveAttachment");
        assertTrue(((List<AttachmentItem>) related("Lead", p -> p.onGetAllAttachment(request)).await("onSuccessGetAllAttachment")[0]).isEmpty());
    }

    @Test
    public void anEmailFromTheRecordReachesTheServer() throws Exception {
        // The body SendEmailFragment builds and sends.
        SendEmailBodyParam mail = new SendEmailBodyParam();
        // Mutable lists are used throughout, with one recipient and empty cc, bcc and attachment
        // lists.
        mail.setToRecipients(new ArrayList<>(Collections.singletonList(new EmailEntity("a@customer.test", "a@customer.test"))));
        mail.setCcRecipients(new ArrayList<>());
        mail.setBccRecipients(new ArrayList<>());
        mail.setListAttachment(new ArrayList<>());
        mail.setMasterID(leadId);
        mail.setEmailSubject("Quote");
        mail.setEmailContent("Please find the quote.");
        mail.setLayoutCode("Lead");
        mail.setMISAEntityState(1);
        ServerSession.Recorder sent = new ServerSession.Recorder();
        // The body is sent through MainRouter as a JSON tree, and the recorder takes the place of
        // the ResponeAmisCRM callback.
        MainRouter.getInstance(ServerSession.context(), "").sendEmail((JsonObject) new Gson().toJsonTree(mail), sent.as(ResponeAmisCRM.class));

        // The first argument of onResult is the raw response. Then the server's outbox holds the
        // mail with its subject and the lead's id.
        assertTrue(new ResponseAPI((String) sent.await("onResult")[0]).isSuccessApi());
        JsonObject outbox = server.getSentEmails().get(0);
        assertEquals("Quote", outbox.get("EmailSubject").getAsString());
        assertEquals(leadId, outbox.get("MasterID").getAsInt());
    }

    @Test
    public void boughtProductsOfAnAccountAreListedFromTheFirstPage() throws Exception {
        // A new account, so it has no bought products.
        int accountId = ServerSession.save("Account", ServerSession.record("AccountName", "Cong ty A")).get("ID").getAsInt();
        // The request comes from the presenter's cache helper for the account, for page 0.
        Object[] result = related("Account", p -> p.getBoughtProduct(p.getBoughtProductParamFromCache(accountId), 0))
                .await("onSuccessGetListBoughtProduct");
        // The list comes back empty and the second argument is 0.
        assertTrue(((List<?>) result[0]).isEmpty());
        assertEquals(0, result[1]);
    }

    @Test
    public void anSmsTemplateIsFilledFromTheRecordBeforeTheMessagingAppOpens() {
        // Two fields, LeadName shown as Name and Budget shown as Budget, plus a record that holds
        // a value for each.
        ColumnItem name = new ColumnItem();
        name.setFieldName("LeadName");
        name.setDisplayText("Name");
        ColumnItem budget = new ColumnItem();
        budget.setFieldName("Budget");
        budget.setDisplayText("Budget");
        JsonObject lead = new JsonObject();
        lead.addProperty("LeadName", "Nguyen Van A");
        lead.addProperty("Budget", "$500");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The SMS screen is opened for a number written with dashes.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SMSFragment.newInstance("0901-234-567", new ArrayList<>(), Arrays.asList(name, budget), lead))
                .commitNow();

        ((EditText) host.findViewById(R.id.edt_body_sms)).setText("Hello @Name@");
        // Saving starts the messaging intent.
        host.findViewById(R.id.rl_save).performClick();

        Intent sms = shadowOf(host).getNextStartedActivity();
        // The dashes are dropped from the sms: URI. @Name@ is replaced by the record's value for
        // the column whose display text is Name.
        assertEquals(Uri.parse("sms:0901234567"), sms.getData());
        assertEquals("Hello Nguyen Van A", sms.getStringExtra("sms_body"));

        // a value with a dollar sign goes in as written
        ((EditText) host.findViewById(R.id.edt_body_sms)).setText("Budget @Budget@");
        // Runs the main looper's pending tasks after the new text, before the second save.
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(R.id.rl_save).performClick();
        // The dollar sign comes through exactly as it is stored in the record.
        assertEquals("Budget $500", shadowOf(host).getNextStartedActivity().getStringExtra("sms_body"));
    }
}
