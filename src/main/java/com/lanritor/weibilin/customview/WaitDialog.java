/*
 * Configures a spinner progress dialog with no title and a fixed loading message, which a touch
 * outside the window does not close.
 */
package com.lanritor.weibilin.customview;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;

/**
 * 所有的加载等待框
 */
public class WaitDialog extends ProgressDialog {
    public WaitDialog(Context context) {
        super(context);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
        setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.setMessage("正在加载请等待");
    }
}
