package com.zx.network;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The package manager of the context, and facts of the app and device the SDK reports. */
public class PackageManagerUtils {
    public static PackageManager packageManager;

    public static PackageManager getPackageManager(Context context) {
        return context.getPackageManager();
    }

    public static String getCpuAbis() {
        return DeviceInfo.getCpuAbis();
    }

    public static String getProperty(String key) {
        return DeviceInfo.getOrEmpty(DeviceInfo.properties, key);
    }

    public static boolean isDebugMode() {
        return (CacheManager.appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isNetworkAvailable(Context context, boolean fallback) {
        return DeviceInfo.isNetworkAvailable(context, fallback);
    }

    /** The app's manifest meta-data of that name. */
    public static String getValue(String key) throws PackageManager.NameNotFoundException {
        return MetaDataReader.loadMetaData(CacheManager.appContext).getString(key);
    }

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
