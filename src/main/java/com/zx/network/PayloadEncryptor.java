/*
 * Wraps a request body, the cached session id and the client id in a JSON envelope. It encrypts
 * the envelope with CryptoUtils.encryptGcm under the static secretKey and returns it as
 * single-line Base64. encryptBody reads secretKey and the CacheManager values at call time, so
 * they must be set first.
 */
package com.zx.network;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 负载加密器，用于加密请求体
 */
public class PayloadEncryptor {

    public static final SecureRandom random = new SecureRandom();

    public static byte[] keyBytes;
    public static SecretKey secretKey;

    /**
     * 加密请求体
     *
     * @param body 原始请求体
     * @return 加密后数据的Base64
     */
    public static String encryptBody(String body) throws Exception {
        JSONObject requestBody = new JSONObject();
        JSONObject appEnvInfo = new JSONObject();

        // The session id is passed through CacheManager.trimSuffix before it goes into the
        // envelope.
        String sessionId = CacheManager.trimSuffix(CacheManager.sessionId);
        appEnvInfo.put(StringDecoder.decrypt(""), sessionId);

        String clientID = CacheManager.clientId;
        appEnvInfo.put(StringDecoder.decrypt(""), clientID);

        requestBody.put(StringDecoder.decrypt(""), appEnvInfo);
        requestBody.put(StringDecoder.decrypt(""), body);
        byte[] encryptedData = CryptoUtils.encryptGcm(requestBody.toString(), secretKey, StringDecoder.decrypt(""));
        // NO_WRAP keeps the Base64 output free of line breaks.
        return new String(Base64.encode(encryptedData, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /**
     * native实现
     */
    @Java2C.Method2C()
    public static native void a(String p0);

    /**
     * native实现
     */
    @Java2C.Method2C()
    public static synchronized native String a();

}
