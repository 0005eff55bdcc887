package com.dormelin.weeye.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormelin.weeye.app.FenrofenApplication;

/**
 * The app's settings, kept in SharedPreferences.
 */
public class PreferenceUtils {
    private static final String PREFERENCE_NAME = "app_preference";
    private static final String OPEN_12_HOUR_FORMAT = "open_12_hour_format";
    private static final PreferenceUtils mInstance = new PreferenceUtils();

    public static PreferenceUtils getInstance() {
        return mInstance;
    }

    private SharedPreferences getSharedPreferences() {
        return FenrofenApplication.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 1 shows alarm times in the 12-hour form, 0 (the default) in the 24-hour form.
     */
    public int getOpen12HourFormat() {
        return getSharedPreferences().getInt(OPEN_12_HOUR_FORMAT, 0);
    }

    public void setOpen12HourFormat(int open) {
        getSharedPreferences().edit().putInt(OPEN_12_HOUR_FORMAT, open).apply();
    }
}
