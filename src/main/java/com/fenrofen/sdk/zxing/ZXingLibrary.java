/*
 * initDisplayOpinion copies the current display metrics into static fields. They stay 0 until it
 * is called and keep those values after later screen changes until it is called again.
 */
package com.fenrofen.sdk.zxing;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Keeps the display metrics the QR code views size themselves by.
 */
public class ZXingLibrary {
    public static int screenWidthPx;
    public static int screenHeightPx;
    public static float density;
    public static int densityDpi;

    public static void initDisplayOpinion(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenWidthPx = dm.widthPixels;
        screenHeightPx = dm.heightPixels;
        density = dm.density;
        densityDpi = dm.densityDpi;
    }
}
