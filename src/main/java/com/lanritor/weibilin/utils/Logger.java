/*
 * Passes info and error messages straight to android.util.Log under the caller's tag.
 */
package com.lanritor.weibilin.utils;

import android.util.Log;

/**
 * 日志工具, 包装android.util.Log
 */
public class Logger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
