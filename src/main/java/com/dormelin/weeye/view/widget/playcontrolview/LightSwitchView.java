/*
 * A play control switch that sends light on or off to the screen's PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the light and passes the new selected state.
 */
public class LightSwitchView extends BasePlayControlView {

    public LightSwitchView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, LIGHT_SWITCH, viewStyle, playControlImp);
        setName(context.getString(R.string.play_light_switch));
        tvPlayControl.setOnClickListener(v -> {
            // The state is flipped first, so setFlightSwitch receives the new state: true after a
            // tap on an unselected control.
            v.setSelected(!v.isSelected());
            playControlImp.setFlightSwitch(v.isSelected());
        });
    }
}
