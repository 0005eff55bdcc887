package com.dormelin.ppsplayer;

/**
 * Keeps the IoT login state, which follows the network, and tells the listener each change report.
 */
public class FenrofenIotController {
    private static volatile FenrofenIotController mInstance;
    private FenrofenIotLoginStatusListener loginStatusListener;
    private boolean isLogin;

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
        isLogin = connected;
        if (loginStatusListener != null) {
            loginStatusListener.onLoginStatus(isLogin);
        }
    }
}
