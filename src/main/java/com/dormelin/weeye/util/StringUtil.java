package com.dormelin.weeye.util;

import android.text.TextUtils;

public class StringUtil {

    public static boolean isNull(String str) {
        return TextUtils.isEmpty(str);
    }

    public static boolean isNotNull(String str) {
        return !isNull(str);
    }
}
