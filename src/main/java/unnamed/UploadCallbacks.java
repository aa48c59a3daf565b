package unnamed;

import java.io.File;
import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;

/**
 * Default bodies of the callbacks of {@link IAddNote.View}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class UploadCallbacks {
    private UploadCallbacks() {
    }

    public static void onSuccessAddNote(IAddNote.View self, NoteItem noteItem) {
    }

    public static void onErrorUploadFile(IAddNote.View self, int index, File file) {
    }

    public static void onPercentage(IAddNote.View self, int index, int percent) {
    }
}
