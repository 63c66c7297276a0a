package com.zx.network;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.zx.module.annotation.Java2C;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import org.json.JSONArray;

import unnamed.StringDecoder;

public class MetaDataReader {

    public static JSONArray getMetaValues() {

        JSONArray values = new JSONArray();
        try {
            Bundle metaData = loadMetaData(AppConfig.context);
            if (metaData == null) {
                return values;
            }
            for (String key : metaData.keySet()) {
                if (key.startsWith(StringDecoder.decrypt(""))) {
                    String value = metaData.getString(key);
                    if (!TextUtils.isEmpty(value)) {
                        values.put(value);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            SdkLogger.logThrowable(e);
        }
        return values;
    }

    public static Bundle loadMetaData(Context context) throws
            PackageManager.NameNotFoundException {

        // the meta-data bundle is read once and cached
        if (AppConfig.metaData == null) {
            PackageManager pm = DeviceInfo.getPackageManager(context.getApplicationContext());
            if (TextUtils.isEmpty(AppConfig.packageName)) {
                AppConfig.packageName = context.getPackageName();
            }
            AppConfig.metaData = pm.getApplicationInfo(AppConfig.packageName, PackageManager.GET_META_DATA).metaData;

        }
        return AppConfig.metaData;
    }

    public static void loadChannel(Context context) {
        try {
            AppConfig.errorTag = loadMetaData(context).getString(StringDecoder.decrypt(""));
            SdkLogger.logInfo(StringDecoder.decrypt("") + AppConfig.errorTag + StringDecoder.decrypt(""));

        } catch (Exception r) {
            SdkLogger.logThrowable(r);
        }
    }

    public static String resolveToken(Context context) throws Exception {
        if (!TextUtils.isEmpty(AppConfig.stringDeviceId)) {
            return AppConfig.stringDeviceId.trim();
        }
        if (context == null) {
            throw new RuntimeException(StringDecoder.decrypt(""));
        }
        String token;

        try {
            token = loadMetaData(context).getString(StringDecoder.decrypt(""));
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
            token = null;
        }
        if (TextUtils.isEmpty(token)) {
            if (AppConfig.errorTag == null) {
                loadChannel(context);
            }
            if (TextUtils.isEmpty(AppConfig.errorTag)) {
                throw new IllegalStateException(StringDecoder.decrypt(""));
            }

            if (TextUtils.isEmpty(AppConfig.packageName)) {
                AppConfig.packageName = context.getPackageName();
            }
            token = computeToken(AppConfig.packageName);
        }
        return token.trim();

    }

    @Java2C.Method2C
    private static native String computeToken(String packageName)throws NoSuchAlgorithmException, InvalidKeyException;


    @Java2C.Method2C
    private static native String computeSeed();


}
