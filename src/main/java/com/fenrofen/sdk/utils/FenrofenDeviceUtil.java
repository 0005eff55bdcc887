package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Capability checks on a device's flags. A flag above 0 means the device supports the feature.
 */
public class FenrofenDeviceUtil {

    public static boolean isSupportMotion(CameraInfo cameraInfo) {
        return cameraInfo.getMd() > 0;
    }

    public static boolean isSupportPir(CameraInfo cameraInfo) {
        return cameraInfo.getPir() > 0;
    }

    public static boolean isSupportTamperAlarm(CameraInfo cameraInfo) {
        return cameraInfo.getTamper() > 0;
    }

    public static boolean isSupportLightBrightness(CameraInfo cameraInfo) {
        return cameraInfo.getLbr() > 0;
    }
}
