package com.zx.network;

import android.util.Log;

/** A LogcatLogger sink: the one given, else logcat. */
public class LogAdapter {
    public static LogSink2 wrap(LogSink2 sink) {
        return sink != null ? sink : Log::println;
    }
}
