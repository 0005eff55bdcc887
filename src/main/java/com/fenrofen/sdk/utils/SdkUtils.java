/*
 * Both getters go through getMetaData, which reads the application meta-data via the context held
 * by FenrofenSdk. That context must be set before either getter is called.
 */
package com.fenrofen.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.fenrofen.sdk.FenrofenSdk;

/**
 * Reads the app key and secret from the manifest's application meta-data.
 */
public class SdkUtils {
    private static final String META_APPKEY = "FENROFEN_APPKEY";
    private static final String META_APPSECRET = "FENROFEN_APPSECRET";

    public static String getAppkey() {
        return getMetaData(META_APPKEY);
    }

    public static String getAppSecret() {
        return getMetaData(META_APPSECRET);
    }

    private static String getMetaData(String name) {
        Context context = FenrofenSdk.getInstance().getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the app has no meta-data, the key is absent, or the value is not a
            // string, since Bundle.getString yields null for another type.
            return info.metaData == null ? null : info.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
