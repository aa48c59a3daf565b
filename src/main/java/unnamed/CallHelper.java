package unnamed;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;

/**
 * Default bodies of the callbacks of {@link ContextCommon.MyPhoneCallListener.CallListioner}:
 * each does nothing, so an implementer that forwards here ignores the call. Some callbacks
 * are here under more than one name.
 */
public final class CallHelper {
    private CallHelper() {
    }

    public static void startCall(ContextCommon.MyPhoneCallListener.CallListioner self) {
    }

    public static void call(ContextCommon.MyPhoneCallListener.CallListioner self) {
        startCall(self);
    }

    public static void handleStartCall(ContextCommon.MyPhoneCallListener.CallListioner self) {
        startCall(self);
    }

    public static void notifyCallStarted(ContextCommon.MyPhoneCallListener.CallListioner self) {
        startCall(self);
    }

    public static void onCallStart(ContextCommon.MyPhoneCallListener.CallListioner self) {
        startCall(self);
    }

    public static void onStartCall(ContextCommon.MyPhoneCallListener.CallListioner self) {
        startCall(self);
    }
}
