/*
 * Reacts to the choice of caller number in the sheet that CallTypeSelectListenerSafe opens when
 * two or more Stringee numbers are cached. The tapped item's text is the caller. The callee,
 * module type and record come from the parent's fields, and the Stringee call screen starts from
 * them. Position clicks are delegated to ItemClickBottomSheetDefaults, and clickDone is empty.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import java.util.List;

import unnamed.ItemClickBottomSheetDefaults;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

public class CallNumberSelectListenerSafe implements BottomSheetSector.ItemClickBottomSheet {
    final CallTypeSelectListenerSafe parent;

    public CallNumberSelectListenerSafe(CallTypeSelectListenerSafe parent) {
        this.parent = parent;
    }

    @Override
    public void clickBottomSheet(PickListItem pickListItem, int index) {
        try {
            // Both callee forms are derived from the dash-free number, so "091-234-5678" is passed
            // as "84912345678" and as "0912345678". An exception, for example from an empty
            // number, is handled here rather than thrown.
            ContextCommon.startCallViaStringee(
                    parent.activity, pickListItem.getText(),
                    ContextCommon.getPhoneNumberStringeeCalling(parent.phoneNumber.replaceAll("-", "")),
                    parent.moduleType, parent.phoneNumber.replaceAll("-", ""), parent.itemObject);
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }

    @Override
    public void clickBottomSheetWithPositionSelected(PickListItem pickListItem, int index) {
        ItemClickBottomSheetDefaults.clickBottomSheetWithPositionSelected(this, pickListItem, index);
    }

    @Override
    public void clickDone(List<PickListItem> items) {

    }
}
