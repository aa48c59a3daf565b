/*
 * Receives the outcome of registering the cached push token with the call client after it
 * connects. It only logs success or the error message, under the same tag the presenter uses.
 */
package vn.com.cyretro.amiscrmmisajsc.activity;

import android.util.Log;

import com.stringee.exception.StringeeError;
import com.stringee.listener.StatusListener;

public class RegisterPushTokenListener extends StatusListener {
    private final StringeeConnectionHandler handler;

    public RegisterPushTokenListener(StringeeConnectionHandler handler){
        this.handler = handler;
    }
    @Override
    public void onSuccess() {
        Log.d("STRINGEE_", "REGISTER STRINGEE WITH FIREBASE Success");
    }

    @Override
    public void onError(StringeeError error){
        Log.d("STRINGEE_", "REGISTER STRINGEE WITH FIREBASE onError: " + error.getMessage());
    }
}
