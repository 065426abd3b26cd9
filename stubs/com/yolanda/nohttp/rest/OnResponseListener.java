/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 */
package com.yolanda.nohttp.rest;

/**
 * 请求的回调，都在主线程上调用：onStart，然后 onSucceed 或 onFailed，最后 onFinish。
 */
public interface OnResponseListener<T> {

    void onStart(int what);

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
