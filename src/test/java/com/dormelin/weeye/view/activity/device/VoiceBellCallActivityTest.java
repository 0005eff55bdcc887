/*
 * Drives the call screen for a camera of device type 6 with rng set to 1. It checks the title, the
 * status text and the order of the control tabs. It then taps controls through the tab views and
 * checks the effect of each: the recording panel, the chime flag, the speakerphone and finishing.
 * Tabs are found by their feature tag rather than their position. The main looper is idled after
 * start-up and around the speaker taps so that posted work has run before each assertion.
 */
package com.dormelin.weeye.view.activity.device;

import static android.os.Looper.getMainLooper;
import static com.dormelin.weeye.view.widget.playcontrolview.BasePlayControlView.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dormelin.weeye.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.sdk.bean.CameraInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceBellCallActivityTest {

    /**
     * Walks every tab and clicks the text control of each tab whose custom view carries the tag.
     * The loop does not stop at the first match, and a tag with no tab is skipped without failing,
     * so callers must check the effect themselves.
     */
    private static void tap(VoiceBellCallActivity activity, String tag) {
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            BasePlayControlView view = (BasePlayControlView) activity.tabLayout.getTabAt(i).getCustomView();
            if (view.getFeaturesTag().equals(tag)) {
                // a disabled control takes no taps
                assertTrue(tag, view.tvPlayControl.isEnabled());
                view.tvPlayControl.performClick();
            }
        }
    }

    @Test
    public void voiceBellCall() {
        Context app = RuntimeEnvironment.getApplication();
        CameraInfo camera = new CameraInfo();
        camera.setSnNum("VB01");
        camera.setDevName("Front door");
        camera.setDevTypeID(6);
        camera.setAllowControl(true);
        camera.setRng(1);
        Intent intent = new Intent(app, VoiceBellCallActivity.class).putExtra("cameraInfo", camera);
        // setup() runs create, start and resume, and the idle that follows runs whatever the
        // screen posted while starting.
        VoiceBellCallActivity activity = Robolectric.buildActivity(VoiceBellCallActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();

        assertEquals("Front door", activity.title.getText().toString());
        assertEquals("In call", activity.tvDeviceStatus.getText().toString());
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < activity.tabLayout.getTabCount(); i++) {
            tags.add(((BasePlayControlView) activity.tabLayout.getTabAt(i).getCustomView()).getFeaturesTag());
        }
        // With rng set to 1, the chime control sits between the voice changer and hang-up.
        assertEquals(Arrays.asList(VOICE_RECORD, VOICE_MICROPHONE, VOICE_CHANGER, CHIME_REMINDER, VOICE_HANG_UP,
                PICTURE_VIDEO_VIEW), tags);

        tap(activity, VOICE_RECORD);
        assertEquals(View.VISIBLE, activity.layoutRecordVoice.getVisibility());
        // A second tap on the same control hides the recording panel again, so the control
        // toggles.
        tap(activity, VOICE_RECORD);
        assertEquals(View.GONE, activity.layoutRecordVoice.getVisibility());

        tap(activity, CHIME_REMINDER);
        assertTrue(activity.device.isChimeMute());

        AudioManager audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The speaker icon flips the platform speakerphone flag. The idles let anything the click
        // posted run before the next click and before the final check.
        activity.ivSound.performClick();
        assertTrue(audioManager.isSpeakerphoneOn());
        shadowOf(getMainLooper()).idle();
        activity.ivSound.performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(audioManager.isSpeakerphoneOn());

        // Hanging up finishes the activity.
        tap(activity, VOICE_HANG_UP);
        assertTrue(activity.isFinishing());
    }
}
