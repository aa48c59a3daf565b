/*
 * Declares a single callback that hands back a list of column items.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.ColumnItem;

public interface ICallBackInfoCompany {
    void onCallBack(List<ColumnItem> formItems);
}
