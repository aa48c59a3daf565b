/*
 * Holds only a log tag constant and has no other members or behavior.
 */
package vn.com.cyretro.amiscrmmisajsc.push;

public class FcmInstanceIDListenerService {
    private static final String TAG = "FcmInstanceIDListener";
}
