// Stand-in for the Stringee VoIP SDK (not served here): there is no call server here, so the client connects to nothing: each
// request is answered, on the main thread, with an error through the listener it was given.
package com.stringee;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.stringee.exception.StringeeError;
import com.stringee.listener.StatusListener;
import com.stringee.listener.StringeeConnectionListener;

public class StringeeClient {
    public static final int ERROR_NO_SERVER = -1;
    public static final String MESSAGE_NO_SERVER = "No call server in this build";

    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private StringeeConnectionListener connectionListener;

    public StringeeClient(Context context) {
    }

    public void setConnectionListener(StringeeConnectionListener listener) {
        connectionListener = listener;
    }

    public void connect(String token) {
        MAIN.post(() -> {
            if (connectionListener != null) {
                connectionListener.onConnectionError(this, new StringeeError(ERROR_NO_SERVER, MESSAGE_NO_SERVER));
            }
        });
    }

    public void disconnect() {
        MAIN.post(() -> {
            if (connectionListener != null) {
                connectionListener.onConnectionDisconnected(this, false);
            }
        });
    }

    public void registerPushToken(String token, StatusListener listener) {
        fail(listener);
    }

    public void unregisterPushToken(String token, StatusListener listener) {
        fail(listener);
    }

    private static void fail(StatusListener listener) {
        MAIN.post(() -> listener.onError(new StringeeError(ERROR_NO_SERVER, MESSAGE_NO_SERVER)));
    }
}
