package com.dormelin.weeye.common;

import com.fenrofen.sdk.bean.DeviceAlarmMessage;

import java.util.List;

/**
 * Events carried by RxBus.
 */
public class RxEvent {

    public static class AlertImageData {
        public final List<DeviceAlarmMessage> deviceAlarmMessages;

        public AlertImageData(List<DeviceAlarmMessage> deviceAlarmMessages) {
            this.deviceAlarmMessages = deviceAlarmMessages;
        }
    }
}
