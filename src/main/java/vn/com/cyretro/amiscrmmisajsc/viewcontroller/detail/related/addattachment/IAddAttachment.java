/*
 * Contract between the add-attachment presenter and its view; the view also takes the begin and
 * error callbacks declared in BeginCallAPIAmisCRM.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addattachment;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.addattachment.AttachmentItem;

public interface IAddAttachment {
    public interface Presenter {
        void addAttachment(List<AttachmentItem> attachments);

    }

    public interface View extends BeginCallAPIAmisCRM {
        /**
         * Receives the same list that was passed to addAttachment.
         */
        void onSuccessAttachment(List<AttachmentItem> attachments);

    }
}
