package com.dormelin.weeye.photoview;

import android.view.View;

/**
 * Holds the listener types a PhotoView reports to.
 */
public class PhotoViewAttacher {

    /**
     * Told of a single tap on the view, with the tap's position in view coordinates.
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
