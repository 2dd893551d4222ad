/*
 * Debug logging under one fixed tag, so all the app's messages filter together.
 */
package com.elsania.common.util;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "eyehealth";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
