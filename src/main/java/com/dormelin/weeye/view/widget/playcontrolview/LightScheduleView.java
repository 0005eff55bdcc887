/*
 * A play control button that asks the screen's PlayControlImp to start the light schedule.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap opens the light schedule.
 */
public class LightScheduleView extends BasePlayControlView {

    public LightScheduleView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, LIGHT_SCHEDULE, viewStyle, playControlImp);
        setName(context.getString(R.string.play_light_schedule));
        // No selected state is kept here. The voice bell call screen leaves startLightSchedule
        // empty.
        tvPlayControl.setOnClickListener(v -> playControlImp.startLightSchedule());
    }
}
