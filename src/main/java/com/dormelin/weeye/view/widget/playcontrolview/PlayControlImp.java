/*
 * Callback contract that every BasePlayControlView receives in its constructor and exposes through
 * getPlayControlImp, covering PTZ, light, siren, screenshot, recording, intercom, alarm, music,
 * voice and chime actions on the host screen.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

public interface PlayControlImp {
    void showPtzControlView();

    void setFlightSwitch(boolean on);

    void startSiren();

    void onCloseSirenClick();

    void startLightSchedule();

    void showLightBrightnessView();

    void startScreenshot();

    void startRecordVideo();

    void stopRecordVideo();

    /**
     * This is the only method here that returns a value; the meaning of its boolean is left to
     * each implementation.
     */
    boolean startTwoWayIntercom();

    void stopTwoWayIntercom();

    void startOneWayIntercom();

    void stopOneWayIntercom();

    void showCalendarView();

    void sendPirAlarmData(boolean enable);

    void setMotionAlarm(boolean enable);

    void showAlarmEventList();

    void startMusicPlay();

    void showHumitureView();

    void startRecordVoice();

    void stopRecordVoice();

    void startVoiceChanger();

    void stopVoiceChanger();

    void updateControlView();

    void stopVoiceTalk();

    void setMicrophoneEnable(int sw);

    void sendChimeReminderData(boolean mute);

    void sendTamperAlarmData(boolean enableAlarm);

    void onPictureVideoViewClick();

}
