// Stand-in for the Stringee VoIP SDK (not served here): sets the platform's audio up for a call (communication mode,
// speaker on or off) and puts it back on stop.
package com.stringee.common;

import android.content.Context;
import android.media.AudioManager;

import java.util.EnumSet;
import java.util.Set;

public class StringeeAudioManager {
    /**
     * The platform audio manager (the name is the one the callers read).
     */
    public final AudioManager b_4;
    private int savedMode;

    private StringeeAudioManager(Context context) {
        b_4 = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static StringeeAudioManager create(Context context) {
        return new StringeeAudioManager(context);
    }

    public void start(AudioManagerEvents events) {
        savedMode = b_4.getMode();
        b_4.setMode(AudioManager.MODE_IN_COMMUNICATION);
        AudioDevice device = b_4.isSpeakerphoneOn() ? AudioDevice.SPEAKER_PHONE : AudioDevice.EARPIECE;
        events.onAudioDeviceChanged(device, EnumSet.of(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE));
    }

    public void stop() {
        b_4.setSpeakerphoneOn(false);
        b_4.setMode(savedMode);
    }

    public void setSpeakerphoneOn(boolean on) {
        b_4.setSpeakerphoneOn(on);
    }

    public enum AudioDevice {
        SPEAKER_PHONE, EARPIECE
    }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedDevice, Set<AudioDevice> availableDevices);
    }
}
