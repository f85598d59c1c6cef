/*
 * Stand-in for KLog (not served): logs through android.util.Log under the tag KLog.
 */
package com.socks.library;

import android.util.Log;

import java.util.Arrays;

/**
 * Unlike KLog, no caller file and line precede the message.
 */
public class KLog {
    private static final String TAG = "KLog";

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, Object... msgs) {
        Log.d(tag, Arrays.toString(msgs));
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, Object... msgs) {
        Log.e(tag, Arrays.toString(msgs));
    }
}
