// Stand-in for the WeChat SDK (libammsdk) BaseReq, written for this project: a request the
// not-installed IWXAPI never sends.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public abstract int getType();
}
