/*
 * A play control switch that turns the voice changer on and off through the screen's
 * PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap turns the voice changer on and off, following the selected state.
 */
public class VoiceChangerView extends BasePlayControlView {

    public VoiceChangerView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, VOICE_CHANGER, viewStyle, playControlImp);
        setName(context.getString(R.string.play_voice_changer));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped before it is read, so selected means on. On the voice bell call
            // screen, the two calls set the device's voice changer to true and false.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startVoiceChanger();
            } else {
                playControlImp.stopVoiceChanger();
            }
        });
    }
}
