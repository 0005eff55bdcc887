package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the microphone and passes the new selected state as 1 (on) or 0 (off).
 */
public class MicrophoneView extends BasePlayControlView {

    public MicrophoneView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, VOICE_MICROPHONE, viewStyle, playControlImp);
        setName(context.getString(R.string.play_microphone));
        tvPlayControl.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            playControlImp.setMicrophoneEnable(v.isSelected() ? 1 : 0);
        });
    }
}
