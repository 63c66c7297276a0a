package com.zx.network;

/** Where LogcatLogger's lines go. */
public interface LogSink2 {
    void log(int priority, String tag, String message);
}
