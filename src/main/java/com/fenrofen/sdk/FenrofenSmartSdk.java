/*
 * Process-wide static state. Each init overload sets context plus its own fields and leaves the
 * other overload's fields as they were, so calling both keeps key, secret and appType together.
 */
package com.fenrofen.sdk;

import android.content.Context;

/**
 * Keeps what the SDK was started with and the server settings FenrofenSdk passes on.
 */
public class FenrofenSmartSdk {
    public static String apiServer = "";
    public static String logServer = "";
    public static boolean isSupportFenrofenIot = false;

    public static Context context;
    public static String appkey;
    public static String appSecret;
    public static int appType;

    public static void init(Context context, String appkey, String appSecret) {
        FenrofenSmartSdk.context = context;
        FenrofenSmartSdk.appkey = appkey;
        FenrofenSmartSdk.appSecret = appSecret;
    }

    public static void init(Context context, int appType) {
        FenrofenSmartSdk.context = context;
        FenrofenSmartSdk.appType = appType;
    }
}
