/*
 * Static helpers that gather package, locale, device, signature, store, cache and meta-data values
 * into JSON objects and request parameter maps, set up the shared HTTP client, and turn the first
 * entry of certStrings into an X509Certificate. buildReport and buildReportParams both start from
 * buildAppInfo, and buildReportParams also Base64-encodes buildSignatureInfo. initClient must run
 * before client is used, since client stays null until a socket factory is obtained. Most builders
 * log a JSON failure and return whatever fields were already added; buildSignatureInfo instead
 * passes JSONException to its caller.
 */
package com.zx.network;

import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Locale;

import javax.net.ssl.SSLSocketFactory;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringDecoder;

public class ReportUtils {
    static {
        // Static initialisers run top to bottom, so g() completes before certStrings is assigned
        // from h().
        g();
    }

    // 证书数据由本地代码提供
    public static final String[] certStrings = h();

    /**
     * Rebuilds certificate text from rawCert. It writes a header of five separators, six fixed
     * pieces and five separators, then a newline, the joined body, a newline, a matching footer
     * and a final newline. loadCertificate passes the result to a CertificateFactory.
     */
    public static String trimLogLines(String rawCert) {
        StringBuffer pem = new StringBuffer();
        appendSeparator(pem);
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        appendSeparator(pem);
        pem.append("\n");
        StringBuilder certBody = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new ByteArrayInputStream(rawCert.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                // Blank lines are skipped. Other lines lose their last five characters and are
                // joined with no newline, so a 69-character line adds 64. A line of one to four
                // non-space characters makes substring throw; the catch logs it and keeps the body
                // read so far.
                if (!line.trim().equals("")) {
                    // 每行末尾的 5 个字符不属于证书内容
                    certBody.append(line.substring(0, line.length() - 5));
                }
            }
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
        }
        pem.append(certBody.toString());
        pem.append("\n");
        appendSeparator(pem);
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        pem.append(StringDecoder.decode(""));
        appendSeparator(pem);
        return pem.append("\n").toString();
    }

    /**
     * Appends the same decoded piece five times; trimLogLines calls it twice around each header
     * and footer.
     */
    public static void appendSeparator(StringBuffer buffer) {
        for (int i = 0; i < 5; i++) {
            buffer.append(StringDecoder.decode(""));
        }
    }

    @Java2C.Method2C
    private static native String[] g();

    @Java2C.Method2C
    private static native String[] h();

    /**
     * Collects the package name, the default-locale country and language, the device model, the
     * CPU ABIs and one system property, plus one fixed pair. On a JSONException the error is
     * logged and the fields added so far are returned.
     */
    public static JSONObject buildDeviceInfo() {
        JSONObject results = new JSONObject();
        try {
            results.put(StringDecoder.decode(""), StringDecoder.decode(""));
            results.put(StringDecoder.decode(""), CacheManager.packageName);
            String countryKey = StringDecoder.decode("");
            PackageManager packageManager = PackageManagerUtils.packageManager;
            results.put(countryKey, Locale.getDefault().getCountry());
            results.put(StringDecoder.decode(""), Locale.getDefault().getLanguage());
            results.put(StringDecoder.decode(""), Build.MODEL);
            results.put(StringDecoder.decode(""), PackageManagerUtils.getCpuAbis());
            results.put(StringDecoder.decode(""), PackageManagerUtils.getProperty(StringDecoder.decode("")));
        } catch (JSONException e) {
            SdkLogger.logError(UriUtils.newLogBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
        }
        return results;
    }

    /**
     * Holds cache, version, error and CPU ABI values. deviceKey is added only when cacheName
     * equals a fixed value; TextUtils.equals compares the two without throwing on null.
     */
    public static JSONObject buildAppInfo() {
        JSONObject results = new JSONObject();
        try {
            results.put(StringDecoder.decode(""), CacheManager.cacheDir);
            results.put(StringDecoder.decode(""), CacheManager.versionName);
            if (TextUtils.equals(StringDecoder.decode(""), CacheManager.cacheName)) {
                results.put(StringDecoder.decode(""), CacheManager.deviceKey);
            }
            results.put(StringDecoder.decode(""), CacheManager.errorTag);
            results.put(StringDecoder.decode(""), Build.CPU_ABI);
        } catch (JSONException e) {
            SdkLogger.logError(UriUtils.newLogBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
        }
        return results;
    }

    /**
     * 创建事件上报中的签名信息部分
     */
    public static JSONObject buildSignatureInfo() throws JSONException {
        // Puts the package name, a hex digest of the app's signing signature, and the device id;
        // JSON failures propagate to the caller. sign starts as a fixed value and keeps it if no
        // signatures are found or fetching them throws. With several signatures, only the last
        // one's result remains.
        JSONObject results = new JSONObject();
        String packageName = CacheManager.packageName;
        results.put(StringDecoder.decode(""), packageName);
        String sign = StringDecoder.decode("");
        try {
            Signature[] signatures = SignatureUtils.getSignatures(CacheManager.packageName);
            if (signatures != null) {
                for (Signature signature : signatures) {
                    String algorithm = StringDecoder.decode("");
                    byte[] bytes = signature.toByteArray();
                    String fallback = StringDecoder.decode("");
                    try {
                        MessageDigest digest = MessageDigest.getInstance(algorithm);
                        if (digest != null) {
                            byte[] hash = digest.digest(bytes);
                            StringBuilder builder = new StringBuilder();
                            for (byte b : hash) {
                                // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps
                                // the low two. Byte 0x0A gives "10a" then "0a", and byte -1 gives
                                // "1ff" then "ff".
                                builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                            }
                            sign = builder.toString();
                            // continue skips the fallback below, which applies only when the
                            // digest algorithm is unavailable.
                            continue;
                        }
                    } catch (NoSuchAlgorithmException e) {
                        SdkLogger.logThrowable(e);
                    }
                    sign = fallback;
                }
            }
        } catch (Exception e) {
            SdkLogger.logThrowable(e);
        }
        results.put(StringDecoder.decode(""), sign);
        results.put(StringDecoder.decode(""), CacheManager.deviceId);
        return results;
    }

    /**
     * Extends buildAppInfo with a nested store object, a cache object, a debug flag and meta-data
     * values. A failure while building the store object returns early without the later fields.
     * Errors while filling the cache object are logged, and the partly filled object is still
     * attached.
     */
    public static JSONObject buildReport() {
        JSONObject results = buildAppInfo();

        String cacheKey;
        CacheInfo cacheInfo;
        JSONObject cacheInfoJson;
        try {
            SecureStore store = SecureStoreProvider.Holder.INSTANCE.store;
            JSONObject storeInfo = new JSONObject();
            // Debug state is stored as 1 or 0, like the meta-data flag below.
            storeInfo.put(StringDecoder.decode(""), PackageManagerUtils.isDebugMode() ? 1 : 0);
            storeInfo.put(StringDecoder.decode(""), store.getStatus());
            storeInfo.put(StringDecoder.decode(""), store.getFlags());
            storeInfo.put(StringDecoder.decode(""), store.getExtras());
            results.put(StringDecoder.decode(""), storeInfo);
            cacheKey = StringDecoder.decode("");
            cacheInfo = CacheInfo.Holder.INSTANCE;
            cacheInfoJson = new JSONObject();
        } catch (JSONException e) {
            SdkLogger.logError(UriUtils.newLogBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
            return results;
        }

        try {
            cacheInfoJson.put(StringDecoder.decode(""), cacheInfo.id);
            cacheInfoJson.put(StringDecoder.decode(""), cacheInfo.key);
            cacheInfoJson.put(StringDecoder.decode(""), cacheInfo.tag);
        } catch (Exception th) {
            SdkLogger.logThrowable(th);
        }
        try {
            results.put(cacheKey, cacheInfoJson);
            String debugKey = StringDecoder.decode("");
            boolean debugEnabled;
            try {
                // The flag comes from the application's meta-data. If the package is not found it
                // counts as false and is written as 0.
                debugEnabled = MetaDataReader.loadMetaData(CacheManager.appContext).getBoolean(StringDecoder.decode(""));
            } catch (PackageManager.NameNotFoundException e) {
                SdkLogger.logThrowable(e);
                debugEnabled = false;
            }
            results.put(debugKey, debugEnabled ? 1 : 0);
            results.put(StringDecoder.decode(""), MetaDataReader.getMetaValues());
        } catch (JSONException e) {
            SdkLogger.logError(UriUtils.newLogBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
        }
        return results;
    }

    /**
     * Builds the request parameters: the trimmed session id, the client id or an empty string when
     * it is null, Base64 of the signature and app JSON, a fixed pair, and the url. If building the
     * signature info throws, neither encoded field is added, but the remaining parameters still
     * are.
     */
    public static HashMap<String, String> buildReportParams(String url) {
        HashMap<String, String> map = new HashMap<String, String>();

        map.put(StringDecoder.decode(""), CacheManager.trimSuffix(CacheManager.sessionId));

        String app_id = CacheManager.clientId;
        map.put(StringDecoder.decode(""), (app_id == null ? "" : app_id));

        try {
            JSONObject signatureInfo = ReportUtils.buildSignatureInfo();
            // NO_WRAP keeps the Base64 text on one line, with no line breaks.
            String signatureBase64 = new String(Base64.encode(
                    signatureInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            SdkLogger.logInfo(StringDecoder.decode("") + signatureBase64);
            map.put(StringDecoder.decode(""), signatureBase64);
            JSONObject appInfo = ReportUtils.buildAppInfo();
            String appInfoBase64 = new String(Base64.encode(
                    appInfo.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), StandardCharsets.UTF_8);
            SdkLogger.logInfo(StringDecoder.decode("") + appInfoBase64);
            map.put(StringDecoder.decode(""), appInfoBase64);
        } catch (Exception e) {
            SdkLogger.logError(UriUtils.newLogBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).toString());
        }
        map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        map.put(StringDecoder.decode(""), url);
        return map;
    }

    /**
     * Shared client; it stays null until initClient obtains a socket factory.
     */
    public static HttpClient client;

    /**
     * Builds the client with two interceptors, logging first and then a network check. Any
     * Throwable, including the NullPointerException for a missing socket factory, is logged and
     * printed, and client is left unchanged.
     */
    public static void initClient() {
        try {
            HttpClient.Builder builder = new HttpClient.Builder();
            builder.interceptors.add(new LoggingInterceptor(SdkLogger.Holder.INSTANCE.logger, 5));
            // 网络不可用时拦截请求
            builder.interceptors.add(new Interceptor2() {
                @Override
                public Response2 intercept(Chain chain) throws IOException {
                    // When no network is available, the request is stopped with an
                    // IllegalStateException instead of being passed down the chain.
                    if (!PackageManagerUtils.isNetworkAvailable(CacheManager.appContext, true)) {
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                    // The cast relies on the chain being a RealInterceptorChain; the request and
                    // connection are forwarded unchanged.
                    RealInterceptorChain realChain = (RealInterceptorChain) chain;
                    return realChain.proceed(realChain.request, realChain.connection);
                }
            });
            SSLSocketFactory socketFactory = c();
            if (socketFactory != null) {
                builder.sslSocketFactory = socketFactory;
                client = new HttpClient(builder);
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        } catch (Throwable th) {
            SdkLogger.logThrowable(th);
            th.printStackTrace();
        }
    }

    /**
     * 为 HttpURLConnection 配置证书信息
     */
    @Java2C.Method2C
    public static native void a(HttpURLConnection connection) throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    @Java2C.Method2C
    private static native SSLSocketFactory c() throws CertificateException, IOException, KeyStoreException, NoSuchAlgorithmException, KeyManagementException;

    /**
     * 加载客户端本地证书信息
     */
    public static X509Certificate loadCertificate() throws CertificateException { // load da certificate
        // Parses the first entry of certStrings after trimLogLines reformats it; getBytes() uses
        // the platform default charset. PinnedTrustManager calls this on every server check, so a
        // malformed entry makes each check fail with a CertificateException.
        CertificateFactory cf = CertificateFactory.getInstance(StringDecoder.decode(""));
        String trimmedCertificate = trimLogLines(certStrings[0]);
        return (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(
                trimmedCertificate.getBytes()));
    }

}
