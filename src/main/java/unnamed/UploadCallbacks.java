package unnamed;

import java.io.File;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;

/**
 * Default bodies of the callbacks of {@link IAddNote.View}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class UploadCallbacks {
    private UploadCallbacks() {
    }

    public static void onAddNoteSuccess(IAddNote.View self, NoteItem noteItem) {
    }

    public static void onUploadError(IAddNote.View self, int index, File file) {
    }

    public static void onUploadPercentage(IAddNote.View self, int index, int percent) {
    }
}
