// Stand-in for the WeChat SDK (libammsdk) WXAPIFactory, written for this project: WeChat counts as
// not installed here, so the IWXAPI it makes reports support level 0 and sends nothing. Only a
// test's own call may make it report another level; it still sends nothing, so nothing is paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
    private static final String TAG = "WXAPI";
    private static int supportAPI = 0;

    /** 测试用：只有测试自己的调用可设微信报告的支持版本；请求仍发不出去，支付不会完成 */
    public static void setWXAppSupportAPIForTest(int level) {
        supportAPI = level;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new NotInstalledApi();
    }

    /** 微信未安装：注册成功，支持版本为0，请求发不出去，也就不会有任何回复 */
    private static class NotInstalledApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            Log.i(TAG, "registerApp " + appId);
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Log.i(TAG, "微信未安装，请求未发送: type=" + req.getType());
            return false;
        }

        @Override
        public int getWXAppSupportAPI() {
            return supportAPI;
        }
    }
}
