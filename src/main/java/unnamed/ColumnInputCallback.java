package unnamed;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.AddNoteRecordFragment;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.detail.product.infoproduct.ModuleInfoProductFragment;

/**
 * Hands the text typed for a column of ModuleInfoProductFragment back to the fragment, with the
 * column and its position.
 */
public final class ColumnInputCallback implements AddNoteRecordFragment.SetNoteCallBack {
    private final ModuleInfoProductFragment fragment;
    private final ColumnItem columnItem;
    private final int positionType;

    public ColumnInputCallback(ModuleInfoProductFragment fragment, ColumnItem columnItem, int positionType) {
        this.fragment = fragment;
        this.columnItem = columnItem;
        this.positionType = positionType;
    }

    @Override
    public void callBackNote(String note) {
        ModuleInfoProductFragment.dispatchFragmentInputResult(fragment, columnItem, positionType, note);
    }
}
