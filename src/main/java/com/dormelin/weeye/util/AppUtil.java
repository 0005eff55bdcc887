package com.dormelin.weeye.util;

import android.content.Context;

public class AppUtil {

    /**
     * @return the application label as the launcher shows it
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
