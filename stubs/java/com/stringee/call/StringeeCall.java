// Stand-in for the Stringee VoIP SDK (not served here): a voice call. With no call server, making or answering a call
// reports an error and then the ENDED state to the call listener (on the main thread); hanging up or
// rejecting ends it here without a report, and ringing reports an error to its status listener.
package com.stringee.call;

import android.os.Handler;
import android.os.Looper;

import com.stringee.StringeeClient;
import com.stringee.exception.StringeeError;
import com.stringee.listener.StatusListener;

import org.json.JSONObject;

import java.util.UUID;

public class StringeeCall {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * The caller's number (the name is the one the callers read).
     */
    public String b_4;
    private final String to;
    private final String callId = UUID.randomUUID().toString();
    private StringeeCallListener listener;
    private boolean videoCall;
    private boolean muted;
    private boolean ended;

    public StringeeCall(StringeeClient client, String from, String to) {
        this.b_4 = from;
        this.to = to;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallListener(StringeeCallListener listener) {
        this.listener = listener;
    }

    public void setVideoCall(boolean videoCall) {
        this.videoCall = videoCall;
    }

    public boolean isVideoCall() {
        return videoCall;
    }

    public void enableVideo(boolean enabled) {
        videoCall = enabled;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public void makeCall() {
        failAndEnd();
    }

    public void answer() {
        failAndEnd();
    }

    public void ringing(StatusListener statusListener) {
        MAIN.post(() -> statusListener.onError(new StringeeError(StringeeClient.ERROR_NO_SERVER,
                StringeeClient.MESSAGE_NO_SERVER)));
    }

    public void hangup() {
        ended = true;
    }

    public void reject() {
        ended = true;
    }

    private void failAndEnd() {
        MAIN.post(() -> {
            if (ended || listener == null) {
                return;
            }
            ended = true;
            listener.onError(this, StringeeClient.ERROR_NO_SERVER, StringeeClient.MESSAGE_NO_SERVER);
            listener.onSignalingStateChange(this, SignalingState.ENDED, StringeeClient.MESSAGE_NO_SERVER,
                    0, "");
        });
    }

    public enum SignalingState {
        CALLING, RINGING, ANSWERED, BUSY, ENDED
    }

    public enum MediaState {
        CONNECTED, DISCONNECTED
    }

    public interface StringeeCallListener {
        void onSignalingStateChange(StringeeCall call, SignalingState state, String reason, int sipCode,
                                    String sipReason);

        void onError(StringeeCall call, int code, String description);

        void onHandledOnAnotherDevice(StringeeCall call, SignalingState state, String description);

        void onMediaStateChange(StringeeCall call, MediaState state);

        void onLocalStream(StringeeCall call);

        void onRemoteStream(StringeeCall call);

        void onCallInfo(StringeeCall call, JSONObject info);
    }
}
