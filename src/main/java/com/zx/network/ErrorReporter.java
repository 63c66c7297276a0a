package com.zx.network;

/** Reports the SDK's failures to its log. */
public class ErrorReporter {
    public static Throwable last;

    public static void report(Throwable throwable, StringBuilder where) {
        last = throwable;
        SdkLogger.logError(String.valueOf(where), throwable);
    }
}
