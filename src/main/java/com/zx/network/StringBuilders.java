package com.zx.network;

/** UriUtils.newBuilder under the name some of the SDK's files call it by. */
public class StringBuilders extends UriUtils {
    public static StringBuilder of(String start) {
        return newBuilder(start);
    }
}
