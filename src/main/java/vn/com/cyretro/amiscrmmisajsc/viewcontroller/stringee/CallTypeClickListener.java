/*
 * Reacts to the user's pick on the calling-type bottom sheet that
 * CallUtils.openBottomSheetChooseTypeCalling opens. The sheet is dismissed first. A VoIP pick
 * reads the saved Stringee caller numbers from the login cache, then either opens a second sheet
 * handled by VoipPhoneClickListener or starts the call through CallUtils.startCallViaStringee. Any
 * other pick opens the system dialer. The fields are package-visible because
 * VoipPhoneClickListener reads them to finish the call.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.ECallingType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.model.PhoneStringeeNumber;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;

/**
 * One instance is built for each calling-type sheet, so it carries the call target for that sheet
 * and for any follow-up number sheet.
 */
class CallTypeClickListener implements BottomSheetSector.ItemClickBottomSheet {
    /**
     * Kept so the sheet can be closed from inside its own click callback.
     */
    final BottomSheetSector sector;
    final FragmentActivity activity;
    /**
     * Raw destination number as the caller passed it; it is formatted only when a VoIP call
     * starts.
     */
    final String phoneNumber;
    final String moduleType;
    final ItemCommonObject itemCommonObject;

    public CallTypeClickListener(BottomSheetSector sector, FragmentActivity activity, String phoneNumber, String moduleType, ItemCommonObject itemCommonObject) {
        this.sector = sector;
        this.activity = activity;
        this.phoneNumber = phoneNumber;
        this.moduleType = moduleType;
        this.itemCommonObject = itemCommonObject;
    }

    @Override
    public void clickBottomSheet(PickListItem dataObject, int position) {
        // Dismissing before the switch closes the sheet on every branch, including the VoIP branch
        // that starts no call when no numbers are saved.
        sector.dismiss();
        // The picked value comes from CallUtils.listCallingType, which builds the items from
        // ECallingType values, so it maps back to the enum here.
        switch (ECallingType.fromValue(dataObject.getValue())) {
            case VOIDP:
                String jsonPhoneString = CacheLogin.getInstance().getString(EFieldName.StrineePhone.name(), "");
                List<PhoneStringeeNumber> lst = GsonHelper.convertJsonToListObject(jsonPhoneString, PhoneStringeeNumber.class);
                // With more than one saved number, the user picks the caller number on a second
                // sheet. With a single number, it is used directly; with none, no call starts.
                if (lst != null && lst.size() > 1) {
                    String title = activity.getString(R.string.choose_phone_call_via_stringee);
                    // The follow-up sheet lists each saved number as its text, which
                    // VoipPhoneClickListener later uses as the caller number.
                    BottomSheetSector phoneChooser = new BottomSheetSector(true, CallUtils.getListPhoneStringeeNumberToPickList(lst), title, false);
                    phoneChooser.setItemClickBottomSheet(new VoipPhoneClickListener(this));
                    phoneChooser.setType(5);
                    phoneChooser.show(activity.getSupportFragmentManager(), phoneChooser.getTag());
                } else if (lst != null && !lst.isEmpty()) {
                    // The single saved number is the caller. The destination goes in twice: once
                    // formatted for Stringee and once raw for the call screen.
                    CallUtils.startCallViaStringee(activity, lst.get(0).getNumber(), ContextCommon.getPhoneNumberStringeeCalling(phoneNumber), moduleType, phoneNumber, itemCommonObject);
                }
                break;
            default:
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // presses call, so no call permission is needed here.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null));
                activity.startActivity(intent);
                break;
        }
    }

    @Override
    public void clickDone(List<PickListItem> listDataChooseMore) {
    }
}
