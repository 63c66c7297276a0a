package com.zx.network;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The installed package of that name, seen from the context DeviceIdHelper keeps; null when it is not installed. */
public class PackageUtils {
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return DeviceIdHelper.appContext.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
