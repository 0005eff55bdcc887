/*
 * Takes each message as a string; MqttMessageHandler implements it.
 */
package com.fenrofen.sdk.callback;

public interface IMessageCallback {
    void onMessage(String message);
}
