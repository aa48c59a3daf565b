/*
 * Handles the pick on the second sheet that lists saved Stringee caller numbers, which
 * CallTypeClickListener opens when more than one is saved. It starts the VoIP call with the tapped
 * number as the caller and takes the destination, module and record from the parent listener's
 * fields.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

class VoipPhoneClickListener implements BottomSheetSector.ItemClickBottomSheet {
    private final CallTypeClickListener callTypeClickListener;

    public VoipPhoneClickListener(CallTypeClickListener callTypeClickListener) {
        this.callTypeClickListener = callTypeClickListener;
    }

    @Override
    public void clickBottomSheet(PickListItem dataObject, int position) {
        try {
            // The item's text, which is the saved number, is the caller; its value is only the
            // list index. Failures are logged and no call starts.
            CallUtils.startCallViaStringee(callTypeClickListener.activity, dataObject.getText(), ContextCommon.getPhoneNumberStringeeCalling(callTypeClickListener.phoneNumber), callTypeClickListener.moduleType, callTypeClickListener.phoneNumber, callTypeClickListener.itemCommonObject);
        } catch (Exception e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void clickDone(List<PickListItem> listDataChooseMore) {
    }
}
