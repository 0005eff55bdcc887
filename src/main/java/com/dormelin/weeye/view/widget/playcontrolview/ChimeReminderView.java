/*
 * A play control switch that sends the chime reminder setting to the screen's PlayControlImp on
 * each tap.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * Each tap switches the chime reminder and passes the new selected state.
 */
public class ChimeReminderView extends BasePlayControlView {

    public ChimeReminderView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, CHIME_REMINDER, viewStyle, playControlImp);
        setName(context.getString(R.string.play_chime_reminder));
        tvPlayControl.setOnClickListener(v -> {
            // The flipped state is what gets sent: a tap on an unselected control sends true. On
            // the voice bell call screen that value goes to the device as the chime mute flag.
            v.setSelected(!v.isSelected());
            playControlImp.sendChimeReminderData(v.isSelected());
        });
    }
}
