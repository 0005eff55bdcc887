package com.dormelin.weeye.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormelin.weeye.app.FenrofenApplication;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "weeye_preference";
    private static final String OPEN_12_HOUR_FORMAT = "open_12_hour_format";
    private static PreferenceUtils mInstance;
    private final SharedPreferences sharedPreferences;

    private PreferenceUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PreferenceUtils(FenrofenApplication.getInstance());
        }
        return mInstance;
    }

    /**
     * 1 shows alarm times in the 12-hour form, 0 (the default) in the 24-hour form.
     */
    public int getOpen12HourFormat() {
        return sharedPreferences.getInt(OPEN_12_HOUR_FORMAT, 0);
    }

    public void setOpen12HourFormat(int open) {
        sharedPreferences.edit().putInt(OPEN_12_HOUR_FORMAT, open).apply();
    }
}
