package com.dormelin.weeye.common;

/**
 * Result of a runtime permission request made through BaseActivity.requestPermission.
 */
public interface PermissionCallBack {

    void permissionGranted();

    void permissionDenied();
}
