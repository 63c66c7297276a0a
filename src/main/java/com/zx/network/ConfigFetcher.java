package com.zx.network;

import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ConfigFetcher {

    public static final SecureRandom random = new SecureRandom();

    public static SecretKey secretKey;
    public static byte[] keyBytes;

    public static void fetchConfig() throws Exception {

        ApiRequest.Builder builder = new ApiRequest.Builder();
        HashMap<String, String> params = ReportUtils.buildReportParams(buildParams());
        builder.headers.clear();
        builder.headers.putAll(params);
        ApiRequest.Builder requestBuilder = builder.setUrl(StringDecoder.decrypt(""));
        requestBuilder.method = StringDecoder.decrypt("");
        requestBuilder.body = RequestBody.create(MediaType.parse(StringDecoder.decrypt("")), buildSignature());
        requestBuilder.tag = StringDecoder.decrypt("");

        HttpClient client = ReportUtils.client;
        ApiRequest request = new ApiRequest(builder);
        Response2 response = new RequestCall(client, request).execute();
        if (response.code != 200) {
            String firstHeader = response.joinHeaderValues(StringDecoder.decrypt(""));
            String secondHeader = response.joinHeaderValues(StringDecoder.decrypt(""));
            String msg = StringDecoder.decrypt("") + firstHeader + StringDecoder.decrypt("") + secondHeader;
            throw new RuntimeException(msg);
        }
        JSONObject first = new JSONObject(response.body.readString());
        byte[] fullBytes = Base64.decode(first.getString(StringDecoder.decrypt("")), Base64.NO_WRAP);
        String json = CryptoUtils.decryptGcm(fullBytes, secretKey, StringDecoder.decrypt(""));
        SettingsManager manager = SettingsManager.Holder.instance;

        JSONObject body = new JSONObject(json);
        String versionName = body.getString(StringDecoder.decrypt(""));
        if (!TextUtils.equals(versionName, AppConfig.versionName)) {
            AppConfig.versionName = versionName;
            manager.store.save(4, versionName, false);
        }

        String userObj = body.getJSONObject(StringDecoder.decrypt("")).toString();
        if (!TextUtils.equals(userObj, AppConfig.userId)) {
            AppConfig.userId = userObj;
            manager.store.save(11, userObj, true);
        }

        String token = body.getJSONObject(StringDecoder.decrypt("")).toString();
        if (!TextUtils.equals(token, AppConfig.token)) {
            AppConfig.token = token;
            manager.store.save(12, token, true);
        }

        String refreshToken = body.getJSONObject(StringDecoder.decrypt("")).toString();
        if (!TextUtils.equals(refreshToken, AppConfig.refreshToken)) {
            AppConfig.refreshToken = refreshToken;
            manager.store.save(15, refreshToken, true);
        }

        JSONObject config1 = body.optJSONObject(StringDecoder.decrypt(""));
        if (config1 != null) {
            SdkLogger.logInfo(StringDecoder.decrypt(""));
            try {
                JSONArray endpoints = config1.getJSONArray(StringDecoder.decrypt(""));
                if (endpoints == null || endpoints.length() <= 0) {
                    SdkLogger.logError(StringDecoder.decrypt(""));
                } else {
                    int length = endpoints.length();
                    // the mode selects how the entries are decrypted in place
                    int mode = config1.getInt(StringDecoder.decrypt(""));
                    if (mode == 1) {
                        for (int i = 0; i < length; i++) {
                            byte[] outData = Base64.decode(endpoints.getString(i), Base64.NO_WRAP);
                            String data = CryptoUtils.decryptGcm(outData, secretKey, StringDecoder.decrypt(""));
                            endpoints.put(i, data);
                        }
                    } else if (mode == 3) {
                        SecretKey randomAesKey = CryptoUtils.deriveKey16(keyBytes, AppConfig.trimSuffix(AppConfig.sessionId));
                        for (int i = 0; i < length; i++) {
                            byte[] outData = Base64.decode(endpoints.getString(i), Base64.NO_WRAP);
                            byte[] iv = StringDecoder.decrypt("").getBytes(StandardCharsets.UTF_8);
                            IvParameterSpec ivSpec = new IvParameterSpec(iv);
                            byte[] outputData = CryptoUtils.decryptCipher(StringDecoder.decrypt(""), randomAesKey, ivSpec, outData);
                            String data = new String(outputData, StandardCharsets.UTF_8);
                            endpoints.put(i, data);
                        }
                    }
                    String endp = config1.toString();
                    if (!TextUtils.equals(endp, AppConfig.endpointData)) {
                        AppConfig.endpointData = endp;
                        manager.store.save(21, endp, true);
                    }
                }
            } catch (Exception e) {
                SdkLogger.logThrowable(e);
            }
        }

        JSONObject config2 = body.optJSONObject(StringDecoder.decrypt(""));
        if (config2 != null) {
            String strategyData = config2.toString();
            if (!TextUtils.equals(strategyData, AppConfig.httpHeaderRandomConfig)) {
                AppConfig.httpHeaderRandomConfig = strategyData;
                manager.store.save(22, strategyData, true);
            }
        }

        JSONObject config3 = body.optJSONObject(StringDecoder.decrypt(""));
        if (config3 != null) {
            String rules = config3.toString();
            synchronized (manager.store) {
                if (!TextUtils.equals(rules, AppConfig.rules)) {
                    AppConfig.rules = rules;
                    AppConfig.applyRules();
                    manager.store.save(19, AppConfig.rules, true);
                }
            }
        }

        if (!AppConfig.enabled) {
            AppConfig.enabled = true;
            manager.store.save(6, "" + AppConfig.enabled, false);
        }
    }


    @Java2C.Method2C
    public static native synchronized String buildParams();


    @Java2C.Method2C
    private static native String buildSignature() throws Exception;

}
