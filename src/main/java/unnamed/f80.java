package unnamed;

import vn.com.cyretro.amiscrmmisajsc.model.addnote.NoteItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.related.addnote.IAddNote;

/**
 * Default bodies of {@link IAddNote.View},
 * under the names some callers use; each hands on to {@link UploadCallbacks}.
 */
public final class f80 {
    private f80() {
    }

    public static void c(IAddNote.View self, NoteItem noteItem) {
        UploadCallbacks.onAddNoteSuccess(self, noteItem);
    }
}
