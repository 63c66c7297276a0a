package com.zx.network;

/** A log that takes a priority, tag, message and throwable (LogcatLogger). */
public interface Logger {
    void log(int priority, String tag, String message, Throwable throwable);
}
