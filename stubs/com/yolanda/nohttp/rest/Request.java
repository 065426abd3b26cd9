/*
 * Working replacement for NoHttp (com.yolanda.nohttp), written for this project: own code, not the maker's.
 */
package com.yolanda.nohttp.rest;

import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个 HTTP 请求：地址、方法和按加入顺序保存的参数（同名参数可加多次）。
 * GET 把参数放进查询串；POST 以 application/x-www-form-urlencoded (UTF-8) 发出，
 * 有 Binary 时以 multipart/form-data 发出。
 */
public abstract class Request<T> {

    private static final int TIMEOUT = 10 * 1000;

    private final String url;
    private final RequestMethod requestMethod;
    private final List<String> keys = new ArrayList<>();
    /** String 或 Binary */
    private final List<Object> values = new ArrayList<>();

    protected Request(String url, RequestMethod requestMethod) {
        this.url = url;
        this.requestMethod = requestMethod;
    }

    public void add(String key, String value) {
        keys.add(key);
        values.add(value == null ? "" : value);
    }

    public void add(String key, int value) {
        add(key, String.valueOf(value));
    }

    public void add(String key, Binary binary) {
        keys.add(key);
        values.add(binary);
    }

    /**
     * 标记只用于取消请求, 这里没有取消, 所以不保存。
     */
    public void setTag(Object tag) {
    }

    /**
     * 把应答体变成结果。
     */
    protected abstract T parseResponse(String contentType, byte[] body) throws Exception;

    /**
     * 在调用线程上执行请求。2xx 为成功；其他应答码或异常为失败。
     */
    Response<T> execute() {
        HttpURLConnection connection = null;
        try {
            String address = url;
            if (requestMethod == RequestMethod.GET && !keys.isEmpty()) {
                address += (url.contains("?") ? "&" : "?") + formBody();
            }
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod(requestMethod.name());
            if (requestMethod == RequestMethod.POST) {
                connection.setDoOutput(true);
                if (hasBinary()) {
                    String boundary = "NoHttpBoundary" + System.currentTimeMillis();
                    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    OutputStream out = connection.getOutputStream();
                    writeMultipart(out, boundary);
                    out.close();
                } else {
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(formBody().getBytes("UTF-8"));
                    out.close();
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            T result = parseResponse(connection.getContentType(), body);
            return new Response<>(code >= 200 && code < 300, result);
        } catch (Exception e) {
            return new Response<>(false, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private boolean hasBinary() {
        for (Object value : values) {
            if (value instanceof Binary) {
                return true;
            }
        }
        return false;
    }

    /** 字符串参数编码为 key=value&...；GET 时 Binary 不发 */
    private String formBody() throws IOException {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (values.get(i) instanceof String) {
                if (builder.length() > 0) {
                    builder.append('&');
                }
                builder.append(URLEncoder.encode(keys.get(i), "UTF-8")).append('=')
                        .append(URLEncoder.encode((String) values.get(i), "UTF-8"));
            }
        }
        return builder.toString();
    }

    private void writeMultipart(OutputStream out, String boundary) throws IOException {
        for (int i = 0; i < keys.size(); i++) {
            Object value = values.get(i);
            StringBuilder head = new StringBuilder();
            head.append("--").append(boundary).append("\r\n");
            head.append("Content-Disposition: form-data; name=\"").append(keys.get(i)).append('"');
            if (value instanceof Binary) {
                Binary binary = (Binary) value;
                head.append("; filename=\"").append(binary.getFileName()).append("\"\r\n");
                head.append("Content-Type: ").append(binary.getMimeType()).append("\r\n\r\n");
                out.write(head.toString().getBytes("UTF-8"));
                binary.writeTo(out);
            } else {
                head.append("\r\n");
                head.append("Content-Type: text/plain; charset=utf-8\r\n\r\n");
                head.append((String) value);
                out.write(head.toString().getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
