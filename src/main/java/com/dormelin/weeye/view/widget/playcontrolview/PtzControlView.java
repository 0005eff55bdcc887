/*
 * A play control button that asks the screen's PlayControlImp to show the pan and tilt control.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap shows the pan and tilt control.
 */
public class PtzControlView extends BasePlayControlView {

    public PtzControlView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, PTZ_CONTROL, viewStyle, playControlImp);
        setName(context.getString(R.string.play_ptz_control));
        // No selected state is kept here. The voice bell call screen leaves showPtzControlView
        // empty.
        tvPlayControl.setOnClickListener(v -> playControlImp.showPtzControlView());
    }
}
