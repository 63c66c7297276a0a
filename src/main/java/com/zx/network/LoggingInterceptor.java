package com.zx.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.StringDecoder;

public class LoggingInterceptor implements Interceptor2 {

    public LogSink logger;

    public LoggingInterceptor(LogSink logger, int level) {
        this.logger = logger;
    }

    @Override
    public Response2 intercept(Chain chain) throws IOException {

        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        ApiRequest request = realChain.request;
        ApiRequest.Builder builder = new ApiRequest.Builder(request);

        StringBuilder requestBuilder = new StringBuilder();
        requestBuilder.append(request.method + " " + request.url.toString() + " " + request.tag + "\n");


        if (request.body != null && ((ByteArrayRequestBody) request.body).contentType.getCharset() != null) {
            if (((ByteArrayRequestBody) request.body).byteCount > 2147483647L) {
                requestBuilder.append(LogFormat.newBuilder(StringDecoder.decrypt(""))
                        .append((long) ((ByteArrayRequestBody) request.body).byteCount)
                        .append("\n")
                        .toString());
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ByteArrayRequestBody requestBody = (ByteArrayRequestBody) request.body;
                out.write(requestBody.content, requestBody.offset, requestBody.byteCount);
                byte[] bytes = out.toByteArray();
                requestBuilder.append(new String(bytes, StandardCharsets.UTF_8) + "\n");
                builder.body = RequestBody.create(((ByteArrayRequestBody) request.body).contentType, bytes);

            }
        }


        logger.log(requestBuilder.toString());


        Response2 response = realChain.proceed(new ApiRequest(builder), realChain.connection);

        Response2.Builder responseBuilder = new Response2.Builder(response);

        StringBuilder responseLog = new StringBuilder();
        responseLog.append(response.code + " " + response.message + " " + request.url.toString() + " " + request.tag + "\n");

        if (response.body != null && response.body.contentType().getCharset() != null) {
            ResponseBody responseBody = response.body;
            if (responseBody.getContentLength() > 2147483647L) {
                responseLog.append(LogFormat.newBuilder(StringDecoder.decrypt("")).append(response.body.getContentLength()).append("\n").toString());
            } else {
                byte[] bytes = responseBody.readBytes();
                responseLog.append(StringDecoder.decrypt(""));
                responseLog.append(bytes.length);
                responseLog.append(StringDecoder.decrypt(""));
                responseLog.append(new String(bytes, StandardCharsets.UTF_8) + "\n");

                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                responseBuilder.body = ResponseBody.create(response.body.contentType(), bytes.length, inputStream);


            }

        }

        logger.log(responseLog.toString());
        return responseBuilder.build();

    }
}
