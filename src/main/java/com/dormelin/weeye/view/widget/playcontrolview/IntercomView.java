/*
 * A play control switch that starts and stops two-way talk on the screen's PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap starts and stops the two-way talk, following the selected state.
 */
public class IntercomView extends BasePlayControlView {

    public IntercomView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, INTERCOM, viewStyle, playControlImp);
        setName(context.getString(R.string.play_intercom));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped before it is read, so a selected control means talk was
            // started. On the voice bell screen, start and stop set the device's talking flag to
            // true and false.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startTwoWayIntercom();
            } else {
                playControlImp.stopTwoWayIntercom();
            }
        });
    }
}
