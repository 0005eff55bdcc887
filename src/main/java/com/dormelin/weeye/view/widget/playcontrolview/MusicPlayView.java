/*
 * A play control button that asks the screen's PlayControlImp to start music playback.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap starts the music player.
 */
public class MusicPlayView extends BasePlayControlView {

    public MusicPlayView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, MUSIC_PLAY, viewStyle, playControlImp);
        setName(context.getString(R.string.play_music));
        // No selected state is kept, so every tap calls startMusicPlay again.
        tvPlayControl.setOnClickListener(v -> playControlImp.startMusicPlay());
    }
}
