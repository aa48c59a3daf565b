/*
 * Groups an attachment position, a module string and the AttachmentItem in public fields that the
 * constructor sets and other code can overwrite directly afterwards.
 */
package vn.com.cyretro.amiscrmmisajsc.event.eventbus;

import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;

public class RemoveAttachEvent {

    public RemoveAttachEvent(int position, String module, AttachmentItem attachmentItem) {
        this.position = position;
        this.module = module;
        this.attachmentItem = attachmentItem;
    }

    public int position ;
    public String module ;
    public AttachmentItem attachmentItem ;
}
