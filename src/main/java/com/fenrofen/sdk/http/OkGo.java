/*
 * A lazily created singleton, made with double-checked locking on a volatile field, owns one
 * OkHttpClient. cancelTag scans its dispatcher's queued calls, then its running calls, and cancels
 * each whose request tag equals the given one. cancelAll cancels every call in both.
 */
package com.fenrofen.sdk.http;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttp client the SDK's requests go through, so they can be cancelled by tag.
 */
public class OkGo {
    private static volatile OkGo mInstance;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        if (mInstance == null) {
            synchronized (OkGo.class) {
                if (mInstance == null) {
                    mInstance = new OkGo();
                }
            }
        }
        return mInstance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * The tag must be non-null, since equals is called on it.
     */
    public void cancelTag(Object tag) {
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }
}
