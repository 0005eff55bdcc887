package com.dormelin.weeye.presenter.device;

/**
 * What the alarm message list offers its rows.
 */
public interface MessageDeviceContract {

    interface View {
        /**
         * Opens the live call with the camera of the message at pos.
         */
        void startPlay(int pos);
    }
}
