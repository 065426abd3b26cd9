/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 */
package com.yolanda.nohttp;

import java.io.IOException;
import java.io.OutputStream;

/**
 * 上传的文件内容：有它的请求以 multipart/form-data 发出。
 */
public interface Binary {

    String getFileName();

    String getMimeType();

    void writeTo(OutputStream out) throws IOException;
}
