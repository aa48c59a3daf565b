/*
 * Listens to the call client's connection events for MainPresenter. Two events do real work: on
 * connect it registers the cached push token, and on an incoming call it either rejects the call
 * or opens the call screen once. Both are posted to the presenter's activity UI thread before
 * acting. The other callbacks only log.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import android.util.Log;

import com.stringee.StringeeClient;
import com.stringee.call.StringeeCall;
import com.stringee.call.StringeeCall2;
import com.stringee.exception.StringeeError;
import com.stringee.listener.StringeeConnectionListener;

import org.json.JSONObject;

import vn.com.cyretro.amiscrmmisajsc.common.MISACommon;
import vn.com.cyretro.amiscrmmisajsc.enums.EKeyCache;
import vn.com.cyretro.amiscrmmisajsc.preference.PreSettingManager;
import vn.com.cyretro.amiscrmmisajsc.viewcontroller.stringee.CallUtils;

public class StringeeConnectionHandler implements StringeeConnectionListener {
    private final MainPresenter presenter;

    public StringeeConnectionHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onConnectionConnected(final StringeeClient stringeeClient, boolean b) {
        // Moves the push-token registration onto the activity's UI thread rather than running it
        // in the listener callback.
        presenter.mActivity.runOnUiThread(this::registerPushTokenAfterConnect
        );
    }
    private void registerPushTokenAfterConnect(){
        Log.d("STRINGEE_", "onConnectionConnected: ");
        try {
            // Uses the presenter's static client rather than the callback argument, so
            // initAndConnectStringee must have set it. An empty string is sent when no push token
            // is cached.
            MainPresenter.client.registerPushToken(PreSettingManager.getInstance().getString(EKeyCache.pushToken.name(), ""), new RegisterPushTokenListener(StringeeConnectionHandler.this));
        } catch (Exception ex) {
            MISACommon.handleException(ex);
        }
    }


    @Override
    public void onConnectionDisconnected(StringeeClient stringeeClient, boolean b) {
        Log.d("STRINGEE_", "onConnectionDisconnected: ");

    }

    @Override
    public void onIncomingCall(final StringeeCall stringeeCall) {
        presenter.mActivity.runOnUiThread(() -> handleIncomingCall(stringeeCall)
        );
    }
    private void handleIncomingCall(StringeeCall stringeeCall){
        Log.d("STRINGEE_", "onIncomingCall: ");

        // While another call is active, every new incoming call is rejected and the counter is not
        // touched.
        if (CallUtils.isInCall) {
            stringeeCall.reject();
        } else {
            // The counter is reset only by the presenter's onDetach and onMainStart. For example,
            // a first call moves it from 0 to 1 and opens the screen. A second call moves it to 2
            // and is neither shown nor rejected.
            presenter.dem++;
            if (presenter.dem == 1) {
                Log.d("STRINGEE_", "onIncomingCall: OPEN ACTIVITY CALLING");
                // The call is stored by its ID before the view opens its screen.
                CallUtils.callsMap.put(stringeeCall.getCallId(), stringeeCall);
                presenter.mView.openInComingCallActivity(stringeeCall);
            }
        }
    }

    @Override
    public void onIncomingCall2(StringeeCall2 stringeeCall2) {
        Log.d("STRINGEE_", "onIncomingCall2: ");

    }

    @Override
    public void onConnectionError(StringeeClient stringeeClient, StringeeError stringeeError) {
        Log.d("STRINGEE_", "onConnectionError: " + stringeeError.getMessage());

    }

    @Override
    public void onRequestNewToken(StringeeClient stringeeClient) {
        Log.d("STRINGEE_", "onRequestNewToken: ");

    }

    @Override
    public void onCustomMessage(String s, JSONObject jsonObject) {
        Log.d("STRINGEE_", "onCustomMessage: ");

    }

    @Override
    public void onTopicMessage(String s, JSONObject jsonObject) {
    }
}
