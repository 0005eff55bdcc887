package com.fenrofen.sdk;

/**
 * The signed-in user of the SDK; one per process.
 */
public class FenrofenUser {
    private static volatile FenrofenUser mInstance;

    private FenrofenUser() {
    }

    public static FenrofenUser getInstance() {
        if (mInstance == null) {
            synchronized (FenrofenUser.class) {
                if (mInstance == null) {
                    mInstance = new FenrofenUser();
                }
            }
        }
        return mInstance;
    }
}
