/*
 * Checks how PlayControlViewUtil turns a CameraInfo into an ordered list of control views from its
 * device type and capability fields. It also checks how the util enables and disables those views,
 * how it finds one by tag, and that tapping a control calls PlayControlImp. The PlayControlImp is
 * a dynamic proxy that logs each method name called, so tests can see which actions ran without a
 * real player.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import static com.dormelin.weeye.view.widget.playcontrolview.BasePlayControlView.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.fenrofen.sdk.bean.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayControlViewUtilTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> calls = new ArrayList<>();
    /**
     * Records every call by name; boolean methods answer true and all others return null.
     */
    private final PlayControlImp imp = (PlayControlImp) Proxy.newProxyInstance(PlayControlImp.class.getClassLoader(),
            new Class<?>[]{PlayControlImp.class}, (proxy, method, args) -> {
                calls.add(method.getName());
                return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
            });

    private static CameraInfo camera(int type, boolean allowControl) {
        CameraInfo cameraInfo = new CameraInfo();
        cameraInfo.setDevTypeID(type);
        cameraInfo.setAllowControl(allowControl);
        return cameraInfo;
    }

    /**
     * Builds a fresh view list for the camera and returns its feature tags in order.
     */
    private List<String> tags(CameraInfo cameraInfo) {
        List<String> tags = new ArrayList<>();
        for (BasePlayControlView view : PlayControlViewUtil.getPlayLiveControlView(context, cameraInfo, imp)) {
            tags.add(view.getFeaturesTag());
        }
        return tags;
    }

    @Test
    public void controlsFollowDeviceTypeAndCapabilities() {
        CameraInfo camera = camera(2, true);
        camera.setVtk(3);
        camera.setVer(28);
        camera.setMpc(1);
        camera.setTmpr(1);
        camera.setPtz(1);
        camera.setMd(1);
        camera.setTamper(1);
        // Type 2 with every listed field set. PICTURE_VIDEO_VIEW comes last in every list this
        // test checks.
        assertEquals(Arrays.asList(SCREEN_SHOT, INTERCOM, RECORD_VIDEO, MOTION_ALARM, HUMITURE, PTZ_CONTROL, MUSIC_PLAY,
                TAMPER_ALARM, PICTURE_VIDEO_VIEW), tags(camera));

        CameraInfo baby = camera(3, true);
        baby.setVtk(4);
        baby.setVer(20);
        baby.setHmd(1);
        // Type 3 with vtk 4 gets BELL_INTERCOM instead of INTERCOM.
        assertEquals(Arrays.asList(SCREEN_SHOT, BELL_INTERCOM, RECORD_VIDEO, HUMITURE, MUSIC_PLAY, PICTURE_VIDEO_VIEW), tags(baby));
        for (BasePlayControlView view : PlayControlViewUtil.getPlayLiveControlView(context, baby, imp)) {
            assertEquals(ViewStyle.BABY_MONITOR, view.getViewStyleType());
        }

        CameraInfo bell = camera(4, false);
        bell.setVtk(4);
        bell.setMd(1);
        bell.setPir(1);
        bell.setPtz(1);
        bell.setTmpr(1);
        bell.setVer(28);
        bell.setMpc(1);
        bell.setTamper(1);
        // Type 4 with control not allowed has no motion, PIR, music or tamper control even though
        // those fields are set. HUMITURE follows PTZ_CONTROL here, unlike type 2.
        assertEquals(Arrays.asList(SCREEN_SHOT, BELL_INTERCOM, RECORD_VIDEO, PTZ_CONTROL, HUMITURE, PICTURE_VIDEO_VIEW), tags(bell));

        CameraInfo battery = camera(5, true);
        battery.setVtk(3);
        battery.setPir(1);
        battery.setFlt(1);
        battery.setLbr(1);
        // Type 5 with pir, flt and lbr set adds the PIR, light switch, siren, schedule and
        // brightness controls.
        assertEquals(Arrays.asList(SCREEN_SHOT, INTERCOM, RECORD_VIDEO, PIR_ALARM, LIGHT_SWITCH, SIREN_VIEW, LIGHT_SCHEDULE,
                LIGHT_BRIGHTNESS, PICTURE_VIDEO_VIEW), tags(battery));

        CameraInfo voiceBell = camera(6, true);
        voiceBell.setRng(1);
        voiceBell.setTamper(1);
        // Type 6 starts with voice controls instead of a screenshot, and rng 1 adds CHIME_REMINDER
        // before hang-up.
        assertEquals(Arrays.asList(VOICE_RECORD, VOICE_MICROPHONE, VOICE_CHANGER, CHIME_REMINDER, VOICE_HANG_UP, TAMPER_ALARM,
                PICTURE_VIDEO_VIEW), tags(voiceBell));
        // Both rng 0 and rng -1 drop the chime control.
        for (int rng : new int[]{0, -1}) {
            voiceBell.setRng(rng);
            assertEquals(Arrays.asList(VOICE_RECORD, VOICE_MICROPHONE, VOICE_CHANGER, VOICE_HANG_UP, TAMPER_ALARM,
                    PICTURE_VIDEO_VIEW), tags(voiceBell));
        }

        CameraInfo light = camera(8, true);
        light.setMd(1);
        light.setLbr(1);
        light.setPtz(1);
        assertEquals(Arrays.asList(SCREEN_SHOT, RECORD_VIDEO, MOTION_ALARM, LIGHT_BRIGHTNESS, PTZ_CONTROL, PICTURE_VIDEO_VIEW),
                tags(light));

        // Type 1 yields null rather than an empty list.
        assertNull(PlayControlViewUtil.getPlayLiveControlView(context, camera(1, true), imp));
    }

    @Test
    public void activationAndLookupByTag() {
        CameraInfo battery = camera(5, true);
        battery.setVtk(3);
        battery.setFlt(1);
        battery.setLbr(1);
        List<BasePlayControlView> views = PlayControlViewUtil.getPlayLiveControlView(context, battery, imp);
        // Only the tags in the common list below end up enabled; the light switch and siren views
        // stay disabled.
        PlayControlViewUtil.activationCommonView(views, battery);
        List<String> common = Arrays.asList(SCREEN_SHOT, INTERCOM, RECORD_VIDEO, LIGHT_SCHEDULE, LIGHT_BRIGHTNESS, PICTURE_VIDEO_VIEW);
        for (BasePlayControlView view : views) {
            assertEquals(view.getFeaturesTag(), common.contains(view.getFeaturesTag()), view.tvPlayControl.isEnabled());
        }
        PlayControlViewUtil.activationAllView(views);
        for (BasePlayControlView view : views) {
            assertTrue(view.tvPlayControl.isEnabled());
        }
        PlayControlViewUtil.invalidAllView(views);
        for (BasePlayControlView view : views) {
            assertEquals(false, view.tvPlayControl.isEnabled());
        }

        BasePlayControlView first = new ScreenshotView(context, ViewStyle.NORMAL, imp);
        BasePlayControlView hangUp = new HangUpView(context, ViewStyle.NORMAL, imp);
        List<BasePlayControlView> list = Arrays.asList(first, new ScreenshotView(context, ViewStyle.NORMAL, imp), hangUp);
        // With two screenshot views, the first one is returned; a missing tag or a null list gives
        // null.
        assertSame(first, PlayControlViewUtil.getFeaturesViewByTag(list, SCREEN_SHOT));
        assertSame(hangUp, PlayControlViewUtil.getFeaturesViewByTag(list, VOICE_HANG_UP));
        assertNull(PlayControlViewUtil.getFeaturesViewByTag(list, MUSIC_PLAY));
        assertNull(PlayControlViewUtil.getFeaturesViewByTag(null, SCREEN_SHOT));
    }

    @Test
    public void tapCallsTheControlsAction() {
        BasePlayControlView intercom = new IntercomView(context, ViewStyle.NORMAL, imp);
        intercom.activationView();
        // The first click selects the control and starts the intercom, and the second stops it.
        // Nothing else reached the proxy, not even at construction or activation.
        intercom.tvPlayControl.performClick();
        assertTrue(intercom.tvPlayControl.isSelected());
        intercom.tvPlayControl.performClick();
        assertEquals(Arrays.asList("startTwoWayIntercom", "stopTwoWayIntercom"), calls);
    }
}
