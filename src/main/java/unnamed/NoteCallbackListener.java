package unnamed;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.updatefieldproduct.UpdateFieldProductFragment;

/**
 * Hands the text typed for a column of UpdateFieldProductFragment back to the fragment, with the
 * column and its position.
 */
public final class NoteCallbackListener implements AddNoteRecordFragment.SetNoteCallBack {
    private final UpdateFieldProductFragment fragment;
    private final ColumnItem columnItem;
    private final int position;

    public NoteCallbackListener(UpdateFieldProductFragment fragment, ColumnItem columnItem, int position) {
        this.fragment = fragment;
        this.columnItem = columnItem;
        this.position = position;
    }

    @Override
    public void callBackNote(String note) {
        UpdateFieldProductFragment.dispatchNoteSaved(fragment, columnItem, position, note);
    }
}
