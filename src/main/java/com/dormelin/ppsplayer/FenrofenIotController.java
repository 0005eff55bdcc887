package com.dormelin.ppsplayer;

/**
 * Tells the listener the IoT login state, which follows the network, at each change.
 */
public class FenrofenIotController {
    private static volatile FenrofenIotController mInstance;
    private FenrofenIotLoginStatusListener loginStatusListener;

    public static FenrofenIotController getInstance() {
        if (mInstance == null) {
            synchronized (FenrofenIotController.class) {
                if (mInstance == null) {
                    mInstance = new FenrofenIotController();
                }
            }
        }
        return mInstance;
    }

    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener listener) {
        this.loginStatusListener = listener;
    }

    public void onNetworkChanged(boolean connected) {
        if (loginStatusListener != null) {
            loginStatusListener.onLoginStatus(connected);
        }
    }
}
