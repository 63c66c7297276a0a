/*
 * Interceptor step that runs the HTTP exchange over the HttpURLConnection the chain already holds
 * and turns the result into a Response2. It writes the request body when output is enabled. It
 * then reads the status, message, headers and content type, and hands the response stream to a
 * ResponseBody without reading it.
 */
package com.zx.network;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 使用connection发起http请求并获取响应结果构建response
 */
public class HttpConnectionInterceptor implements Interceptor2 {
    @Override
    public Response2 intercept(Chain chain) throws IOException {
        // The cast means the chain must be a RealInterceptorChain with its connection already set
        // up; any other Chain type throws ClassCastException.
        final RealInterceptorChain realChain = (RealInterceptorChain) chain;
        final ApiRequest request = realChain.request;
        final HttpURLConnection httpConnection = realChain.connection;

        // 支持请求有输入型数据发送，例如POST/PUT/PATCH或自定义请求有输入型数据发送
        if (httpConnection.getDoOutput() && request.body != null) {
            OutputStream os = httpConnection.getOutputStream();
            // Only ByteBody bodies work here. The bytes from offset for length are written, and
            // the stream is closed before the response code is requested.
            ByteBody bbody = (ByteBody) request.body;
            os.write(bbody.content, bbody.offset, bbody.length);
            IoUtils.close(os);
        }

        final int responseCode = httpConnection.getResponseCode();
        final Map<String, List<String>> respHeaders = httpConnection.getHeaderFields();

        // This default media type is kept when the server sends no Content-Type.
        MediaType mediaType = MediaType.parseOrNull(StringDecoder.decrypt(""));
        if (httpConnection.getContentType() != null) {
            mediaType = MediaType.parseOrNull(httpConnection.getContentType());
        }

        final String responseMessage = httpConnection.getResponseMessage();
        final Response2.Builder builder = new Response2.Builder();
        builder.code = responseCode;
        builder.headers = new HashMap<>(respHeaders);
        builder.message = responseMessage;
        // A code below 400, such as 200, reads getInputStream. A code of 400 or more, such as 404,
        // reads getErrorStream, because getInputStream throws for error codes. getContentLength is
        // -1 when the length is unknown.
        builder.body = ResponseBody.create(mediaType, httpConnection.getContentLength(),
                responseCode < HttpURLConnection.HTTP_BAD_REQUEST ? httpConnection.getInputStream() : httpConnection.getErrorStream());
        builder.request = request;
        return builder.build();
    }
}
