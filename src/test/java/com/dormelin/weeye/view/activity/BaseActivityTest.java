/*
 * Exercises behaviour MainActivity gets from its base activity under Robolectric. It covers the
 * start-up storage request and the settings prompt after a refusal, toolbar colours and
 * transitions, permission callbacks, error toasts, delayed screen starts, fragment swaps and
 * switch setting. setUp grants storage first so the shared activity starts without asking. answer
 * plays the system permission screen's part by feeding back the result intent Robolectric
 * recorded.
 */
package com.dormelin.weeye.view.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.PermissionCallBack;
import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.fenrofen.base.view.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Built fully through setup in setUp, fresh for each test.
     */
    private MainActivity activity;

    /**
     * Both storage permissions, in the order the start-up request asks for them, which the array
     * comparison below relies on.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Resolves a colour resource to the ARGB int the views report, so it can be compared with
     * ColorDrawable and text colours.
     */
    private int color(int res) {
        return ContextCompat.getColor(activity, res);
    }

    /**
     * Advances the main looper's clock, running work posted with delays up to that point; idle(0)
     * runs only what is due now.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Answers the screen's pending permission request the way the platform's permission screen
     * does, and returns what was asked.
     */
    private static String[] answer(Activity screen, int... grantResults) {
        ShadowActivity shadow = shadowOf(screen);
        String[] asked = shadow.getLastRequestedPermission().requestedPermissions;
        // Robolectric lists the request both as started and as started for a result; take both.
        shadow.getNextStartedActivity();
        // The result carries the names asked and one grant result per name, in the extras the
        // platform's permission screen returns.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grantResults));
        // Lets the activity handle the result on the main looper before the caller checks
        // callbacks or dialogs.
        idle(0);
        return asked;
    }

    @Test
    public void startUpAsksForStorageAndGuidesARefusalToSettings() {
        // Storage was granted in setUp, so start-up asked for nothing.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        ActivityController<MainActivity> unasked = Robolectric.buildActivity(MainActivity.class).create();
        // Turned off after create and before start and resume, so no request is made even with
        // storage denied.
        unasked.get().setNeedRequest(false);
        unasked.start().resume();
        assertNull(shadowOf(unasked.get()).getLastRequestedPermission());

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity screen = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // A screen built from the launch intent with storage denied asks for both permissions, and
        // refusing both leads to the guide dialog.
        assertArrayEquals(STORAGE, answer(screen, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.alert_guide_grant_permissions),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Tips", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals("Cancel", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The positive button opens this app's details page in system settings, with the package
        // given as a package: URI.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void toolbarTitleColoursTransitionsAndBack() {
        // Opening played the right-in animation, and the toolbar starts on the default toolbar
        // colour.
        assertEquals(R.anim.anim_right_in, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(color(R.color.color_toolbar_bg), ((ColorDrawable) activity.toolbarLayout.getBackground()).getColor());
        activity.setTitle("Cameras");
        assertEquals("Cameras", activity.title.getText().toString());

        // Changing the toolbar colour also switches the title text to white.
        activity.setToolBarColorSingle(R.color.color_main_toolbar);
        assertEquals(color(R.color.color_main_toolbar), ((ColorDrawable) activity.toolbarLayout.getBackground()).getColor());
        assertEquals(color(R.color.white), activity.title.getCurrentTextColor());

        activity.ivBack.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Closing through back plays the right-out animation.
        assertEquals(R.anim.anim_right_out, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void requestPermissionReportsGrantOrRefusal() {
        // Counters are kept in an array so the anonymous callback can change them: index 0 counts
        // grants, index 1 refusals.
        int[] calls = new int[2];
        PermissionCallBack callBack = new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                calls[0]++;
            }

            @Override
            public void permissionDenied() {
                calls[1]++;
            }
        };
        String audio = Manifest.permission.RECORD_AUDIO;
        activity.requestPermission(callBack, audio);
        // A refusal runs only permissionDenied.
        assertArrayEquals(new String[] {audio}, answer(activity, PackageManager.PERMISSION_DENIED));
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);

        activity.requestPermission(callBack, audio);
        // A grant on a new request runs permissionGranted.
        assertArrayEquals(new String[] {audio}, answer(activity, PackageManager.PERMISSION_GRANTED));
        assertEquals(1, calls[0]);

        // Once granted, the answer comes at once without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(audio);
        activity.requestPermission(callBack, audio);
        assertEquals(2, calls[0]);
        assertEquals(1, calls[1]);
        // No permission screen was started for the already granted case.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void showErrorToastPicksTextAndResetsCode() {
        SettingPresenter presenter = new SettingPresenter();
        // Each code is paired by index with the expected toast text. 0 gives the network error,
        // 1066 the online failure text, and 42, as an example of any other code, the general
        // failure text.
        int[] codes = {0, 1066, 42};
        int[] texts = {R.string.toast_network_error, R.string.toast_setting_failed_online, R.string.toast_setting_fail};
        for (int i = 0; i < codes.length; i++) {
            presenter.setErrorCode(codes[i]);
            activity.showErrorToast(presenter, codes[i]);
            assertEquals(activity.getString(texts[i]), ShadowToast.getTextOfLatestToast());
            // After each toast the presenter's error code is reset to -1.
            assertEquals(-1, presenter.getErrorCode());
        }
        ShadowToast.reset();
        // -1 is the reset value and shows no toast.
        activity.showErrorToast(presenter, -1);
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void intoNextStepOpensOnceAfterResume() {
        Bundle bundle = new Bundle();
        bundle.putString("snNum", "SN1");
        ShadowActivity shadow = shadowOf(activity);

        // The first call after the screen resumed starts nothing within 200 ms.
        activity.intoNextStep(CustomerServiceActivity.class, bundle, 7);
        idle(200);
        assertNull(shadow.getNextStartedActivity());

        // Two quick calls give one start, exactly at 200 ms, with the first call's request code 7;
        // the call with 8 starts nothing.
        activity.intoNextStep(CustomerServiceActivity.class, bundle, 7);
        activity.intoNextStep(CustomerServiceActivity.class, bundle, 8);
        idle(199);
        assertNull(shadow.getNextStartedActivity());
        idle(1);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(CustomerServiceActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("SN1", started.intent.getStringExtra("snNum"));
        assertEquals(7, started.requestCode);
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void changeFragmentAndSetSwitch() {
        Bundle args = new Bundle();
        args.putString("k", "v");
        // The given arguments reach the fragment placed in fl_content.
        activity.changeFragment(R.id.fl_content, new Fragment(), args);
        idle(0);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals("v", shown.getArguments().getString("k"));

        SwitchButton switchButton = new SwitchButton(activity);
        // setSwitch sets the checked state and also re-enables a disabled switch.
        switchButton.setEnabled(false);
        activity.setSwitch(switchButton, true);
        assertTrue(switchButton.isChecked());
        assertTrue(switchButton.isEnabled());
    }
}
