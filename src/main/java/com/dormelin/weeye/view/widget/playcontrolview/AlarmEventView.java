/*
 * A play control button, labelled with the alarm event string, that hands its taps to the screen's
 * PlayControlImp.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap shows the alarm events.
 */
public class AlarmEventView extends BasePlayControlView {

    public AlarmEventView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, ALARM_EVENT, viewStyle, playControlImp);
        setName(context.getString(R.string.play_alarm_event));
        // Only the label view tvPlayControl listens. The control keeps no state, so every tap
        // makes the same call.
        tvPlayControl.setOnClickListener(v -> playControlImp.showAlarmEventList());
    }
}
