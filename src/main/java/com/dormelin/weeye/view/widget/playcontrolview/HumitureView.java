/*
 * A play control button that asks the screen's PlayControlImp to show its humiture view.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap shows the temperature and humidity.
 */
public class HumitureView extends BasePlayControlView {

    public HumitureView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, HUMITURE, viewStyle, playControlImp);
        setName(context.getString(R.string.play_humiture));
        // This is a plain button with no selected state. The voice bell call screen leaves this
        // call empty.
        tvPlayControl.setOnClickListener(v -> playControlImp.showHumitureView());
    }
}
