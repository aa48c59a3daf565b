/*
 * Declares a callback that returns a list of field items, and a second one that returns a selected
 * avatar position.
 */
package vn.com.cyretro.amiscrmmisajsc.event;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.model.commonlist.field.ItemFieldObject;

public interface ICallBackFieldSetting {
    void callBackField(List<ItemFieldObject> listDeleteFields);

    void callBackDisplayAvatar(int mPositionSelectAvatar);
}
