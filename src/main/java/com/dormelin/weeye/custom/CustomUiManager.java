package com.dormelin.weeye.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dormelin.weeye.R;
import com.dormelin.weeye.common.CommonFunction;
import com.dormelin.weeye.view.activity.BaseActivity;

/**
 * Applies the customer's UI style: toolbar, screen background and status bar colours.
 */
public class CustomUiManager {

    /**
     * @return the UI style of this build; 2 gives every screen the main toolbar colour
     */
    public static int getCustomUiType(Context context) {
        return CommonFunction.FUC_CUSTOM_UI_TYPE;
    }

    /**
     * @param isMain true gives the toolbar the main colour; a common toolbar keeps the colour its
     *               layout or screen gave it
     */
    public static void initToolBar(Activity activity, View toolbarLayout, boolean isMain) {
        if (isMain) {
            toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_main_toolbar));
        }
    }

    public static void setActivityBackgroundColor(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(
                ContextCompat.getColor(activity, R.color.color_activity_bg));
    }

    /**
     * Gives the status bar its colour and the toolbar the common toolbar colour.
     */
    public static void initStatusBar(BaseActivity activity, View toolbarLayout) {
        activity.setStatusBarColorSingle(R.color.color_status_bar);
        toolbarLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_toolbar_bg));
    }
}
