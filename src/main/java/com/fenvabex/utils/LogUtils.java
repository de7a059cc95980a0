/*
 * Thin wrappers over android.util.Log at debug, warning and error level, all under one fixed tag.
 */
package com.fenvabex.utils;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "HWGameAds";

    public static void D(String msg) {
        Log.d(TAG, msg);
    }

    public static void W(String msg) {
        Log.w(TAG, msg);
    }

    public static void E(String msg) {
        Log.e(TAG, msg);
    }
}
