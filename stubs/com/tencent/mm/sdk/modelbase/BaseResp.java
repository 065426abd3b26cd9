// Stand-in for the WeChat SDK (libammsdk) BaseResp, written for this project: the fields the app
// reads; with WeChat not installed no answer is ever made.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    public abstract int getType();
}
