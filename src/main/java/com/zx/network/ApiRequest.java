/*
 * Describes one network request (URL, method, headers, body and tag), assembled through the nested
 * Builder and frozen into an ApiRequest by its constructor. The Builder resolves paths against the
 * configured host. The static getters only read fields and exist for the copy constructor.
 */
package com.zx.network;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import unnamed.AppConfig2;
import unnamed.StringDecoder;

/**
 * 请求类
 */
public class ApiRequest {
    public URL url;
    public Map<String, String> headers;
    public RequestBody body;
    public String method;
    public String tag;

    public static URL getUrl(final ApiRequest apiRequest) {
        return apiRequest.url;
    }

    public static String getMethod(final ApiRequest apiRequest) {
        return apiRequest.method;
    }

    public static RequestBody getHandler(final ApiRequest apiRequest) {
        return apiRequest.body;
    }

    public static Map getHeaders(final ApiRequest apiRequest) {
        return apiRequest.headers;
    }

    public static String getTag(final ApiRequest apiRequest) {
        return apiRequest.tag;
    }

    public ApiRequest(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        // A fresh map filled by putAll means headers added to the builder afterwards do not change
        // this request.
        this.headers = new HashMap<String, String>();
        this.headers.putAll(builder.headers);
        this.body = builder.body;
        this.tag = builder.tag;
    }

    public static class Builder {
        public URL url;
        public RequestBody body;
        public Map<String, String> headers;
        public String method;
        public String tag;

        public ApiRequest.Builder setUrl(final String url) {
            if (url == null) {
                // A null path is rejected before any URL parsing happens.
                throw new NullPointerException(StringDecoder.decrypt(""));
            }

            try {
                // the SDK's server is the setting host: a url is taken relative to it
                this.url = new URL(new URL(AppConfig2.setting("host")), url);
                return this;
            } catch (MalformedURLException e) {
                // A malformed host setting or path surfaces as an unchecked
                // IllegalArgumentException. Resolution follows java.net.URL rules: host path /api/
                // with path v1 gives /api/v1, while /v1 drops /api.
                throw new IllegalArgumentException(e);
            }
        }

        /**
         * Url and body stay null until set; headers start empty and tag empty.
         */
        public Builder() {
            this.method = StringDecoder.decrypt("");
            this.headers = new HashMap<String, String>();
            this.tag = "";
        }

        /**
         * The header map is shared with the source request, not copied, so header edits here reach
         * that request.
         */
        public Builder(final ApiRequest request) {
            this.url = ApiRequest.getUrl(request);
            this.method = ApiRequest.getMethod(request);
            this.body = ApiRequest.getHandler(request);
            this.headers = ApiRequest.getHeaders(request);
            this.tag = ApiRequest.getTag(request);
        }
    }
}
