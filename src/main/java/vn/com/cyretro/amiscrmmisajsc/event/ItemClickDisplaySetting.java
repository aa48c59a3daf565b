/*
 * Declares a display-setting callback that carries one field item and its position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface ItemClickDisplaySetting {
    void onClickItem(ItemFieldObject mDataFields, int position);
}
