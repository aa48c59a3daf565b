// Stand-in for the Stringee VoIP SDK (not served here): the result of a request to the call server.
package com.stringee.listener;

import com.stringee.exception.StringeeError;

public abstract class StatusListener {

    public abstract void onSuccess();

    public void onError(StringeeError error) {
    }
}
