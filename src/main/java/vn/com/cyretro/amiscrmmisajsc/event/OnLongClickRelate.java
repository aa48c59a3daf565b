/*
 * Declares a long-click callback that passes the view, its position, a list of ItemCommonObject, a
 * module name and an original list count.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import android.view.View;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public interface OnLongClickRelate {
    void onLongClick(View view, int postion, List<ItemCommonObject> items, String moduleName, int originalListCount);
}
