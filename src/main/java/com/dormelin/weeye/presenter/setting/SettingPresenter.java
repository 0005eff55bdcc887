package com.dormelin.weeye.presenter.setting;

/**
 * Keeps the error code of the last setting request; -1 means no pending error.
 */
public class SettingPresenter {

    private int errorCode = -1;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
