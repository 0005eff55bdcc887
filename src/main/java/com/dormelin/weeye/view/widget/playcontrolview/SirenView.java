/*
 * A play control switch for the siren. Unlike the other controls, it takes a layout id and passes
 * it on to the base constructor.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap sounds and stops the siren, following the selected state.
 */
public class SirenView extends BasePlayControlView {

    public SirenView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp, int layoutId) {
        super(context, SIREN_VIEW, viewStyle, playControlImp, layoutId);
        setName(context.getString(R.string.play_siren));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped first. A tap on an unselected control selects it and calls
            // startSiren, and the next tap calls onCloseSirenClick.
            v.setSelected(!v.isSelected());
            if (v.isSelected()) {
                playControlImp.startSiren();
            } else {
                playControlImp.onCloseSirenClick();
            }
        });
    }
}
