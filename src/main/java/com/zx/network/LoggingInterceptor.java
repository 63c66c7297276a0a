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

        RealInterceptorChain chain1 = (RealInterceptorChain) chain;
        ApiRequest request = chain1.request;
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
                String str = new String(bytes, StandardCharsets.UTF_8);
                requestBuilder.append(str + "\n");
                builder.body = RequestBody.create(((ByteArrayRequestBody) request.body).contentType, bytes);

            }
        }


        String str = requestBuilder.toString();
        logger.log(str);


        Response2 response = chain1.proceed(new ApiRequest(builder), chain1.connection);

        Response2.Builder builder1 = new Response2.Builder(response);

        StringBuilder builder2 = new StringBuilder();
        builder2.append(response.code + " " + response.message + " " + request.url.toString() + " " + request.tag + "\n");

        if (response.body != null && response.body.contentType().getCharset() != null) {
            ResponseBody responseBody = response.body;
            if (responseBody.getContentLength() > 2147483647L) {
                builder2.append(LogFormat.newBuilder(StringDecoder.decrypt("")).append(response.body.getContentLength()).append("\n").toString());
            } else {
                byte[] bytes = responseBody.readBytes();
                builder2.append(StringDecoder.decrypt(""));
                builder2.append(bytes.length);
                builder2.append(StringDecoder.decrypt(""));
                builder2.append(new String(bytes, StandardCharsets.UTF_8) + "\n");

                ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
                ResponseBody body = ResponseBody.create(response.body.contentType(), bytes.length, inputStream);
                builder1.body = body;


            }

        }

        String str2 = builder2.toString();
        logger.log(str2);
        return builder1.build();

    }
}
