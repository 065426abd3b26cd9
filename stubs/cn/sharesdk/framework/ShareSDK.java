// Stand-in for ShareSDK (2.x API), written for this project: no outside platform is reached here;
// these calls only log.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class ShareSDK {
    private static final String TAG = "ShareSDK";

    public static void initSDK(Context context) {
        Log.i(TAG, "initSDK");
    }

    public static void setPlatformDevInfo(String platform, HashMap<String, Object> info) {
        Log.i(TAG, "setPlatformDevInfo " + platform);
    }

    public static void stopSDK(Context context) {
        Log.i(TAG, "stopSDK");
    }
}
