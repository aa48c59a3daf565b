/*
 * Handles the calling type chosen in the sheet that ContextCommon.openBottomSheetMobile opens
 * directly, without the warning dialog. The constructor keeps the sheet, activity, callee, module
 * type, record and duration listener. CallNumberSelectListenerSafe reads them back after a number
 * is chosen. For VOIDP the cached Stringee numbers decide the path: two or more open a number
 * sheet built inside a try block, and exactly one starts the Stringee call screen. Other types
 * open ContextCommon.openCallDiaglog. The type sheet is always dismissed first.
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

public class CallTypeSelectListenerSafe implements BottomSheetSector.ItemClickBottomSheet {

    /**
     * Kept only so the click handler can close the sheet that reported the choice.
     */
    final BottomSheetSector typeSheet;
    final FragmentActivity activity;
    final String phoneNumber;
    final String moduleType;
    final ItemCommonObject itemObject;
    /**
     * Reaches MyPhoneCallListener through openCallDiaglog, which reports call start and duration
     * to it; the Stringee path does not use it.
     */
    final ContextCommon.MyPhoneCallListener.CallListioner listener;

    public CallTypeSelectListenerSafe(BottomSheetSector typeSheet, FragmentActivity context, String phoneNumber, String moduleType, ItemCommonObject itemObject, ContextCommon.MyPhoneCallListener.CallListioner listener) {
        this.typeSheet = typeSheet;
        this.activity = context;
        this.phoneNumber = phoneNumber;
        this.moduleType = moduleType;
        this.itemObject = itemObject;
        this.listener = listener;
    }

    @Override
    public void clickBottomSheet(PickListItem pickListItem, int index) {
        // Closed before anything else so a following sheet or dialog does not stack on it.
        typeSheet.dismiss();

        // ECallingType.fromValue converts the tapped item's value; VOIDP is the Stringee branch
        // and every other type falls to default.
        switch (ECallingType.fromValue(pickListItem.getValue())) {
            case VOIDP:
                // Stringee caller numbers are read from CacheLogin under the StrineePhone key,
                // defaulting to an empty string.
                List<PhoneStringeeNumber> phoneStringeeNumberList = GsonHelper.convertJsonToListObject(CacheLogin.getInstance().getString(EFieldName.StrineePhone.name(), ""), PhoneStringeeNumber.class);
                if (phoneStringeeNumberList != null && phoneStringeeNumberList.size() > 1) {
                    // Building and showing the number sheet is wrapped so a failure, such as a
                    // missing fragment manager, is handled and no sheet appears.
                    try {
                        BottomSheetSector numberSheet = new BottomSheetSector(true,
                                CallUtils.getListPhoneStringeeNumberToPickList(phoneStringeeNumberList), activity.getString(R.string.choose_phone_call_via_stringee), false);
                        // The Safe number listener reads this instance's fields to start the call
                        // once a number is picked.
                        numberSheet.setItemClickBottomSheet(new CallNumberSelectListenerSafe(this));
                        numberSheet.setType(5);
                        numberSheet.show(activity.getSupportFragmentManager(), numberSheet.getTag());
                    } catch (Exception ex) {
                        MISACommon.handleException(ex);
                    }
                } else if (!MISACommon.isNullOrEmpty(phoneStringeeNumberList)) {
                    // A single number is used directly; with none, no call starts. The
                    // destination is passed in 84-prefixed form and also raw, both without dashes.
                    ContextCommon.startCallViaStringee(activity, phoneStringeeNumberList.get(0).getNumber(),
                            ContextCommon.getPhoneNumberStringeeCalling(phoneNumber.replaceAll("-", "")),
                            moduleType, phoneNumber.replaceAll("-", ""), itemObject);
                }
                break;
            default:
                // Any non-VOIDP type goes to the native call dialog, passing the duration listener
                // along.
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
