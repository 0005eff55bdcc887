/*
 * A play control button that asks the screen's PlayControlImp to show the light brightness view.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap shows the light brightness control.
 */
public class LightBrightnessView extends BasePlayControlView {

    public LightBrightnessView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, LIGHT_BRIGHTNESS, viewStyle, playControlImp);
        setName(context.getString(R.string.play_light_brightness));
        // Each tap makes the same call. Unlike the switch controls, this one never toggles its
        // selected state.
        tvPlayControl.setOnClickListener(v -> playControlImp.showLightBrightnessView());
    }
}
