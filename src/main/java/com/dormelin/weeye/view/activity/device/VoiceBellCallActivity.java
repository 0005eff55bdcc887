package com.dormelin.weeye.view.activity.device;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dormelin.ppsplayer.VoiceBellDevice;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.SoundWaveView;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.bean.CameraInfo;
import com.google.android.material.tabs.TabLayout;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.BaseActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.widget.playcontrolview.BasePlayControlView;
import com.dormelin.weeye.view.widget.playcontrolview.PlayControlImp;
import com.dormelin.weeye.view.widget.playcontrolview.PlayControlViewUtil;

import java.util.List;

/**
 * The call screen of a voice bell. Its control bar opens with the common controls active and
 * activates all of them once the device has taken the call.
 */
public class VoiceBellCallActivity extends BaseActivity implements PlayControlImp {

    @BindView(R.id.sdv_device_icon)
    SimpleDraweeView sdvDeviceIcon;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.sound_wave_view)
    SoundWaveView soundWaveView;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.iv_power)
    ImageView ivPower;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.tv_speak_time)
    TextView tvSpeakTime;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    @BindView(R.id.tv_sleep_des)
    TextView tvSleepDes;
    @BindView(R.id.layout_record_voice)
    View layoutRecordVoice;

    CameraInfo cameraInfo;
    VoiceBellDevice device = new VoiceBellDevice();
    private List<BasePlayControlView> playControlViews;
    private boolean speakerOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_bell_call);
        cameraInfo = (CameraInfo) getIntent().getSerializableExtra("cameraInfo");
        setTitle(cameraInfo.getDevName());
        tvDeviceStatus.setText(R.string.voice_bell_connecting);

        playControlViews = PlayControlViewUtil.getPlayLiveControlView(this, cameraInfo, this);
        for (BasePlayControlView controlView : playControlViews) {
            // A selected tab passes its selected state down to the control, whose toggles keep
            // their own, so no tab is ever selected.
            TabLayout.Tab tab = tabLayout.newTab().setCustomView(controlView);
            tab.view.setClickable(false);
            tabLayout.addTab(tab, false);
        }
        PlayControlViewUtil.activationCommonView(playControlViews, cameraInfo);

        device.connect(cameraInfo.getSnNum(), () -> {
            loadingView.setVisibility(View.GONE);
            soundWaveView.setVisibility(View.VISIBLE);
            tvDeviceStatus.setText(R.string.voice_bell_in_call);
            startTwoWayIntercom();
            updateControlView();
        });
    }

    @OnClick(R.id.iv_sound)
    public void onViewClicked() {
        speakerOn = !speakerOn;
        FenrofenSdk.getInstance().setSpeakerOn(speakerOn);
        ivSound.setImageResource(speakerOn ? R.drawable.ic_voice_bell_speaker_on : R.drawable.ic_voice_bell_speaker_off);
    }

    @Override
    protected void onDestroy() {
        device.disconnect();
        super.onDestroy();
    }

    @Override
    public void showPtzControlView() {
        // a voice bell has no pan and tilt
    }

    @Override
    public void setFlightSwitch(boolean on) {
        // a voice bell has no light
    }

    @Override
    public void startSiren() {
        // a voice bell has no siren
    }

    @Override
    public void onCloseSirenClick() {
        // a voice bell has no siren
    }

    @Override
    public void startLightSchedule() {
        // a voice bell has no light
    }

    @Override
    public void showLightBrightnessView() {
        // a voice bell has no light
    }

    @Override
    public void startScreenshot() {
        // a voice bell has no live picture to capture
    }

    @Override
    public void startRecordVideo() {
        // a voice bell has no video to record
    }

    @Override
    public void stopRecordVideo() {
        // a voice bell has no video to record
    }

    @Override
    public boolean startTwoWayIntercom() {
        device.setTalking(true);
        return true;
    }

    @Override
    public void stopTwoWayIntercom() {
        device.setTalking(false);
    }

    @Override
    public void startOneWayIntercom() {
        // a voice bell call always talks both ways
    }

    @Override
    public void stopOneWayIntercom() {
        // a voice bell call always talks both ways
    }

    @Override
    public void showCalendarView() {
        // a voice bell has no playback calendar
    }

    @Override
    public void sendPirAlarmData(boolean enable) {
        // a voice bell has no PIR sensor
    }

    @Override
    public void setMotionAlarm(boolean enable) {
        // a voice bell has no motion detection
    }

    @Override
    public void showAlarmEventList() {
        // a voice bell shows no alarm event list during a call
    }

    @Override
    public void startMusicPlay() {
        // a voice bell has no music player
    }

    @Override
    public void showHumitureView() {
        // a voice bell has no temperature or humidity sensor
    }

    @Override
    public void startRecordVoice() {
        layoutRecordVoice.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopRecordVoice() {
        layoutRecordVoice.setVisibility(View.GONE);
    }

    @Override
    public void startVoiceChanger() {
        device.setVoiceChanger(true);
    }

    @Override
    public void stopVoiceChanger() {
        device.setVoiceChanger(false);
    }

    @Override
    public void updateControlView() {
        // Until the device has the call only the common controls answer.
        if (device.isConnected()) {
            PlayControlViewUtil.activationAllView(playControlViews);
        }
    }

    @Override
    public void stopVoiceTalk() {
        stopTwoWayIntercom();
        finish();
    }

    @Override
    public void setMicrophoneEnable(int sw) {
        device.setMicrophone(sw);
    }

    @Override
    public void sendChimeReminderData(boolean mute) {
        device.setChimeMute(mute);
    }

    @Override
    public void sendTamperAlarmData(boolean enableAlarm) {
        device.setTamperAlarm(enableAlarm);
    }

    @Override
    public void onPictureVideoViewClick() {
        // The camera's alarm pictures and videos are listed by the message screen.
        intoNextStep(MainActivity.class, getIntent().getExtras(), 0);
    }
}
