/*
 * Static helpers that read device and app facts from Android system services and Build constants.
 * Most of them catch failures and fall back to a caller-supplied default or an empty string. The
 * PackageManager is fetched once and kept in a static field that hasPermission reads through
 * getPackageManager. cachedInfo and properties are public static state that other code fills and
 * reads, with getOrEmpty as the lookup. The remaining members are declared native, so their work
 * happens outside Java.
 */
package com.zx.network;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.util.HashMap;

import unnamed.StringDecoder;

public class DeviceInfo {
    /**
     * Filled lazily by getPackageManager from the first Context passed in; later contexts are
     * ignored once it is set.
     */
    public  static PackageManager packageManager;
    public static DeviceSnapshot cachedInfo;
    public static HashMap<String, String> properties = new HashMap<>();

    /**
     * Returns b, not false, when the check itself throws, so the caller chooses the fallback; a
     * normal check is true only for PERMISSION_GRANTED.
     */
    public static boolean hasPermission(Context context , String permission, boolean b) {
        boolean result = b;
        try {
            result = getPackageManager(context).checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable e) {
            try {
                // Logging has its own catch, so a failing logger cannot turn the permission check
                // into a throw.
                SdkLogger.InstanceHolder.instance.delegate.printer.print(4, null, null, e);
            } catch (Throwable x) {
                x.printStackTrace();
            }
        }
        return result;
    }

    public static String getDeviceName() {
        try {
            String brand = Build.BRAND;
            // Falls back to Build.MANUFACTURER when the brand is empty or equals a decoded
            // placeholder value.
            if (TextUtils.isEmpty(brand) || brand.equals(StringDecoder.decrypt(""))) {
                brand = Build.MANUFACTURER;
            }
            return brand;
        } catch (Throwable e) {
            SdkLogger.logThrowable(e);
        }
        // Reached only when reading the Build fields threw.
        return "";
    }

    public static PackageManager getPackageManager(Context context) {
        if (packageManager == null) {
            packageManager = context.getPackageManager();
        }
        return packageManager;
    }

    public static String getCpuAbis() {
        String[] cpuAbis = new String[0];
        // SUPPORTED_ABIS exists from API 21; on older devices the empty array leaves the result as
        // "".
        if (Build.VERSION.SDK_INT >= 21) {
            cpuAbis = Build.SUPPORTED_ABIS;
        }
        String abis = "";
        if ((cpuAbis != null) && (cpuAbis.length > 0)) {
            int j = cpuAbis.length;
            for (int i = 0; i < j; i++) {
                // Each ABI is followed by a decoded separator, so the separator also trails the
                // last entry; two ABIs give abi1 + sep + abi2 + sep.
                abis =abis + (cpuAbis[i] + StringDecoder.decrypt("")) ;
            }
        }
        return abis;
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context , boolean b) {
        try {
            // Any failure, including a missing service or a denied permission, returns the default
            // b instead of throwing.
            NetworkInfo info = ((ConnectivityManager)context.getSystemService(StringDecoder.decrypt(""))).getActiveNetworkInfo();
            return (info != null) && (info.isAvailable());
        } catch (Throwable e) {
            return b;
        }
    }

    /** The SIM's operator name, which NetworkProbe tells its three carriers apart by. */
    public static String getNetworkType(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns "" when no telephony service is available.
        return manager == null ? "" : manager.getSimOperatorName();
    }

    /**
     * Returns "" for a missing key, but a key mapped to null still returns null because
     * containsKey is true.
     */
    public static String getOrEmpty(HashMap<String, String> properties, String key) {
        if (properties.containsKey(key)) {
            return properties.get(key);
        }
        return "";
    }

    @Java2C.Method2C
    @TargetApi(26)
    public static native String a();

    @Java2C.Method2C
    public static native String a(Context context);

    @Java2C.Method2C
    public static native String a(String value);

    @Java2C.Method2C
    public static native PackageInfo b(String packageName);

    @Java2C.Method2C
    public static native String b(Context context);

    @Java2C.Method2C
    public static native DeviceSnapshot d(Context context);

    @Java2C.Method2C
    public static native String d();

    @Java2C.Method2C
    public static native long e(Context context);

    @Java2C.Method2C
    public static native String e();

    @Java2C.Method2C
    public static native String f();

    @Java2C.Method2C
    private static native boolean f(Context context);

    @Java2C.Method2C
    public static native String g();

    @Java2C.Method2C
    public static native long h();

    @Java2C.Method2C
    public static native boolean i();
}
