/*
 * Reports whether an active network exists and is available, returning false when there is no
 * active network.
 */
package com.lanritor.weibilin.utils;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * net tools
 */
public class NetUtils {

    /**
     * 判断网络是否打开
     */
    public static boolean isOpenNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return !(connManager.getActiveNetworkInfo() == null || !connManager.getActiveNetworkInfo().isAvailable());
    }
}
