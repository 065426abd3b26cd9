/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 * Real HTTP over HttpURLConnection; only the members this app calls.
 */
package com.yolanda.nohttp;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;

import java.nio.charset.Charset;

public class NoHttp {

    /** 默认队列同时执行的请求数 */
    private static final int DEFAULT_THREAD_POOL_SIZE = 3;

    /**
     * HttpURLConnection 无需准备，这里什么也不做。
     */
    public static void initialize(Application application) {
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(DEFAULT_THREAD_POOL_SIZE);
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    /**
     * 应答体按 Content-Type 的 charset 解码为字符串，没有时按 UTF-8。
     */
    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new Request<String>(url, requestMethod) {
            @Override
            protected String parseResponse(String contentType, byte[] body) {
                String charset = "UTF-8";
                if (contentType != null) {
                    for (String part : contentType.split(";")) {
                        part = part.trim();
                        if (part.toLowerCase().startsWith("charset=")) {
                            charset = part.substring("charset=".length()).replace("\"", "");
                        }
                    }
                }
                return new String(body, Charset.forName(charset));
            }
        };
    }

    /**
     * 应答体用 BitmapFactory 解码为图片，解不出时为 null。
     */
    public static Request<Bitmap> createImageRequest(String url, RequestMethod requestMethod) {
        return new Request<Bitmap>(url, requestMethod) {
            @Override
            protected Bitmap parseResponse(String contentType, byte[] body) {
                return BitmapFactory.decodeByteArray(body, 0, body.length);
            }
        };
    }
}
