package com.dormelin.weeye.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dormelin.weeye.app.FenrofenApplication;

/**
 * Root of the app's screens: binds the views with ButterKnife once the content is set, and
 * finishes the screen when the app broadcasts its exit.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private BroadcastReceiver exitAppReceiver;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Hook for a screen to fill its views.
     */
    public void initView() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    protected void registerExitAppReceiver() {
        exitAppReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter filter = new IntentFilter(FenrofenApplication.ACTION_EXIT_APP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(exitAppReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(exitAppReceiver, filter);
        }
    }

    protected void unRegisterTokenReceiver() {
        if (exitAppReceiver != null) {
            unregisterReceiver(exitAppReceiver);
            exitAppReceiver = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
