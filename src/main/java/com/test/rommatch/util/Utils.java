package com.test.rommatch.util;

import android.content.Context;

/** Holds the application context for the permission module. */
public class Utils {

    private static Context context;

    public static void init(Context context) {
        if (context != null) {
            Utils.context = context.getApplicationContext();
        }
    }

    public static Context getContext() {
        return context;
    }
}
