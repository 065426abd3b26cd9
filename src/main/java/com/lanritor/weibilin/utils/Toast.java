/*
 * Shows a short toast through the application instance, so callers need no Activity or Context of
 * their own.
 */
package com.lanritor.weibilin.utils;

import com.lanritor.weibilin.app.MyApplication;

/**
 * 不需要Context的Toast, 通过Application显示
 */
public class Toast {

    public static void show(String msg) {
        android.widget.Toast.makeText(MyApplication.getInstance(), msg, android.widget.Toast.LENGTH_SHORT).show();
    }
}
