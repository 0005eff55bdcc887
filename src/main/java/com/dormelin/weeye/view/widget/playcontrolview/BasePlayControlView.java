/*
 * Base class for the play-screen control buttons. Each instance is a RelativeLayout that inflates
 * a layout and finds its tv_play_control TextView. It also keeps a feature tag string, a style and
 * a PlayControlImp callback, and exposes them through getters. PlayControlViewUtil builds these
 * views from the tag constants below, and later finds or enables them by comparing getFeaturesTag.
 * Every button starts disabled; activationView and invalidView only toggle the TextView's enabled
 * state.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormelin.weeye.R;

public abstract class BasePlayControlView extends RelativeLayout {
    /**
     * PlayControlViewUtil compares these values with equals, so each tag must stay distinct, and a
     * changed value must still match the feature arrays there.
     */
    public static final String SCREEN_SHOT = "ScreenshotView";
    public static final String INTERCOM = "IntercomView";
    public static final String BELL_INTERCOM = "BellIntercomView";
    public static final String VOICE_CHANGER = "voiceChanger";
    public static final String VOICE_RECORD = "voiceRecord";
    public static final String VOICE_HANG_UP = "voiceHangUp";
    public static final String VOICE_MICROPHONE = "voiceMicrophone";
    public static final String RECORD_VIDEO = "RecordVideoView";
    public static final String MOTION_ALARM = "MotionAlarmView";
    public static final String TAMPER_ALARM = "TamperAlarmView";
    public static final String CHIME_REMINDER = "charmView";
    public static final String PIR_ALARM = "PirAlarmView";
    public static final String ALARM_EVENT = "AlarmView";
    public static final String SIREN_VIEW = "SirenView";
    public static final String LIGHT_SCHEDULE = "LightScheduleView";
    public static final String LIGHT_SWITCH = "LightSwitchView";
    public static final String LIGHT_BRIGHTNESS = "LightBrightnessView";
    public static final String MUSIC_PLAY = "MusicPlayView";
    public static final String HUMITURE = "HumitureView";
    public static final String PTZ_CONTROL = "PtzControlView";
    public static final String CALENDAR = "CalendarOpenView";
    public static final String MULTI_VIEW = "MultiView";
    public static final String OPEN_DOOR = "OpenDoor";
    public static final String PICTURE_VIDEO_VIEW="PictureVideoView";

    private String featuresTag;
    private ViewStyle viewStyleType;
    public TextView tvPlayControl;
    private PlayControlImp playControlImp;

    public BasePlayControlView(Context context, String featuresTag, ViewStyle viewStyleType, PlayControlImp playControlImp) {
        super(context);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        // NORMAL selects item_play_control; any other style, including a null viewStyleType, falls
        // through to the baby-monitor layout.
        if (viewStyleType == ViewStyle.NORMAL) {
            LayoutInflater.from(getContext()).inflate(R.layout.item_play_control, this);
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.item_play_baby_control, this);
        }
        // Every layout used must contain tv_play_control, or findViewById returns null and
        // setEnabled throws; the button stays disabled until activationView is called.
        tvPlayControl = findViewById(R.id.tv_play_control);
        tvPlayControl.setEnabled(false);
        this.playControlImp = playControlImp;
    }

    /**
     * Takes a caller-supplied layout, so viewStyleType is stored but plays no part in inflation;
     * the layout must still contain tv_play_control.
     */
    public BasePlayControlView(Context context, String featuresTag, ViewStyle viewStyleType, PlayControlImp playControlImp, int layoutId) {
        super(context);
        this.featuresTag = featuresTag;
        this.viewStyleType = viewStyleType;
        LayoutInflater.from(getContext()).inflate(layoutId, this);
        tvPlayControl = findViewById(R.id.tv_play_control);
        tvPlayControl.setEnabled(false);
        this.playControlImp = playControlImp;
    }

    public enum ViewStyle {
        NORMAL, BABY_MONITOR
    }

    public ViewStyle getViewStyleType() {
        return viewStyleType;
    }

    public PlayControlImp getPlayControlImp() {
        return playControlImp;
    }

    public String getFeaturesTag() {
        return featuresTag;
    }

    public void activationView() {
        tvPlayControl.setEnabled(true);
    }

    public void setName(String name) {
        tvPlayControl.setText(name);
    }

    /**
     * Only the enabled state changes; the view stays in its parent and keeps its text.
     */
    public void invalidView() {
        tvPlayControl.setEnabled(false);
    }
}
