package com.zx.network;

/** Builds uri text piece by piece. */
public class UriUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder newLogBuilder(String start) {
        return newBuilder(start);
    }

    public static StringBuilder parse(String start) {
        return newBuilder(start);
    }
}
