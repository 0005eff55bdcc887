/*
 * Shows the device search popup over a bare activity. It checks that retry dismisses the popup and
 * passes the tapped view to the listener, and that back only dismisses. Both popups share the one
 * recording list, so the click count carries over from the first check to the second.
 */
package com.dormelin.weeye.view.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchDevicePopTest {

    @Test
    public void retryGoesToListenerAndBackOnlyDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<View> clicked = new ArrayList<>();

        SearchDevicePop pop = show(activity, clicked);
        assertNotNull(pop.sdv_sketch);
        View retry = pop.getContentView().findViewById(R.id.tv_retry);
        retry.performClick();
        assertFalse(pop.isShowing());
        assertEquals(1, clicked.size());
        assertSame(retry, clicked.get(0));
        // the debouncing listener takes clicks again once its re-enable has run
        shadowOf(Looper.getMainLooper()).idle();

        // A fresh popup with the same listener: back must dismiss it without adding a click.
        pop = show(activity, clicked);
        pop.getContentView().findViewById(R.id.back_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pop.isShowing());
        assertEquals(1, clicked.size());
    }

    private static SearchDevicePop show(Activity activity, List<View> clicked) {
        // The listener records each clicked view.
        SearchDevicePop pop = new SearchDevicePop(activity, clicked::add);
        pop.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        assertTrue(pop.isShowing());
        return pop;
    }
}
