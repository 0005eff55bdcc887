package com.dormelin.ppsplayer;

public interface FenrofenIotLoginStatusListener {
    void onLoginStatus(boolean isLogin);
}
