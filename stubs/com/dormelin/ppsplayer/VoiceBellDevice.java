// Stand-in for the device/player connection of a voice bell (the native player library is not
// served by any registry): it takes the call and keeps what the play screen tells the device.
package com.dormelin.ppsplayer;

import android.os.Handler;
import android.os.Looper;

public class VoiceBellDevice {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String snNum;
    private boolean connected;
    private boolean talking;
    private int microphone;
    private boolean voiceChanger;
    private boolean chimeMute;
    private boolean tamperAlarm;

    /**
     * Takes the call of device snNum. onCallReady runs on the main thread once the call is up.
     */
    public void connect(String snNum, Runnable onCallReady) {
        this.snNum = snNum;
        mainHandler.post(() -> {
            connected = true;
            onCallReady.run();
        });
    }

    public void disconnect() {
        mainHandler.removeCallbacksAndMessages(null);
        connected = false;
        talking = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setTalking(boolean talking) {
        this.talking = talking;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public void setVoiceChanger(boolean voiceChanger) {
        this.voiceChanger = voiceChanger;
    }

    public boolean isChimeMute() {
        return chimeMute;
    }

    public void setChimeMute(boolean chimeMute) {
        this.chimeMute = chimeMute;
    }

    public void setTamperAlarm(boolean tamperAlarm) {
        this.tamperAlarm = tamperAlarm;
    }
}
