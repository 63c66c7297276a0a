package com.zx.network;

/** Builds uri text piece by piece. */
public class UriUtils {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
