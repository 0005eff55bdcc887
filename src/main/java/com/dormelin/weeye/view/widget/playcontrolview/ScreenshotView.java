/*
 * A play control button that asks the screen's PlayControlImp to take a screenshot.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap takes a picture of the live view.
 */
public class ScreenshotView extends BasePlayControlView {

    public ScreenshotView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, SCREEN_SHOT, viewStyle, playControlImp);
        setName(context.getString(R.string.play_screenshot));
        // Each tap makes one call, and the control keeps no state between taps.
        tvPlayControl.setOnClickListener(v -> playControlImp.startScreenshot());
    }
}
