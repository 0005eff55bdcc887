package com.dormelin.weeye.app;

import android.app.Application;
import android.content.Intent;

import com.dormelin.weeye.common.CommonFunction;
import com.dormelin.weeye.common.RxBus;
import com.dormelin.weeye.entity.MqttCustomMessageChatBean;
import com.dormelin.weeye.model.db.AlertMsgDb;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.mqtt.MqttMessageCallback;
import com.fenrofen.sdk.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * The app: sets up image loading and the SDK, and turns the SDK's messages into a customer-service
 * prompt (a message with a customer id) or a stored alarm message (a message with a msgID).
 */
public class FenrofenApplication extends Application implements MqttMessageCallback {
    public static final String ACTION_EXIT_APP = "com.dormelin.weeye.action.EXIT_APP";
    private static final String TAG = "FenrofenApplication";
    private static FenrofenApplication mInstance;
    private final Gson gson = new Gson();

    public static FenrofenApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
        FenrofenSdk.init(this, CommonFunction.SOURCEAPP, this);
    }

    @Override
    public void onMessage(String message) {
        Logger.i(TAG, "onMessage: " + message);
        JsonObject json = JsonParser.parseString(message).getAsJsonObject();
        if (json.has("customerId")) {
            RxBus.getInstance().post(gson.fromJson(json, MqttCustomMessageChatBean.class));
        } else if (json.has("msgID")) {
            AlertMsgDb.getInstance(this).insertAlertMsg(gson.fromJson(json, DeviceAlarmMessage.class));
        }
    }

    /**
     * Closes every open screen, then ends the process with the given code.
     */
    public void exitApp(int code) {
        sendBroadcast(new Intent(ACTION_EXIT_APP).setPackage(getPackageName()));
        System.exit(code);
    }
}
