package com.dormelin.weeye.util;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class CommonUtils {

    /**
     * Shows a dialog with a positive and a negative button.
     */
    public static AlertDialog showDlg(Context context, String title, String msg,
                                      String positiveText, DialogInterface.OnClickListener positiveListener,
                                      String negativeText, DialogInterface.OnClickListener negativeListener,
                                      boolean cancelable) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .setCancelable(cancelable)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * @return the language code of the current locale, e.g. "zh", "it", "en"
     */
    public static String getLangType(Context context) {
        return context.getResources().getConfiguration().locale.getLanguage();
    }
}
