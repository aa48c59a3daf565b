/*
 * Declares a selection callback that passes the clicked view, its position and a list of
 * ContactSelect entries.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.other.ContactSelect;

public interface IClickImportSelect {
    void onClickSelect(View view, int position, List<ContactSelect> listSelectFiled);
}
