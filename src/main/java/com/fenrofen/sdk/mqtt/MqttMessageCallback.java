/*
 * What the app implements to get each message MqttMessageHandler forwards.
 */
package com.fenrofen.sdk.mqtt;

public interface MqttMessageCallback {
    void onMessage(String message);
}
