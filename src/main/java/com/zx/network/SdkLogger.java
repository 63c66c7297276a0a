package com.zx.network;

import android.util.Log;

/** The network SDK's log. */
public class SdkLogger {
    private static final String TAG = "SdkLogger";

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logInfo(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
