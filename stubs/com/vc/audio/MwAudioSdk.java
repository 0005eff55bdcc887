// Stand-in for the native audio engine com.vc.audio.MwAudioSdk (not served by any registry): it keeps
// the AudioManager and routes playout to the speaker or the earpiece through it.
package com.vc.audio;

import android.content.Context;
import android.media.AudioManager;

import com.fenrofen.sdk.FenrofenSdk;

public class MwAudioSdk {
    private static volatile Context audioContext;
    private static volatile AudioManager audioManager;

    public static void sdkInit(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioContext = context;
    }

    public static void setPlayoutSpeaker(boolean isSpeakerOn) {
        // sdkInit runs on its own thread: it may not have run yet for the SDK's current context
        Context context = FenrofenSdk.getInstance().getContext();
        if (audioManager == null || audioContext != context) {
            sdkInit(context);
        }
        audioManager.setSpeakerphoneOn(isSpeakerOn);
    }
}
