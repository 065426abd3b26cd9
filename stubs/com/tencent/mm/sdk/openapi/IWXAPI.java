// Stand-in for the WeChat SDK (libammsdk) IWXAPI, written for this project: only the calls the app
// makes; the one implementation (WXAPIFactory) acts as if WeChat were not installed.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    int getWXAppSupportAPI();
}
