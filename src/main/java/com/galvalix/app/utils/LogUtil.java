/*
 * Static wrappers over Android's error-level log: one always uses the tag Galvalix, the others
 * take the caller's tag, and passing a throwable adds its stack trace.
 */
package com.galvalix.app.utils;

import android.util.Log;

/**
 * 错误日志
 */
public class LogUtil {
    private static final String TAG = "Galvalix";

    public static void e(String message, Throwable e) {
        Log.e(TAG, message, e);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }
}
