/*
 * Matches the broadcast action against three cases. Screen events are only logged, while a
 * connectivity change is turned into a connected flag that is logged and passed to
 * FenrofenIotController. Other actions do nothing.
 */
package com.fenrofen.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dormelin.ppsplayer.FenrofenIotController;
import com.fenrofen.sdk.utils.Logger;

/**
 * Screen on/off and connectivity changes; a connectivity change goes on to the IoT controller.
 */
public class FenrofenReceiver extends BroadcastReceiver {
    private static final String TAG = "FenrofenReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_ON.equals(action)) {
            Logger.i(TAG, "screen on");
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            Logger.i(TAG, "screen off");
        } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            // The extra says there is no connectivity, so it is negated. When it is absent, the
            // default false gives connected true.
            boolean connected = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
            Logger.i(TAG, "network connected: " + connected);
            FenrofenIotController.getInstance().onNetworkChanged(connected);
        }
    }
}
