/*
 * A lazy singleton with one callback slot: onMessage forwards to whatever callback was set last.
 */
package com.fenrofen.sdk.mqtt;

import com.fenrofen.sdk.callback.IMessageCallback;

/**
 * Receives the SDK's message text and passes each message to the app's MqttMessageCallback.
 */
public class MqttMessageHandler implements IMessageCallback {
    private static volatile MqttMessageHandler mInstance;
    /**
     * Only one listener is held: a new set replaces the old, and null stops forwarding.
     */
    private MqttMessageCallback mqttMessageCallback;

    public static MqttMessageHandler getInstance() {
        if (mInstance == null) {
            synchronized (MqttMessageHandler.class) {
                if (mInstance == null) {
                    mInstance = new MqttMessageHandler();
                }
            }
        }
        return mInstance;
    }

    public void setMqttMessageCallback(MqttMessageCallback callback) {
        this.mqttMessageCallback = callback;
    }

    @Override
    public void onMessage(String message) {
        // Messages arriving while no callback is set are dropped, not queued.
        if (mqttMessageCallback != null) {
            mqttMessageCallback.onMessage(message);
        }
    }
}
