/*
 * Contract between the add-note screen and its presenter: the presenter saves notes and uploads
 * files, and the view receives the outcomes, with uploads tagged by list position. Three view
 * callbacks default to static UploadCallbacks methods, so among the methods declared here an
 * implementer must supply only onSuccessUploadFile.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote;

import java.io.File;
import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.api.BeginCallAPIAmisCRM;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.AttachmentsItem;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;

import unnamed.UploadCallbacks;

public interface IAddNote {
    interface Presenter {
        void addNote(NoteItem noteItem);

        void uploadFile(int position, String mediaPath, String name, int objectId);
    }

    interface View extends BeginCallAPIAmisCRM {
        default void onSuccessAddNote(NoteItem noteItem) {
            UploadCallbacks.onSuccessAddNote(this, noteItem);
        }

        void onSuccessUploadFile(int position, List<AttachmentsItem> attachmentItems);

        default void onErrorUploadFile(int index, File file) {
            UploadCallbacks.onErrorUploadFile(this, index, file);
        }

        // call percent;
        default void onPercentage(int index, int percent) {
            UploadCallbacks.onPercentage(this, index, percent);
        }



    }
}
