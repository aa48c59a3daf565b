/*
 * Call listener for the phone shown in tvItem2 of CommonOfferAdapter's type 2 rows. It keeps the
 * activity and record given at construction. startCall hands the listener itself to CallHelper.
 * endCall posts a SaveCallAutoEvent on the default EventBus with the call duration, the offer
 * module name and that record.
 */
package vn.com.cyretro.amiscrmmisajsc.viewcontroller.commonlist.adapter;

import de.greenrobot.event.EventBus;

import unnamed.CallHelper;

import vn.com.cyretro.amiscrmmisajsc.base.BaseActivity;
import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EModule;
import vn.com.cyretro.amiscrmmisajsc.event.eventbus.SaveCallAutoEvent;
import vn.com.cyretro.amiscrmmisajsc.model.commonlist.listcommon.ItemCommonObject;

public class OfferItem2CallListener implements ContextCommon.MyPhoneCallListener.CallListioner {
    private final BaseActivity activity;
    private final ItemCommonObject object;

    public OfferItem2CallListener(BaseActivity activity, ItemCommonObject object) {
        this.activity = activity;
        this.object = object;
    }

    @Override
    public void endCall(int callDuration) {
        // The offer module name fills two argument positions of SaveCallAutoEvent, and the
        // activity passed in goes along with the event.
        EventBus.getDefault().post(new SaveCallAutoEvent(callDuration, EModule.Offer.name(), object, activity, EModule.Offer.name()));
    }

    @Override
    public void startCall() {
        // Hands this listener to CallHelper.startCall.
        CallHelper.startCall(this);
    }
}
