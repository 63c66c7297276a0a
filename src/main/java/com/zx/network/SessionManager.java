/*
 * Runs one encrypted round trip that exchanges session state with a server and stores settings it
 * returns. sync takes request headers from the native a() through ReportUtils, and builds a JSON
 * root of cached session and clientId, a report and device info. It encrypts the root with
 * CryptoUtils.encryptGcm under secretKey and posts it Base64-encoded through ReportUtils.client.
 * The reply's data field is decrypted under the same key, and a boolean chooses between deleting
 * stored settings and verifying and storing new ones. secretKey must be set before sync runs.
 */
package com.zx.network;

import android.content.ContentValues;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;

import javax.crypto.SecretKey;

import org.json.JSONObject;

import unnamed.StringDecoder;

public class SessionManager {
    public static final SecureRandom random = new SecureRandom();
    public static byte[] sessionBytes;

    /**
     * Shared by request encryption and response decryption, so both ends of one sync use the same
     * key.
     */
    public static SecretKey secretKey;


    public static void sync() throws Exception {
        ApiRequest.Builder requestBuilder = new ApiRequest.Builder();
        {
            String params = a();
            HashMap<String, String> headers = ReportUtils.buildReportParams(params);
            // Clearing first leaves exactly the headers derived from a() on the request.
            requestBuilder.headers.clear();
            requestBuilder.headers.putAll(headers);
        }
        ApiRequest.Builder urlBuilder = requestBuilder.setUrl(StringDecoder.decode(""));
        urlBuilder.method = StringDecoder.decode("");
        MediaType mediaType = MediaType.parseOrNull(StringDecoder.decode(""));
        JSONObject root = new JSONObject();
        {
            JSONObject sessionJson = new JSONObject();
            String cryptSession = CacheManager.asString(CacheManager.session);
            sessionJson.put(StringDecoder.decode(""), cryptSession);
            String clientId = CacheManager.clientId;
            sessionJson.put(StringDecoder.decode(""), clientId);
            root.put(StringDecoder.decode(""), sessionJson);
        }
        {
            JSONObject json = ReportUtils.buildReport();
            root.put(StringDecoder.decode(""), json);
        }
        {
            JSONObject json = ReportUtils.buildDeviceInfo();
            root.put(StringDecoder.decode(""), json);
        }
        // The whole root is serialised before encryption, and NO_WRAP keeps the Base64 body on a
        // single line.
        byte[] encryptBytes = CryptoUtils.encryptGcm(root.toString(), secretKey, StringDecoder.decode(""));
        String postData = new String(Base64.encode(encryptBytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
        RequestBody requestBody = RequestBody.ofString(mediaType, postData);
        urlBuilder.body = requestBody;
        urlBuilder.tag = StringDecoder.decode("");
        HttpClient client = ReportUtils.client;
        ApiRequest request = new ApiRequest(requestBuilder);
        RequestCall call = new RequestCall(client, request);
        Response2 response = call.execute();
        // Any status other than 200, including other 2xx codes, fails, and the message carries the
        // two joined response headers.
        if (response.code != 200) {
            String sessionHeader = response.joinHeaderValues(StringDecoder.decode(""));
            String signatureHeader = response.joinHeaderValues(StringDecoder.decode(""));
            throw new RuntimeException(StringDecoder.decode("")
                    + sessionHeader + StringDecoder.decode("")
                    + signatureHeader);
        }
        String responseBody = response.body.readString();
        JSONObject responseJson = new JSONObject(responseBody);
        // getString and getBoolean throw JSONException when a field is missing, so a malformed
        // reply aborts sync.
        String dataBase64 = responseJson.getString(StringDecoder.decode(""));
        byte[] dataBytes = Base64.decode(dataBase64, Base64.NO_WRAP);
        String json = CryptoUtils.decryptGcm(dataBytes, secretKey, StringDecoder.decode(""));
        JSONObject jsonObject = new JSONObject(json);
        boolean hasSettings = jsonObject.getBoolean(StringDecoder.decode(""));
        if (!hasSettings) {
            SecureStore secureStore = ((SdkStorage.Holder) null).storage.secureStore;
            // The database is opened lazily on first use and kept on secureStore for later calls.
            if (secureStore.database == null) {
                secureStore.database = secureStore.openDatabase();
            }
            try {
                String keyName = StringDecoder.decode("");
                secureStore.database.delete(StringDecoder.decode(""),
                        new StringBuilder()
                                .append(StringDecoder.decode(""))
                                .append("" + keyName + "")
                                .append(StringDecoder.decode(""))
                                .toString(), null);
                // The in-memory settings are cleared only after the delete succeeds, so a failed
                // delete leaves the cache in place. Either way the failure is only logged and sync
                // returns normally.
                CacheManager.settingsJson = null;
                SdkLogger.logInfo(StringDecoder.decode(""));
            } catch (Exception e) {
                SdkLogger.logError(StringHelper.newBuilder(StringDecoder.decode(""))
                        .append(e.getMessage()).toString());
            }
            SdkLogger.logInfo(StringDecoder.decode(""));
        } else {
            JSONObject settingsObject = jsonObject.getJSONObject(StringDecoder.decode(""));
            // The value is discarded, but the call still requires the field to be present.
            settingsObject.getString(StringDecoder.decode(""));
            String sign = settingsObject.getString(StringDecoder.decode(""));
            String key = settingsObject.getString(StringDecoder.decode(""));
            byte[] domainKey = Base64.decode(key, Base64.DEFAULT);
            String calculatedSign = CryptoUtils.digest(StringDecoder.decode(""), domainKey);
            // The received sign must equal the digest computed over the decoded domain key, and a
            // mismatch throws before anything is stored.
            if (!TextUtils.equals(sign, calculatedSign)) {
                throw new IOException(StringDecoder.decode(""));
            }
            SdkLogger.logInfo(StringDecoder.decode(""));
            JSONObject settingsValue = new JSONObject();
            settingsValue.put(StringDecoder.decode(""), CacheManager.cacheDir);
            settingsValue.put(StringDecoder.decode(""), CacheManager.deviceKey);
            settingsValue.put(StringDecoder.decode(""), sign);
            // key is reassigned to the sign just placed in settingsValue, which is then compared
            // with the cached one.
            key = settingsValue.getString(StringDecoder.decode(""));
            // Any failure reading the cache, such as a null settingsJson, leaves this empty, so
            // the first sync with a non-empty sign always stores.
            String cachedSign = "";
            try {
                cachedSign = CacheManager.settingsJson.getString(StringDecoder.decode(""));
            } catch (Exception ignored) {
            }
            // Storage is skipped when the sign is empty or unchanged.
            if (!TextUtils.isEmpty(key) && !TextUtils.equals(key, cachedSign)) {
                SecureStore secureStore = ((SdkStorage.Holder) null).storage.secureStore;
                if (secureStore.database == null) {
                    secureStore.database = secureStore.openDatabase();
                }
                try {
                    // The domain key is encrypted with CacheManager's key and IV, then written
                    // with SQLite REPLACE, which inserts or overwrites the row; the returned row
                    // id, or -1 on error, is logged.
                    byte[] encryptKey = CryptoUtils.encryptCipher(StringDecoder.decode(""),
                            CacheManager.secretKey, CacheManager.ivSpec, domainKey);
                    String encryptedValue = new String(Base64.encode(encryptKey, Base64.DEFAULT), StandardCharsets.UTF_8);
                    ContentValues values = new ContentValues();
                    values.put(StringDecoder.decode(""), 17);
                    values.put(StringDecoder.decode(""), encryptedValue);
                    long result = secureStore.database.replace(StringDecoder.decode(""), null, values);
                    SdkLogger.logInfo(StringDecoder.decode("") + result);
                } catch (Exception e) {
                    // A failed write is only logged, and the settings are still stored below.
                    SdkLogger.logError(StringDecoder.decode("")
                            + ""
                            + StringDecoder.decode("")
                            + domainKey
                            + StringDecoder.decode("")
                            + e.toString());
                }
                ((SdkStorage.Holder) null).storage.secureStore.storeValue(18, settingsValue.toString(), true);
                // The cache is updated after storing, so the next sync compares against the new
                // sign.
                CacheManager.settingsJson = settingsValue;
            }
            SdkLogger.logInfo(StringDecoder.decode(""));
        }
    }

    /**
     * Being static and synchronized, concurrent calls are serialised on the class; its result
     * becomes the request headers' input.
     */
    @Java2C.Method2C
    public static synchronized native String a();
}
