/*
 * Sends a request whose body is built natively and returns one field of the decrypted reply.
 * Headers come from the native a() through ReportUtils, and the body from a(requestBody,
 * appSecret, ffffAppInfo). For a 200 reply, a JSON field is Base64-decoded and decrypted with
 * secretKey, and a string field of the decrypted JSON is returned. Any other code throws a
 * RuntimeException.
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
 * 安全响应读取器，用于发送加密请求并解密响应
 */
public class SecureResponseReader {

    public static final SecureRandom random = new SecureRandom();

    public static byte[] keyBytes;
    public static SecretKey secretKey;

    @Java2C.Method2C()
    private static native String a(JSONObject body, String appSecret, String ffffAppInfo) throws Exception;

    /**
     * 发送加密请求并解密响应
     *
     * @return 解密后的响应数据
     */
    public static String sendAndDecrypt(JSONObject requestBody, String appSecret, String ffffAppInfo) throws Exception {
        ApiRequest.Builder builder = new ApiRequest.Builder();

        HashMap<String, String> reportParams = ReportUtils.buildReportParams(a());
        // Clearing before putAll leaves only the report parameters as headers.
        builder.headers.clear();
        builder.headers.putAll(reportParams);

        ApiRequest.Builder urlBuilder = builder.setUrl(StringDecoder.decrypt(""));
        urlBuilder.method = StringDecoder.decrypt("");
        urlBuilder.body = RequestBody.ofString(MediaType.parseOrNull(StringDecoder.decrypt("")),
                a(requestBody, appSecret, ffffAppInfo));
        urlBuilder.tag = StringDecoder.decrypt("");

        RequestCall call = new RequestCall(ReportUtils.client, new ApiRequest(builder));
        Response2 response2 = call.execute();
        String encryptResponse;
        // Only exactly 200 counts as success; other 2xx codes such as 204 also throw.
        if (response2.code == 200) {
            encryptResponse = response2.body.readString();
        } else {
            // Both values are read from response headers, not from the response body.
            String head = response2.joinHeaderValues(StringDecoder.decrypt(""));
            String body = response2.joinHeaderValues(StringDecoder.decrypt(""));
            throw new RuntimeException(StringDecoder.decrypt("") + head + StringDecoder.decrypt("") + body);
        }

        // getString throws a JSONException when the field is missing or the text is not a JSON
        // object.
        String responseData = new JSONObject(encryptResponse).getString(StringDecoder.decrypt(""));
        byte[] decryptedData = Base64.decode(responseData, Base64.NO_WRAP);
        // secretKey is read at call time; decryption throws if the key or data do not fit.
        String decryptedText = CryptoUtils.decryptGcm(decryptedData, secretKey, StringDecoder.decrypt(""));
        JSONObject responseJson = new JSONObject(decryptedText);
        return responseJson.getString(StringDecoder.decrypt(""));
    }

    /**
     * native实现，返回值用于构建请求头参数
     */
    @Java2C.Method2C()
    public static synchronized native String a();

}
