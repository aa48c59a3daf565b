/*
 * Acts on the calling type picked in the sheet that ContextCommon.openBottomSheetMobile shows
 * after its warning dialog. The constructor stores everything needed to place the call in fields.
 * CallNumberSelectListener reads those fields back when a second sheet is needed. For the VOIDP
 * type, the Stringee numbers cached as JSON in CacheLogin decide between a number sheet, a direct
 * Stringee call or ContextCommon.openCallDiaglog. Every other type goes to openCallDiaglog. The
 * type sheet is dismissed before any of these, so only one sheet or dialog is visible at a time.
 */
package vn.com.cyretro.amiscrmmisajsc.common;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import unnamed.ItemClickBottomSheetDefaults;

import vn.com.cyretro.amiscrmmisajsc.R;
import vn.com.cyretro.amiscrmmisajsc.enums.ECallingType;
import vn.com.cyretro.amiscrmmisajsc.enums.EFieldName;
import vn.com.cyretro.amiscrmmisajsc.model.PhoneStringeeNumber;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;
import vn.com.cyretro.amiscrmmisajsc.model.formlayout.PickListItem;
import vn.com.cyretro.amiscrmmisajsc.preference.CacheLogin;
import vn.com.cyretro.amiscrmmisajsc.utils.GsonHelper;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.addrecord.bottomsheet.BottomSheetSector;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class CallTypeSelectListener implements BottomSheetSector.ItemClickBottomSheet {

    /**
     * The sheet that delivered this click; it is kept only so it can be dismissed before the next
     * step opens.
     */
    final BottomSheetSector typeSheet;
    final FragmentActivity activity;
    final String phoneNumber;
    final String moduleType;
    final ItemCommonObject itemObject;
    /**
     * Handed to openCallDiaglog, where MyPhoneCallListener reports the start of a native call and
     * its counted seconds to it.
     */
    final ContextCommon.MyPhoneCallListener.CallListioner listener;

    public CallTypeSelectListener(BottomSheetSector typeSheet, FragmentActivity context, String phoneNumber, String moduleType, ItemCommonObject itemObject, ContextCommon.MyPhoneCallListener.CallListioner listener) {
        this.typeSheet = typeSheet;
        this.activity = context;
        this.phoneNumber = phoneNumber;
        this.moduleType = moduleType;
        this.itemObject = itemObject;
        this.listener = listener;
    }

    @Override
    public void clickBottomSheet(PickListItem pickListItem, int index) {
        // Dismissing first keeps the type sheet from staying under the number sheet or call dialog
        // opened below.
        typeSheet.dismiss();

        // The tapped item's value is mapped through ECallingType.fromValue; only VOIDP takes the
        // Stringee path.
        switch (ECallingType.fromValue(pickListItem.getValue())) {
            case VOIDP:
                // The numbers come from the login cache under the StrineePhone key, with an empty
                // string as the default when the key is missing.
                List<PhoneStringeeNumber> phoneStringeeNumberList = GsonHelper.convertJsonToListObject(CacheLogin.getInstance().getString(EFieldName.StrineePhone.name(), ""), PhoneStringeeNumber.class);
                // Two or more numbers let the user choose; null is tested before size so a missing
                // list reaches the isNullOrEmpty test below instead.
                if (phoneStringeeNumberList != null && phoneStringeeNumberList.size() > 1) {
                    BottomSheetSector numberSheet = new BottomSheetSector(true,
                            CallUtils.getListPhoneStringeeNumberToPickList(phoneStringeeNumberList), activity.getString(R.string.choose_phone_call_via_stringee), false);
                    // The number listener keeps a reference to this instance and uses its
                    // activity, callee number, module type and record when a number is tapped.
                    numberSheet.setItemClickBottomSheet(new CallNumberSelectListener(this));
                    numberSheet.setType(5);
                    numberSheet.show(activity.getSupportFragmentManager(), numberSheet.getTag());
                } else if (!MISACommon.isNullOrEmpty(phoneStringeeNumberList)) {
                    // A single number is used directly; with none, the native dialog opens. The
                    // destination is passed 84-prefixed and raw, both without dashes.
                    ContextCommon.startCallViaStringee(activity, phoneStringeeNumberList.get(0).getNumber(),
                            ContextCommon.getPhoneNumberStringeeCalling(phoneNumber.replaceAll("-", "")),
                            moduleType, phoneNumber.replaceAll("-", ""), itemObject);
                } else {
                    ContextCommon.openCallDiaglog(activity, phoneNumber, listener);
                }
                break;
            default:
                // A non-VOIDP type uses the native call dialog with the number as given;
                // openCallDiaglog removes the dashes itself.
                ContextCommon.openCallDiaglog(activity, phoneNumber, listener);
                break;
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
