package com.dormelin.weeye.common;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * Values shared between screens while the app runs: the OSS client and bucket of the alarm images.
 */
public class Preference {
    private static final Preference mPreference = new Preference();
    private OSSClient oss;
    private String bucket;

    public static Preference getPreference() {
        return mPreference;
    }

    public OSSClient getOss() {
        return oss;
    }

    public void setOss(OSSClient oss) {
        this.oss = oss;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }
}
