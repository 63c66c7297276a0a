/*
 * Immutable HTTP response built through its nested Builder, which checks request, code and message
 * before construction. The constructor and the copying Builder each take a fresh HashMap of
 * headers, so edits to a builder's map never reach an existing response, though the value lists
 * are shared. Closing delegates to the body.
 */
package com.zx.network;

import java.io.Closeable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

public class Response2 implements Closeable {
    public final ApiRequest request;
    public final Map<String , List<String>> headers;
    public final ResponseBody body;
    public final String message;
    public final int code;


    public Response2(final Builder builder){
        this.request = builder.request;
        this.code = builder.code;
        this.message = builder.message;
        this.headers = new HashMap<String, List<String>>(builder.headers);
        this.body = builder.body;
    }

    /**
     * Returns null for an absent header; otherwise appends each value plus a decoded separator and
     * trims the last two characters, which only removes a whole trailing separator if it is two
     * characters long.
     */
    public String joinHeaderValues(String name){
        List<String> vlist = headers.get(name);
        if(vlist == null){
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for(String v: vlist){
            sb.append(v).append(StringDecoder.decrypt(""));
        }
        sb.delete(sb.length() - 2 , sb.length());
        return  sb.toString();
    }

    @Override
    public void close(){
        ResponseBody ns = this.body;
        if (ns == null) {
            // A response without a body cannot be closed and throws IllegalStateException instead.
            throw new IllegalStateException(StringDecoder.decrypt(""));
        }
        ns.close();
    }

    public static class Builder{
        public ApiRequest request;
        public Map<String, List<String>> headers;
        public int code;
        public String message;
        public ResponseBody body;

        public Builder(){
            this.headers = new HashMap<String,  List<String>>();
            // -1 fails the code check in build, so the code must be set explicitly.
            this.code = -1;
        }

        public Builder(final Response2 response) {
            this.request = response.request;
            this.code = response.code;
            this.message = response.message;
            // Copies the map so that removing headers on the builder, as the interceptor does,
            // leaves the source response unchanged.
            this.headers = new HashMap<String,  List<String>>(response.headers);
            this.body = response.body;
        }

        /**
         * Throws IllegalStateException when request or message is null or code is negative; code 0
         * passes.
         */
        public Response2 build(){
            if (request == null) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }
            if (code < 0) {
                throw new IllegalStateException(StringUtil.newBuilder(StringDecoder.decrypt("")).append(code).toString());
            }
            if (message == null) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }
            return new Response2(this);
        }
    }
}
