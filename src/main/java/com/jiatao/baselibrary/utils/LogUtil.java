/*
 * Sends debug and error messages to Android's log under one shared tag.
 */
package com.jiatao.baselibrary.utils;

import android.util.Log;

public final class LogUtil {

    private static final String TAG = "awgame";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
