package unnamed;

import vn.com.cyretro.amiscrmmisajsc.common.ContextCommon;

/**
 * Default bodies of the callbacks of {@link ContextCommon.MyPhoneCallListener.CallListioner}:
 * each does nothing, so an implementer that forwards here ignores the call.
 */
public final class CallHelper {
    private CallHelper() {
    }

    public static void startCall(ContextCommon.MyPhoneCallListener.CallListioner self) {
    }
}
