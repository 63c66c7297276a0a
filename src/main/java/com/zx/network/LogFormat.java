package com.zx.network;

/** UriUtils under the name some of the SDK's files call it by. */
public class LogFormat extends UriUtils {
}
