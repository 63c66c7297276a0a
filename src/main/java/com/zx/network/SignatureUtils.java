package com.zx.network;

import android.content.pm.PackageManager;
import android.content.pm.Signature;

/** The signatures of an installed package. */
public class SignatureUtils {
    @SuppressWarnings("deprecation")
    public static Signature[] getSignatures(String packageName) throws PackageManager.NameNotFoundException {
        return CacheManager.appContext.getPackageManager()
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
    }
}
