/*
 * A play control button, labelled with the calendar string, that asks the screen's PlayControlImp
 * to show its playback calendar.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap shows the playback calendar.
 */
public class CalendarOpenView extends BasePlayControlView {

    public CalendarOpenView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, CALENDAR, viewStyle, playControlImp);
        setName(context.getString(R.string.play_calendar));
        // Each tap makes the same call. The control keeps no selected state, so repeated taps are
        // left to the screen.
        tvPlayControl.setOnClickListener(v -> playControlImp.showCalendarView());
    }
}
