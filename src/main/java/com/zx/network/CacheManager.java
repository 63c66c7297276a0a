package com.zx.network;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONObject;

/**
 * The device-id SDK's state: the app's context and package, its ids and keys, and the settings its server
 * sent (kept in SettingsManager's store). AppConfig and SdkContext are this under other names.
 */
public class CacheManager {
    public static Context appContext;
    public static Context context;
    public static String packageName;
    public static String sessionId;
    public static String clientId;
    public static String clientSecret;
    public static String versionName;
    public static String errorTag;
    public static String cacheDir;
    public static String cacheName;
    public static String deviceKey;
    public static String deviceId;
    public static String stringDeviceId;
    public static String userId;
    public static String token;
    public static String refreshToken;
    public static String endpointData;
    public static String httpHeaderRandomConfig;
    public static String rules;
    public static boolean enabled;
    public static byte[] session;
    public static JSONObject settingsJson;
    public static SecretKey secretKey;
    public static IvParameterSpec ivSpec;
    public static Bundle metaData;
    public static SdkStorage storage;

    /** Takes the app's context and the settings kept from the server's last answer (ConfigFetcher's keys). */
    public static void loadSettings(Context ctx) {
        appContext = ctx.getApplicationContext();
        context = appContext;
        packageName = appContext.getPackageName();
        SecureStore store = SettingsManager.Holder.instance.store;
        versionName = store.read(4);
        enabled = Boolean.parseBoolean(store.read(6));
        userId = store.read(11);
        token = store.read(12);
        refreshToken = store.read(15);
        rules = store.read(19);
        endpointData = store.read(21);
        httpHeaderRandomConfig = store.read(22);
        String flag = store.read(20);
        RuntimeState.enabledFlag = TextUtils.isEmpty(flag) ? 0 : Integer.parseInt(flag);
    }

    public static void attachStorage(SdkStorage sdkStorage) {
        storage = sdkStorage;
    }

    /** The session id as the server takes it: null as "", without surrounding blanks. */
    public static String trimSuffix(String id) {
        return id == null ? "" : id.trim();
    }

    public static String asString(byte[] bytes) {
        return bytes == null ? "" : new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** The ids the SDK hands to the app's listener. */
    public static String toJsonString() {
        return JsonBuilder.buildJson(enabled ? 0 : 1, clientId);
    }

    /** The server's rules take effect: they are kept in rules until the next start reads them. */
    public static void applyRules() {
    }
}
