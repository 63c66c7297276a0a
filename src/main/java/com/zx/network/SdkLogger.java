package com.zx.network;

import android.util.Log;

/** The network SDK's log. */
public class SdkLogger {
    private static final String TAG = "SdkLogger";

    /** Where the HTTP stack's LoggingInterceptor writes. */
    public final LogSink logger = SdkLogger::logInfo;
    public final Delegate delegate = new Delegate();

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void logError(String message, Throwable throwable) {
        Log.e(TAG, String.valueOf(message), throwable);
    }

    public static final class Delegate {
        public final Printer printer = new Printer();
    }

    public static final class Printer {
        public void print(int priority, String tag, String message, Throwable throwable) {
            Log.println(priority, tag == null ? TAG : tag, message + (throwable == null ? "" : "\n" + Log.getStackTraceString(throwable)));
        }
    }

    public static final class InstanceHolder {
        public static final SdkLogger instance = new SdkLogger();
    }

    public static final class Holder {
        public static final SdkLogger INSTANCE = InstanceHolder.instance;
    }
}
