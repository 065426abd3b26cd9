/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 */
package com.yolanda.nohttp.rest;

/**
 * 请求的结果。失败时 get() 是错误应答体的结果，没有应答时为 null。
 */
public class Response<T> {

    private final boolean succeed;
    private final T result;

    Response(boolean succeed, T result) {
        this.succeed = succeed;
        this.result = result;
    }

    boolean isSucceed() {
        return succeed;
    }

    public T get() {
        return result;
    }
}
