package com.zx.network;

import android.content.Context;
import android.content.pm.PackageManager;

/** The package manager of the context. */
public class PackageManagerUtils {
    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }
}
