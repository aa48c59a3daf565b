/*
 * Gson model for a payload that carries attachment, note and related-list arrays side by side; a
 * key absent from the JSON leaves its list null, so callers must check before iterating.
 */
package vn.com.cyretro.amiscrmmisajsc.model.related;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;

public class Data {
    @SerializedName("Attachment")
    private List<AttachmentItem> attachment;

    @SerializedName("Note")
    private List<NoteItem> note;

    /**
     * The JSON key Data maps to relatedList, not to a field named data.
     */
    @SerializedName("Data")
    private List<RelatedListItem> relatedList;

    public List<AttachmentItem> getAttachment() {
        return attachment;
    }

    public List<NoteItem> getNote() {
        return note;
    }

    public List<RelatedListItem> getRelatedList() {
        return relatedList;
    }

    public void setAttachment(List<AttachmentItem> attachment) {
        this.attachment = attachment;
    }

    public void setNote(List<NoteItem> note) {
        this.note = note;
    }

    public void setRelatedList(List<RelatedListItem> relatedList) {
        this.relatedList = relatedList;
    }
}
