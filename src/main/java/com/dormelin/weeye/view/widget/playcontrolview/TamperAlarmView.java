package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the tamper alarm and passes the new selected state.
 */
public class TamperAlarmView extends BasePlayControlView {

    public TamperAlarmView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, TAMPER_ALARM, viewStyle, playControlImp);
        setName(context.getString(R.string.play_tamper_alarm));
        tvPlayControl.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            playControlImp.sendTamperAlarmData(v.isSelected());
        });
    }
}
