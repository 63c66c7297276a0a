/*
 * Fetches a configuration payload from a remote endpoint and decrypts it with
 * CryptoUtils.decryptGcm using the static key. Request headers come from report parameters built
 * from the native a(), and the request body from the native b(). key must be assigned before
 * fetchConfig runs; while it is still null, decryption fails.
 */
package com.zx.network;

import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

/**
 * 密钥加载器
 */
public class KeyLoader {
    /**
     * Decryption key for fetchConfig responses, shared process-wide.
     */
    public static SecretKey key = null;
    public static byte[] iv;
    public static final SecureRandom random = new SecureRandom();

    public static String fetchConfig() throws Exception {
        ApiRequest.Builder builder = new ApiRequest.Builder();
        HashMap<String, String> reportParams = ReportUtils.buildReportParams(a());
        // Clearing first makes the report parameters the only headers sent.
        builder.headers.clear();
        builder.headers.putAll(reportParams);
        ApiRequest.Builder urlBuilder = builder.setUrl(StringDecoder.decrypt(""));
        urlBuilder.method = StringDecoder.decrypt("");
        urlBuilder.body = RequestBody.ofString(MediaType.parseOrNull(StringDecoder.decrypt("")), b());
        urlBuilder.tag = StringDecoder.decrypt("");

        HttpClient client = ReportUtils.client;
        ApiRequest req = new ApiRequest(builder);
        Response2 response = new RequestCall(client, req).execute();
        // Any status other than 200 throws with the values joined from two response headers, so
        // the body is read only from a 200 reply.
        if (response.code != 200) {
            String reqID = response.joinHeaderValues(StringDecoder.decrypt(""));
            String errMsg = response.joinHeaderValues(StringDecoder.decrypt(""));
            throw new RuntimeException(StringDecoder.decrypt("") + reqID + StringDecoder.decrypt("") + errMsg);
        }
        String body = response.body.readString();

        // 解密响应数据
        JSONObject json = new JSONObject(body);
        // The response JSON carries the ciphertext Base64-encoded in one field; the decoded bytes
        // must follow encryptGcm's IV-then-ciphertext layout.
        String encryptedData = json.getString(StringDecoder.decrypt(""));
        byte[] dataBytes = Base64.decode(encryptedData, Base64.NO_WRAP);

        // A wrong key or associated-data string makes this throw rather than return text.
        return CryptoUtils.decryptGcm(dataBytes, key, StringDecoder.decrypt(""));
    }

    @Java2C.Method2C
    public static synchronized native String a();

    @Java2C.Method2C
    private static native String b() throws Exception;
}
