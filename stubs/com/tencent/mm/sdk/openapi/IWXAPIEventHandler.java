// Stand-in for the WeChat SDK (libammsdk) IWXAPIEventHandler, written for this project: the callback
// shape only; with WeChat not installed nothing ever calls it.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
