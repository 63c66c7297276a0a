/*
 * Sends one request on ReportUtils.client. The native no-argument a() feeds
 * ReportUtils.buildReportParams, which yields the headers, and the native a(url, body) yields the
 * body string. The call is executed and its response closed without reading its status or body.
 */
package com.zx.network;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import unnamed.StringDecoder;

/**
 * 请求发送器，发送由native生成的请求体
 */
public class SecureRequestSender {

    public static final SecureRandom random = new SecureRandom();

    public static byte[] keyBytes;
    public static SecretKey secretKey;

    @Java2C.Method2C()
    private static native String a(String url, String body) throws Exception;

    public static void sendRequest(String url, String body) throws Exception {
        ApiRequest.Builder builder = new ApiRequest.Builder();

        HashMap<String, String> reportParams = ReportUtils.buildReportParams(a());
        // Clearing first means only the report parameters are sent as headers.
        builder.headers.clear();
        builder.headers.putAll(reportParams);

        ApiRequest.Builder urlBuilder = builder.setUrl(StringDecoder.decrypt(""));
        urlBuilder.method = StringDecoder.decrypt("");
        urlBuilder.body = RequestBody.ofString(MediaType.parseOrNull(StringDecoder.decrypt("")),
                a(url, body));
        urlBuilder.tag = StringDecoder.decrypt("");

        // Exceptions from execute pass to the caller; the response is closed right away.
        new RequestCall(ReportUtils.client, new ApiRequest(builder)).execute().close();
    }

    /**
     * native实现，返回值用于构建请求头参数
     */
    @Java2C.Method2C()
    public static synchronized native String a();

}
