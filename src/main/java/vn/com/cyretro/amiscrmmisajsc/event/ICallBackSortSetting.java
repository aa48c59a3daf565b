/*
 * Declares a callback that carries one field item, a boolean check state and a position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface ICallBackSortSetting {
    void CallBackSetting(ItemFieldObject itemFieldObjects, boolean isCheck, int position);
}
