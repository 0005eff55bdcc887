/*
 * A play control button that ends the voice talk through the screen's PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap hangs up the call.
 */
public class HangUpView extends BasePlayControlView {

    public HangUpView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, VOICE_HANG_UP, viewStyle, playControlImp);
        setName(context.getString(R.string.play_hang_up));
        // On the voice bell call screen, stopVoiceTalk stops the two-way talk and then finishes
        // the activity.
        tvPlayControl.setOnClickListener(v -> playControlImp.stopVoiceTalk());
    }
}
