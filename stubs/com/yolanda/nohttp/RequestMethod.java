/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 */
package com.yolanda.nohttp;

/**
 * 请求方法：GET 把参数放进地址的查询串，POST 把参数放进请求体。
 */
public enum RequestMethod {
    GET,
    POST
}
