/*
 * Drives the customer-service prompt end to end. prompt sends a work-order message through the
 * SDK's message callback, runs the main looper, and returns the dialog showing on a given screen.
 * The tests check that accepting opens the customer service screen with the message's fields, that
 * an empty customer id opens nothing, and that neither the service screen nor a destroyed screen
 * gets a prompt. The io scheduler is made to run at once for each test and reset afterwards.
 */
package com.dormelin.weeye.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.fenrofen.sdk.FenrofenSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CustomerMessageTest {

    /**
     * A JSON template whose %s is filled with the customer id; the other fields are fixed and
     * checked on the service screen.
     */
    private static final String MESSAGE = "{\"customerId\":\"%s\",\"workOrderNo\":\"WO-7\",\"cloudType\":\"3\","
            + "\"brand\":\"Acme\",\"snNum\":\"SN123\"}";

    @Before
    public void setUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Screens subscribe on the io scheduler; run that at once so the screen listens when created.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so the override does not leak into other test classes.
        RxJavaPlugins.reset();
    }

    /** Sends the message through the SDK callback and returns the prompt shown on the given screen. */
    private static AlertDialog prompt(Activity screen, String customerId) {
        FenrofenSdk.getInstance().getCallback().onMessage(String.format(MESSAGE, customerId));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context context = dialog.getContext();
            // Dialog contexts may wrap the activity, so base contexts are unwrapped until an
            // Activity or a non-wrapper is reached.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            // Only a still-showing dialog owned by this screen counts, and the last such one in
            // the shown list wins; null means the screen did not prompt.
            if (context == screen && dialog.isShowing()) {
                found = (AlertDialog) dialog;
            }
        }
        return found;
    }

    @Test
    public void viewOpensCustomerServiceWithTheWorkOrder() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = prompt(main, "c-42");
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), intent.getComponent().getClassName());
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, intent).setup().get();
        String shown = ((TextView) service.findViewById(R.id.tv_work_order)).getText().toString();
        // cloudType arrives as the string "3" but is expected formatted as the number 3.
        assertEquals(service.getString(R.string.customer_work_order, "c-42", "WO-7", 3, "Acme", "SN123"), shown);

        // The customer service screen itself never prompts.
        assertNull(prompt(service, "c-43"));
    }

    @Test
    public void emptyCustomerIdOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = prompt(main, "");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting with an empty id starts no screen.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void closedScreenPromptsNoMore() {
        // Destroyed right after setup, so it must have stopped listening before the message
        // arrives.
        MainActivity closed = Robolectric.buildActivity(MainActivity.class).setup().destroy().get();
        MainActivity open = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(prompt(open, "c-44").isShowing());
        assertNull(prompt(closed, "c-45"));
    }
}
