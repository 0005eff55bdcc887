package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the PIR alarm and passes the new selected state.
 */
public class PirAlarmView extends BasePlayControlView {

    public PirAlarmView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, PIR_ALARM, viewStyle, playControlImp);
        setName(context.getString(R.string.play_pir_alarm));
        tvPlayControl.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            playControlImp.sendPirAlarmData(v.isSelected());
        });
    }
}
