/*
 * Builds and manages the list of control buttons for a device's live or playback screen. Static
 * tag arrays list the candidate features for each device kind. getPlayLiveControlView picks an
 * array from the device type ID, while getPlaybackControlView always uses the playback array.
 * getControlView then turns each tag into a view only when the CameraInfo checks pass, keeping
 * array order. The resulting list is later searched by tag: activationCommonView enables views
 * whose tags are in commonFeatures, the all-view helpers toggle every button, and
 * getFeaturesViewByTag returns the first match.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

public class PlayControlViewUtil {
    /**
     * 摄像机播放控制项
     */
    private static final String[] cameraLiveFeatures = {
            BasePlayControlView.SCREEN_SHOT,       //截屏
            BasePlayControlView.INTERCOM,          //双向对讲
            BasePlayControlView.BELL_INTERCOM,      //单向对讲
            BasePlayControlView.RECORD_VIDEO,      //录像
            BasePlayControlView.MOTION_ALARM,      //移动侦测开关
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.HUMITURE,          //温湿度
            BasePlayControlView.PTZ_CONTROL,       //云台控制
            BasePlayControlView.MUSIC_PLAY,         //音乐播放
            BasePlayControlView.MULTI_VIEW,         //多屏
            BasePlayControlView.TAMPER_ALARM,       //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 摄像机回放控制项
     */
    private static final String[] cameraPlaybackFeatures = {
            BasePlayControlView.CALENDAR,           //日历
            BasePlayControlView.ALARM_EVENT,        //报警管理
            BasePlayControlView.SCREEN_SHOT,        //截屏
            BasePlayControlView.RECORD_VIDEO,       //录像
            BasePlayControlView.PICTURE_VIDEO_VIEW,
    };
    /**
     * 共用项控制项
     */
    private static final String[] commonFeatures = {
            BasePlayControlView.SCREEN_SHOT,        //截屏
            BasePlayControlView.INTERCOM,           //双向对讲
            BasePlayControlView.RECORD_VIDEO,       //录像
            BasePlayControlView.PTZ_CONTROL,        //云台控制
            BasePlayControlView.ALARM_EVENT,        //报警管理
            BasePlayControlView.BELL_INTERCOM,      //单向对讲
            BasePlayControlView.HUMITURE,           //温湿度
            BasePlayControlView.LIGHT_SCHEDULE,     //灯光定时
            BasePlayControlView.LIGHT_BRIGHTNESS,   //灯泡亮度控制
            BasePlayControlView.MUSIC_PLAY,         //音乐播放
            BasePlayControlView.MULTI_VIEW,         //多屏
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.TAMPER_ALARM,       //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 门铃控制项
     */
    private static final String[] bellFeatures = {
            BasePlayControlView.SCREEN_SHOT,        //截屏
            BasePlayControlView.INTERCOM,           //双向对讲
            BasePlayControlView.BELL_INTERCOM,      //单向对讲
            BasePlayControlView.RECORD_VIDEO,       //录像
            BasePlayControlView.MOTION_ALARM,       //移动侦测开关
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.PTZ_CONTROL,        //云台控制
            BasePlayControlView.MULTI_VIEW,         //多屏
            BasePlayControlView.HUMITURE,           //温湿度
            BasePlayControlView.MUSIC_PLAY,          //音乐播放
            BasePlayControlView.TAMPER_ALARM,       //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 电池摄像机控制项
     */
    private static final String[] batteryFeatures = {
            BasePlayControlView.SCREEN_SHOT,        //截屏
            BasePlayControlView.INTERCOM,           //双向对讲
            BasePlayControlView.BELL_INTERCOM,      //单向对讲
            BasePlayControlView.RECORD_VIDEO,       //录像
            BasePlayControlView.MOTION_ALARM,       //移动侦测开关
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.PTZ_CONTROL,        //云台控制
            BasePlayControlView.MULTI_VIEW,         //多屏
            BasePlayControlView.LIGHT_SWITCH,
            BasePlayControlView.SIREN_VIEW,
            BasePlayControlView.LIGHT_SCHEDULE,
            BasePlayControlView.LIGHT_BRIGHTNESS,
            BasePlayControlView.TAMPER_ALARM,       //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 婴儿监护控制项
     */
    private static final String[] babyFeatures = {
            BasePlayControlView.SCREEN_SHOT,         //截屏
            BasePlayControlView.INTERCOM,            //双向对讲
            BasePlayControlView.BELL_INTERCOM,       //单向对讲
            BasePlayControlView.RECORD_VIDEO,        //录像
            BasePlayControlView.HUMITURE,            //温湿度
            BasePlayControlView.MOTION_ALARM,
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.PTZ_CONTROL,         //云台控制
            BasePlayControlView.MUSIC_PLAY,          //音乐播放
            BasePlayControlView.MULTI_VIEW,          //多屏
            BasePlayControlView.TAMPER_ALARM,        //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 语音门铃控制项
     */
    private static final String[] voiceBellFeatures = {
            BasePlayControlView.VOICE_RECORD,        //录制语音
            BasePlayControlView.VOICE_MICROPHONE,    //开启麦克风
            BasePlayControlView.VOICE_CHANGER,       //变声器
            BasePlayControlView.CHIME_REMINDER,      //铃声提醒
            BasePlayControlView.VOICE_HANG_UP,
            BasePlayControlView.TAMPER_ALARM,        //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };
    /**
     * 路灯摄像机控制项
     */
    private static final String[] lightFeatures = {
            BasePlayControlView.SCREEN_SHOT,         //截屏
            BasePlayControlView.INTERCOM,            //双向对讲
            BasePlayControlView.BELL_INTERCOM,       //单向对讲
            BasePlayControlView.RECORD_VIDEO,        //录像
            BasePlayControlView.MOTION_ALARM,        //移动侦测
            BasePlayControlView.PIR_ALARM,
            BasePlayControlView.LIGHT_SWITCH,
            BasePlayControlView.SIREN_VIEW,          //报警器项
            BasePlayControlView.LIGHT_SCHEDULE,      //灯光定时
            BasePlayControlView.LIGHT_BRIGHTNESS,    //灯光亮度
            BasePlayControlView.PTZ_CONTROL,
            BasePlayControlView.TAMPER_ALARM,        //防拆报警
            BasePlayControlView.PICTURE_VIDEO_VIEW
    };

    /**
     * 获取返回设备的控制项列表
     */
    public static List<BasePlayControlView> getPlayLiveControlView(Context context, CameraInfo cameraInfo, PlayControlImp playControlImp) {
        // Stays null for any type ID not listed below, and getControlView then returns null rather
        // than an empty list; for example, type ID 1 matches no case and yields null.
        String[] features = null;
        // Type IDs 2 and 7 share the plain camera set; type 3 also makes getControlView render
        // every view in the baby-monitor style.
        switch (cameraInfo.getDevTypeID()) {
            case 4:
                features = bellFeatures;
                break;
            case 2:
            case 7:
                features = cameraLiveFeatures;
                break;
            case 3:
                features = babyFeatures;
                break;
            case 5:
                features = batteryFeatures;
                break;
            case 6:
                features = voiceBellFeatures;
                break;
            case 8:
                features = lightFeatures;
                break;
        }
        return getControlView(context, cameraInfo, features, playControlImp);
    }

    public static List<BasePlayControlView> getPlaybackControlView(Context context, CameraInfo cameraInfo, PlayControlImp playControlImp) {
        // Both branches choose cameraPlaybackFeatures, so every device type gets the same playback
        // candidates; the checks in getControlView still filter them.
        String[] features = cameraInfo.getDevTypeID() == 2 ? cameraPlaybackFeatures : cameraPlaybackFeatures;
        return getControlView(context, cameraInfo, features, playControlImp);
    }


    private static List<BasePlayControlView> getControlView(Context context, CameraInfo cameraInfo, String[] features, PlayControlImp playControlImp) {
        // The list is created before the null check, so a null array returns null, while a
        // non-null array whose checks all fail returns an empty list.
        List<BasePlayControlView> controls = new ArrayList<>();
        if (features == null) {
            return null;
        }
        // Style depends on the type ID alone: 3 gives BABY_MONITOR to every view and any other ID
        // gives NORMAL.
        BasePlayControlView.ViewStyle viewStyle = cameraInfo.getDevTypeID() == 3 ? BasePlayControlView.ViewStyle.BABY_MONITOR : BasePlayControlView.ViewStyle.NORMAL;
        // Views are added in array order, so that order sets the button order; a tag listed twice
        // would produce two views.
        for (String feature : features) {
            switch (feature) {
                case BasePlayControlView.MOTION_ALARM:
                    // The button is added only when isAllowControl and
                    // FenrofenDeviceUtil.isSupportMotion are both true; otherwise it is left out,
                    // not shown disabled.
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportMotion(cameraInfo)) {
                        controls.add(new MotionAlarmView(context, viewStyle, playControlImp));
                    }
                    break;
                // getVtk of exactly 4 adds this one-way button and exactly 3 adds IntercomView
                // below, so a device gets at most one of the two; other values give neither.
                case BasePlayControlView.BELL_INTERCOM:
                    //单向对讲
                    if (cameraInfo.getVtk() == 4) {
                        controls.add(new BellIntercomView(context, viewStyle, playControlImp));
                    }
                    break;
                // Added without checks; among the arrays passed here, only the playback array
                // lists it, so it appears on every playback screen.
                case BasePlayControlView.ALARM_EVENT:
                    controls.add(new AlarmEventView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.MUSIC_PLAY:
                    // Needs isAllowControl, then either getVer of at least 28 with a positive
                    // getMpc, or type ID 3 whatever those are; for example, type 3 with getVer 20
                    // still gets the button, while type 2 with getVer 20 does not.
                    if (cameraInfo.isAllowControl()) {
                        if (cameraInfo.getVer() >= 28 && cameraInfo.getMpc() > 0) {
                            controls.add(new MusicPlayView(context, viewStyle, playControlImp));
                        } else if (cameraInfo.getDevTypeID() == 3) {
                            controls.add(new MusicPlayView(context, viewStyle, playControlImp));
                        }
                    }
                    break;
                case BasePlayControlView.INTERCOM:
                    if (cameraInfo.getVtk() == 3) {
                        controls.add(new IntercomView(context, viewStyle, playControlImp));
                    }
                    break;
                // Several arrays list this tag, but no view is built for it, so no multi-view
                // button is ever created.
                case BasePlayControlView.MULTI_VIEW:
                    break;
                // Shown when getTmpr or getHmd is positive; when both are zero or negative, it is
                // left out.
                case BasePlayControlView.HUMITURE:
                    if (cameraInfo.getTmpr() > 0 || cameraInfo.getHmd() > 0) {
                        controls.add(new HumitureView(context, viewStyle, playControlImp));
                    }
                    break;
                // Calendar, voice changer, voice record, microphone, hang-up, screenshot, record
                // video and picture-video buttons are added with no capability check.
                case BasePlayControlView.CALENDAR:
                    controls.add(new CalendarOpenView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.VOICE_CHANGER:
                    controls.add(new VoiceChangerView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.VOICE_RECORD:
                    controls.add(new RecordVoiceView(context, viewStyle, playControlImp));
                    break;
                // getRng values 0 and -1 both hide the chime button; any other value, including
                // other negatives, shows it when control is allowed.
                case BasePlayControlView.CHIME_REMINDER:
                    if (cameraInfo.isAllowControl() && cameraInfo.getRng() != 0 && cameraInfo.getRng() != -1) {
                        controls.add(new ChimeReminderView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.VOICE_MICROPHONE:
                    controls.add(new MicrophoneView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.VOICE_HANG_UP:
                    controls.add(new HangUpView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.SCREEN_SHOT:
                    controls.add(new ScreenshotView(context, viewStyle, playControlImp));
                    break;
                case BasePlayControlView.RECORD_VIDEO:
                    controls.add(new RecordVideoView(context, viewStyle, playControlImp));
                    break;
                // Only getPtz must be positive; unlike the alarm and light buttons, isAllowControl
                // is not checked.
                case BasePlayControlView.PTZ_CONTROL:
                    if (cameraInfo.getPtz() > 0) {
                        controls.add(new PtzControlView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.PIR_ALARM:
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportPir(cameraInfo)) {
                        controls.add(new PirAlarmView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.TAMPER_ALARM:
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportTamperAlarm(cameraInfo)) {
                        controls.add(new TamperAlarmView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.LIGHT_BRIGHTNESS:
                    if (cameraInfo.isAllowControl() && FenrofenDeviceUtil.isSupportLightBrightness(cameraInfo)) {
                        controls.add(new LightBrightnessView(context, viewStyle, playControlImp));
                    }
                    break;
                // Light schedule, siren and light switch share one gate, isAllowControl plus a
                // positive getFlt, so a device whose array lists all three shows all three or
                // none.
                case BasePlayControlView.LIGHT_SCHEDULE:
                    if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                        controls.add(new LightScheduleView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.SIREN_VIEW:
                    if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                        // SirenView is the only view here given an explicit layout id,
                        // R.layout.layout_siren_item.
                        controls.add(new SirenView(context, viewStyle, playControlImp, R.layout.layout_siren_item));
                    }
                    break;
                case BasePlayControlView.LIGHT_SWITCH:
                    if (cameraInfo.isAllowControl() && cameraInfo.getFlt() > 0) {
                        controls.add(new LightSwitchView(context, viewStyle, playControlImp));
                    }
                    break;
                case BasePlayControlView.PICTURE_VIDEO_VIEW:
                    controls.add(new PictureVideoView(context, viewStyle, playControlImp));
                    break;
                // OPEN_DOOR and any unlisted tag produce no view.
                case BasePlayControlView.OPEN_DOOR:
                default:
                    break;
            }
        }
        return controls;
    }


    /**
     * 激活共用的功能按键
     */
    public static void activationCommonView(List<BasePlayControlView> playControlViews, CameraInfo cameraInfo) {
        // A view is enabled only when its tag is in commonFeatures, so views tagged, for example,
        // CALENDAR, MOTION_ALARM, VOICE_RECORD or SIREN_VIEW stay disabled here.
        String[] commonFeatures = getButtonFeatures(cameraInfo);
        // The null list check covers the null that getControlView returns for an unmatched type
        // ID.
        if (commonFeatures == null || playControlViews == null) {
            return;
        }
        // Each tag is checked against every view, so every view carrying a tag is enabled, not
        // just the first; each view's getFeaturesTag must be non-null, or equals throws.
        for (String tag : commonFeatures) {
            for (BasePlayControlView controlView : playControlViews) {
                if (controlView.getFeaturesTag().equals(tag)) {
                    controlView.activationView();
                }
            }
        }
    }

    /**
     * Requires a non-null list, so the null that getControlView can return must be checked before
     * calling.
     */
    public static void activationAllView(List<BasePlayControlView> playControlViews) {
        for (BasePlayControlView playControlView : playControlViews) {
            playControlView.activationView();
        }
    }

    /**
     * Also requires a non-null list; it returns every button to the disabled state it starts in.
     */
    public static void invalidAllView(List<BasePlayControlView> playControlViews) {
        for (BasePlayControlView playControlView : playControlViews) {
            playControlView.invalidView();
        }
    }

    /**
     * Both branches return commonFeatures, so the type ID has no effect on which tags
     * activationCommonView enables.
     */
    private static String[] getButtonFeatures(CameraInfo cameraInfo) {
        String[] strings = null;
        if (cameraInfo.getDevTypeID() != 2) {
            strings = commonFeatures;
        } else {
            strings = commonFeatures;
        }
        return strings;
    }

    /**
     * 通过tag获取item实体
     */
    public static BasePlayControlView getFeaturesViewByTag(List<BasePlayControlView> playControlViews, String tag) {
        // Returns the first view whose tag matches, or null when the list is null or nothing
        // matches; for a list from getControlView, asking for MULTI_VIEW always gives null because
        // no such view is built.
        if (playControlViews == null) {
            return null;
        }
        for (BasePlayControlView controlView : playControlViews) {
            if (controlView.getFeaturesTag().equals(tag)) {
                return controlView;
            }
        }
        return null;
    }
}
