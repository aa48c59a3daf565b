/*
 * Ties an AttachmentsItem to the int id of the note it belongs to and to an int position. All
 * three are set by the constructor, and each has a getter and a setter.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;

// save idObject của từng note

public class OnNoteAttachmentEvent {

    private int noteItemID;
    private AttachmentsItem attachmentsItem;
    private int position;


    /**
     * Argument order matches field order: note id, attachment, position. No range check is made on
     * position, so negative values pass through unchanged.
     */
    public OnNoteAttachmentEvent(int noteItemID, AttachmentsItem attachmentsItem, int position) {
        this.noteItemID = noteItemID;
        this.attachmentsItem = attachmentsItem;
        this.position = position;
    }

    public int getNoteItemID() {
        return noteItemID;
    }

    public void setNoteItemID(int noteItemID) {
        this.noteItemID = noteItemID;
    }

    public AttachmentsItem getAttachmentsItem() {
        return attachmentsItem;
    }

    public void setAttachmentsItem(AttachmentsItem attachmentsItem) {
        this.attachmentsItem = attachmentsItem;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
