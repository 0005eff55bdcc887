/*
 * A play control button that forwards its taps to the screen's onPictureVideoViewClick.
 */
package com.dormelin.weeye.view.widget.playcontrolview;

import android.content.Context;

import com.dormelin.weeye.R;

/**
 * A tap opens the pictures and videos.
 */
public class PictureVideoView extends BasePlayControlView {

    public PictureVideoView(Context context, ViewStyle viewStyle, PlayControlImp playControlImp) {
        super(context, PICTURE_VIDEO_VIEW, viewStyle, playControlImp);
        setName(context.getString(R.string.play_picture_video));
        // On the voice bell call screen, this opens MainActivity with the same extras, so the
        // camera's message list is shown.
        tvPlayControl.setOnClickListener(v -> playControlImp.onPictureVideoViewClick());
    }
}
