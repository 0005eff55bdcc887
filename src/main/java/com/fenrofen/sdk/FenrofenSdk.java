/*
 * Sets up the SDK around one lazily created instance. Each init overload stores the context and
 * uses the MqttMessageHandler singleton in two roles: it holds the caller's MqttMessageCallback
 * and it is also the IMessageCallback. Each overload then starts FenrofenSmartSdk, FenrofenUser,
 * the audio and QR libraries on a background thread, a broadcast receiver and
 * FenrofenIotController, in that order. Afterwards the instance holds debug, login-type and server
 * settings, and its server setters copy addresses into static fields of FenrofenSmartSdk and
 * UserRequestManager.
 */
package com.fenrofen.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.fenrofen.sdk.callback.IMessageCallback;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.mqtt.MqttMessageCallback;
import com.fenrofen.sdk.mqtt.MqttMessageHandler;
import com.fenrofen.sdk.receiver.FenrofenReceiver;
import com.fenrofen.sdk.utils.SdkUtils;
import com.fenrofen.sdk.zxing.ZXingLibrary;
import com.dormelin.ppsplayer.FenrofenIotController;
import com.dormelin.ppsplayer.FenrofenIotLoginStatusListener;
import com.vc.audio.MwAudioSdk;

public class FenrofenSdk {
    /**
     * Volatile makes the double-checked locking in getInstance work, so a thread that reads a
     * non-null value also sees the finished constructor.
     */
    private static volatile FenrofenSdk mInstance;
    private Context mContext;
    private boolean isDebug = false;
    private IMessageCallback mCallback;
    private MqttMessageHandler mqttMessageHandler;
    private int loginType = 2;
    private String configApiServer = "";//设置接口域名
    private String configLogServer = "";//设置日志服务器域名

    /**
     * The first check skips the lock once the instance exists. The second check, inside the lock,
     * stops two threads that both saw null from each creating an instance.
     */
    public static FenrofenSdk getInstance() {
        if(mInstance == null) {
            synchronized(FenrofenSdk.class){
                if(mInstance == null) {
                    mInstance = new FenrofenSdk();
                }
            }
        }
        return mInstance;
    }

    /**
     * Key and secret come from SdkUtils rather than the caller. The context and callbacks are
     * already set on the instance if the empty check below throws.
     */
    public static void init(Context context, MqttMessageCallback callback){
        getInstance().setContext(context);
        getInstance().setMqttMessageHandler(MqttMessageHandler.getInstance());
        getInstance().getMqttMessageHandler().setMqttMessageCallback(callback);
        // Passing the handler as the IMessageCallback means SDK messages reach the handler, which
        // already holds the MqttMessageCallback set on the line above.
        getInstance().setCallback(getInstance().getMqttMessageHandler());
        String appkey = SdkUtils.getAppkey();
        String appSecret = SdkUtils.getAppSecret();
        // An empty key or secret stops here, before FenrofenSmartSdk and FenrofenUser are set up.
        if(TextUtils.isEmpty(appkey) || TextUtils.isEmpty(appSecret)){
            throw new RuntimeException("appkey and appSecret cannot be null ");
        }
        FenrofenSmartSdk.init(context, appkey, appSecret);
        FenrofenUser.getInstance();
        // Audio and ZXing setup run on a new thread, so init returns before they finish, and code
        // that uses MwAudioSdk right after init can run before sdkInit completes.
        new Thread(() -> {
            MwAudioSdk.sdkInit(context);
            ZXingLibrary.initDisplayOpinion(context);
        }).start();
        // Each init call builds and registers another FenrofenReceiver instance.
        initFenrofenReceiver(context);
        FenrofenIotController.getInstance();
    }

    public static void init(Context context, String appkey, String appSecret, MqttMessageCallback callback){
        getInstance().setContext(context);
        getInstance().setMqttMessageHandler(MqttMessageHandler.getInstance());
        getInstance().getMqttMessageHandler().setMqttMessageCallback(callback);
        getInstance().setCallback(getInstance().getMqttMessageHandler());
        // Same order as the first overload: the check comes before FenrofenSmartSdk.init receives
        // the values.
        if(TextUtils.isEmpty(appkey) || TextUtils.isEmpty(appSecret)){
            throw new RuntimeException("appkey and appSecret cannot be null ");
        }
        FenrofenSmartSdk.init(context, appkey, appSecret);
        FenrofenUser.getInstance();
        new Thread(() -> {
            MwAudioSdk.sdkInit(context);
            ZXingLibrary.initDisplayOpinion(context);
        }).start();
        initFenrofenReceiver(context);
        FenrofenIotController.getInstance();
    }
    
    /**
     * This overload has no key or secret check and passes appType to FenrofenSmartSdk instead. The
     * remaining steps match the other overloads.
     */
    public static void init(Context context, int appType, MqttMessageCallback callback){
        getInstance().setContext(context);
        getInstance().setMqttMessageHandler(MqttMessageHandler.getInstance());
        getInstance().getMqttMessageHandler().setMqttMessageCallback(callback);
        getInstance().setCallback(getInstance().getMqttMessageHandler());
        FenrofenSmartSdk.init(context, appType);
        FenrofenUser.getInstance();
        new Thread(() -> {
            MwAudioSdk.sdkInit(context);
            ZXingLibrary.initDisplayOpinion(context);
        }).start();
        initFenrofenReceiver(context);
        FenrofenIotController.getInstance();
    }
    
    /**
     * The receiver gets screen on, screen off and connectivity-change broadcasts. It is not kept
     * in a field, so this class holds no reference to it afterwards.
     */
    private static void initFenrofenReceiver(Context context){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        FenrofenReceiver lockScreenReceiver = new FenrofenReceiver();
        context.registerReceiver(lockScreenReceiver, intentFilter);
    }
    
    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    /**
     * Only apiUrl changes here; setConfigApiServer also updates apiUrlRetry.
     */
    public void setPrivateCloudUrl(String url) {
        UserRequestManager.apiUrl = url;
    }

    public IMessageCallback getCallback() {
        return mCallback;
    }

    public void setCallback(IMessageCallback mCallback) {
        this.mCallback = mCallback;
    }

    public MqttMessageHandler getMqttMessageHandler() {
        return mqttMessageHandler;
    }

    public void setMqttMessageHandler(MqttMessageHandler mqttMessageHandler) {
        this.mqttMessageHandler = mqttMessageHandler;
    }

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }


    /**
     * 设置音量控制类型。
     * @param isSpeakerOn 是否使用扬声器。<br>
     *            false表示使用听筒，true表示使用扬声器。
     */
    public void setSpeakerOn(boolean isSpeakerOn) {
        MwAudioSdk.setPlayoutSpeaker(isSpeakerOn);
    }
    
    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    /**
     * A null tag returns without calling OkGo. Otherwise, OkGo cancels only the requests tagged
     * with this object.
     */
    public void cancelRequestByTag(Object tag){
        if(tag == null){
            return;
        }
        OkGo.getInstance().cancelTag(tag);
    }
    
    public void cancelAllRequest(){
        OkGo.getInstance().cancelAll();
    }

    public String getConfigApiServer() {
        return configApiServer;
    }

    public void setConfigApiServer(String configApiServer) {
        this.configApiServer = configApiServer;
        // FenrofenSmartSdk.apiServer is static, so the new value applies to every user of that
        // field.
        FenrofenSmartSdk.apiServer = configApiServer;
        // An empty value still replaces FenrofenSmartSdk.apiServer but leaves both request URLs at
        // their previous values.
        if(!TextUtils.isEmpty(configApiServer)){
            UserRequestManager.apiUrl = configApiServer;
            UserRequestManager.apiUrlRetry = configApiServer;
        }
    }

    public String getConfigLogServer() {
        return configLogServer;
    }

    public void setConfigLogServer(String configLogServer) {
        this.configLogServer = configLogServer;
        // Unlike the API setter, an empty value is not filtered out and is copied into
        // FenrofenSmartSdk.logServer unchanged.
        FenrofenSmartSdk.logServer = configLogServer;
    }

    public void setSupportFenrofenIot(boolean isSupportFenrofenIot){
        // The flag is a static field on FenrofenSmartSdk, so it is not kept on this instance.
        FenrofenSmartSdk.isSupportFenrofenIot = isSupportFenrofenIot;
    }
    
    public void setFenrofenIotLoginStatusListener(FenrofenIotLoginStatusListener listener){
        // The listener goes to the FenrofenIotController singleton, the same one that each init
        // overload fetches last.
        FenrofenIotController.getInstance().setFenrofenIotLoginStatusListener(listener);
    }
}
