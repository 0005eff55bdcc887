package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the motion alarm and passes the new selected state.
 */
public class MotionAlarmView extends BasePlayControlView {

    public MotionAlarmView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, MOTION_ALARM, viewStyle, playControlImp);
        setName(context.getString(R.string.play_motion_alarm));
        tvPlayControl.setOnClickListener(v -> {
            v.setSelected(!v.isSelected());
            playControlImp.setMotionAlarm(v.isSelected());
        });
    }
}
