/*
 * A play control switch that drives one-way talk on the screen's PlayControlImp from its label's
 * selected state.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap starts and stops the one-way talk, following the selected state.
 */
public class BellIntercomView extends BasePlayControlView {

    public BellIntercomView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, BELL_INTERCOM, viewStyle, playControlImp);
        setName(context.getString(R.string.play_bell_intercom));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped before it is read. A tap on an unselected control selects it
            // and starts the talk, and the next tap stops it.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startOneWayIntercom();
            } else {
                playControlImp.stopOneWayIntercom();
            }
        });
    }
}
