/*
 * A play control switch that starts and stops video recording through the screen's PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap starts and stops recording the live view, following the selected state.
 */
public class RecordVideoView extends BasePlayControlView {

    public RecordVideoView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, RECORD_VIDEO, viewStyle, playControlImp);
        setName(context.getString(R.string.play_record_video));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped before it is read. A tap on an unselected control selects it
            // and calls startRecordVideo, and the next tap calls stopRecordVideo, so the view's
            // state alone decides the call.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startRecordVideo();
            } else {
                playControlImp.stopRecordVideo();
            }
        });
    }
}
