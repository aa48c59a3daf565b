/*
 * Declares a click callback that passes the view, a position and an EditText.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;
import android.widget.EditText;

public interface IClickAddNoteRecord {
    void onClickAddNoteRecord(View view, int postion, EditText edt);
}
