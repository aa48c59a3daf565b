/*
 * Handles a tap in the second bottom sheet, where the user picks one of several Stringee caller
 * numbers. The sheet is opened by CallTypeSelectListener. The tapped item's text becomes the
 * caller number. The callee, module type and record are read back from that parent, and the
 * Stringee call screen is started. Position clicks go to ItemClickBottomSheetDefaults, and the
 * done action does nothing.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import java.util.List;

import unnamed.ItemClickBottomSheetDefaults;

import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

public class CallNumberSelectListener implements BottomSheetSector.ItemClickBottomSheet {
    final CallTypeSelectListener parent;

    public CallNumberSelectListener(CallTypeSelectListener parent) {
        this.parent = parent;
    }

    @Override
    public void clickBottomSheet(PickListItem pickListItem, int index) {
        try {
            // The callee has its dashes removed before both forms are built. Failures go to
            // MISACommon.handleException instead of leaving the sheet, such as an empty callee
            // that makes getPhoneNumberStringeeCalling throw.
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
