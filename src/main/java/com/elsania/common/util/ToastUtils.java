/*
 * Short toasts shown on the application context held by Utils, so Utils.init must have run first.
 */
package com.elsania.common.util;

import android.widget.Toast;

public class ToastUtils {

    public static void showShort(String msg) {
        Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        showShort(msg);
    }
}
