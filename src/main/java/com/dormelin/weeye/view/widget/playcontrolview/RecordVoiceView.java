/*
 * A play control switch that starts and stops voice recording through the screen's PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap starts and stops recording a voice message, following the selected state.
 */
public class RecordVoiceView extends BasePlayControlView {

    public RecordVoiceView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, VOICE_RECORD, viewStyle, playControlImp);
        setName(context.getString(R.string.play_record_voice));
        tvPlayControl.setOnClickListener(v -> {
            // Selected means recording, and the state is set before the call. On the voice bell
            // call screen, start shows the record voice layout and stop hides it.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startRecordVoice();
            } else {
                playControlImp.stopRecordVoice();
            }
        });
    }
}
