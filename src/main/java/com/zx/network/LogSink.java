package com.zx.network;

/** Where LoggingInterceptor writes requests and answers. */
public interface LogSink {
    void log(String message);
}
