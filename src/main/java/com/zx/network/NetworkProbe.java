/*
 * Runs a network probe that, when Wi-Fi is connected, asks Android for a separate cellular network
 * and performs HTTP exchanges over it, returning a JSON result through a Callback. probeNetwork
 * runs permission, API-level, reflective telephony and Wi-Fi checks in that order, and each one
 * can end the probe early or pass it to the native fallback. Otherwise a NetworkAvailableCallback
 * waits up to 7 s for the cellular network. It then picks one of three server flows by network
 * type. Each flow's result goes through dispatchResult, which formats it according to the what
 * argument.
 */
package com.zx.network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.zx.module.annotation.Java2C;
import com.zx.module.base.Callback;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

import static unnamed.StringDecoder.decrypt;

/**
 * The three URL arrays are filled by native calls during construction, in field order, and the
 * inner callback reads element 0 of each without further checks.
 */
public class NetworkProbe {

    public final String[] endpoints = h();
    public final String[] uploadUrls = f();
    public final String[] handshakeUrls = d();

    /**
     * Static bridges such as this one give the inner callback access to the private native
     * overloads; sign forwards the handshake secret to the one-argument native a and returns its
     * string unchanged.
     */
    public static String sign(NetworkProbe probe, String key) throws Exception {
        return probe.a(key);
    }

    public static String decodeUrl(NetworkProbe probe, String url) {
        return probe.b(url);
    }

    public static String encrypt(NetworkProbe probe, String key, String data) throws NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException,
            IllegalBlockSizeException, JSONException {
        return probe.a(key, data);
    }

    @SuppressWarnings("ConstantConditions")
    public void probeNetwork(JSONObject req, Callback cb, int what) throws Throwable {
        boolean ok = DeviceInfo.hasPermission(SdkContext.appContext, decrypt(""), false);
        boolean ok1 = DeviceInfo.hasPermission(SdkContext.appContext, decrypt(""), false);
        // Below API 21, or when either permission is missing, the cellular path is skipped and the
        // whole request goes to the native fallback with the same three arguments.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || !ok || !ok1) {
            SdkLogger.logInfo(decrypt(""));
            a(req, cb, what);
            return;
        }

        Context ctx = SdkContext.appContext;
        SdkLogger.logInfo(decrypt(""));
        boolean b = true;
        // From API 24 a no-argument TelephonyManager method, found by reflection, must return true
        // for the probe to continue; if the lookup or call throws, b stays true and the probe
        // carries on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                TelephonyManager tMgr = ((TelephonyManager) ctx.getSystemService(decrypt("")));
                Class<? extends TelephonyManager> tm = tMgr.getClass();
                Method method = tm.getDeclaredMethod(decrypt(""));
                b = (boolean) method.invoke(tMgr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A false result ends the probe with a code 1 response and makes no network request.
        if (!b) {
            SdkLogger.logInfo(decrypt(""));
            cb.callback(buildResponse(decrypt(""), 1));
            return;
        }
        // wifiMark becomes 1 only when Wi-Fi is enabled and the current connection reports a
        // non-zero IPv4 address; an enabled but unassociated radio, or a null WifiInfo, leaves it
        // 0.
        int wifiMark = 0;
        WifiManager wifiManager = (WifiManager) ctx.getSystemService(decrypt(""));
        boolean wifiEnabled = wifiManager.isWifiEnabled();
        if (wifiEnabled) {
            WifiManager wifiManager1 = (WifiManager) ctx.getSystemService(decrypt(""));
            WifiInfo wifiInfo = wifiManager1.getConnectionInfo();
            int ipAddress = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            if (wifiManager1.isWifiEnabled() && ipAddress != 0) {
                wifiMark = 1;
            }
        }
        // Without a live Wi-Fi link the native fallback handles the request; only with Wi-Fi up
        // does the code request a separate cellular network, so the HTTP calls below go over
        // mobile data.
        if (wifiMark != 1) {
            SdkLogger.logInfo(decrypt(""));
            a(req, cb, what);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            SdkLogger.logInfo(decrypt(""));
            cb.callback(buildResponse(decrypt(""), 1));
            return;
        }
        // The request asks for an internet-capable cellular network; the callback then answers
        // either through onAvailable or through its 7 s timeout.
        ConnectivityManager connMgr = (ConnectivityManager) ctx.getSystemService(decrypt(""));
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        connMgr.requestNetwork(builder.build(), new NetworkAvailableCallback(req, connMgr, cb, what));
    }

    public static JSONObject buildPayload(NetworkProbe probe) throws JSONException {
        return probe.a();
    }

    /**
     * Formats the final result by what: 0 hands req and both strings to ResultCodec and wraps its
     * reply with code 0, 1 returns an RSA-encrypted summary, and 2 nests both strings in an
     * object; any other value sends nothing. The flows pass a fixed string as token and the
     * server-derived value as secret.
     */
    public final void dispatchResult(JSONObject req, Callback cb, int what, String token, String secret) throws Exception {
        switch (what) {
            case 0:
                cb.callback(buildResponse(ResultCodec.sendAndDecrypt(req, token, secret), 0));
                break;

            case 1:
                String uid = req.getString(decrypt(""));
                JSONObject resp = new JSONObject();
                // The plain text joins the uid from req, the package name, the trimmed session id,
                // token and secret with fixed separators, in that order.
                String plain = uid + decrypt("") + SdkContext.packageName
                        + decrypt("") + SdkContext.trimSuffix(SdkContext.sessionId) + decrypt("")
                        + token + decrypt("") + secret;
                // The public key is the first entry of the native b() array, read as Base64 of
                // X.509-encoded key bytes.
                String rsaKey = b()[0];
                SecureRandom sr = CryptoUtils.random;
                String encrypted = "";
                try {
                    Cipher cipher = Cipher.getInstance(decrypt(""));
                    String keyAlgorithm = decrypt("");
                    byte[] decoded = Base64.decode(rsaKey, Base64.DEFAULT);
                    PublicKey publicKey = KeyFactory.getInstance(keyAlgorithm).generatePublic(new X509EncodedKeySpec(decoded));
                    cipher.init(Cipher.ENCRYPT_MODE, publicKey);
                    byte[] srcBuff = plain.getBytes(StandardCharsets.UTF_8);
                    int len = srcBuff.length;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    int inputLen = len, offset = 0, mark = 0;
                    byte[] resultBuff;
                    // encrypt in blocks of at most 117 bytes
                    while (inputLen - offset > 0) {
                        // Each doFinal call encrypts one chunk, and offset advances by 117 per
                        // pass. A 250-byte input is cut at offsets 0, 117 and 234 into chunks of
                        // 117, 117 and 16 bytes, and the ciphertexts are concatenated before
                        // Base64 encoding without line breaks.
                        if (inputLen - offset > 117) {
                            resultBuff = cipher.doFinal(srcBuff, offset, 117);
                        } else {
                            resultBuff = cipher.doFinal(srcBuff, offset, inputLen - offset);
                        }
                        baos.write(resultBuff, 0, resultBuff.length);
                        offset = ++mark * 117;
                    }
                    byte[] bytes = baos.toByteArray();
                    encrypted = new String(Base64.encode(bytes, Base64.NO_WRAP), StandardCharsets.UTF_8);
                    baos.close();
                } catch (Throwable t) {
                }
                // If any step above throws, encrypted stays the empty string and the response is
                // still sent with code 0.
                resp.put(decrypt(""), encrypted);
                resp.put(decrypt(""), 0);
                cb.callback(resp.toString());
                break;

            case 2:
                // The inner object holds secret and token under separate keys, and the outer
                // object adds code 0.
                JSONObject deviceInfo = new JSONObject();
                deviceInfo.put(decrypt(""), secret);
                deviceInfo.put(decrypt(""), token);

                JSONObject resultObj = new JSONObject();
                resultObj.put(decrypt(""), deviceInfo);
                resultObj.put(decrypt(""), 0);
                cb.callback(resultObj.toString());
                break;
        }
    }

    /**
     * Every simple response has the same two-key shape, a data string and a numeric code; the
     * paths here use 0 for success and 1 for failure.
     */
    public final String buildResponse(String data, int code) throws JSONException {
        JSONObject resp = new JSONObject();
        resp.put(decrypt(""), data);
        resp.put(decrypt(""), code);
        return resp.toString();
    }

    @Java2C.Method2C
    private native String a(String key) throws Exception;

    @Java2C.Method2C
    private native String a(String key, String data) throws NoSuchPaddingException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException,
            JSONException;

    @Java2C.Method2C
    private native JSONObject a() throws JSONException;

    @Java2C.Method2C
    private native void a(JSONObject req, Callback cb, int what) throws Exception;

    @Java2C.Method2C
    private native String b(String url);

    @Java2C.Method2C
    private final native String[] b();

    @Java2C.Method2C
    private native String c() throws Exception;

    @Java2C.Method2C
    private final native String[] d();

    @Java2C.Method2C
    private native String e() throws Exception;

    @Java2C.Method2C
    private final native String[] f();

    @Java2C.Method2C
    private native String g();

    @Java2C.Method2C
    private final native String[] h();

    @Java2C.Method2C
    private native String i() throws Exception;


    @SuppressLint("NewApi")
    public class NetworkAvailableCallback extends ConnectivityManager.NetworkCallback {

        /**
         * One instance serves a single requestNetwork call, and occupied lets only the first of
         * the timeout task or onAvailable to claim it report a result.
         */
        public ConnectivityManager connMgr;
        public JSONObject req;
        public Callback cb;
        public int what;
        public final AtomicBoolean occupied = new AtomicBoolean(false);
        public Timer timer;
        public TimerTask task;

        public NetworkAvailableCallback(JSONObject req, ConnectivityManager connMgr, Callback cb, int what) {
            this.req = req;
            this.what = what;
            this.connMgr = connMgr;
            this.cb = cb;
            timer = new Timer();
            // reports a failure if no network becomes available in time
            this.task = new TimerTask() {
                @Override
                public void run() {
                    if (occupied.getAndSet(true)) {
                        return;
                    }
                    try {
                        if (NetworkAvailableCallback.this.cb != null) {
                            NetworkAvailableCallback.this.cb.callback(buildResponse(decrypt(""), 1));
                        }
                    } catch (JSONException e) {
                        SdkLogger.logThrowable(e);
                    }
                }
            };
            // Fires once after 7000 ms; if onAvailable has already claimed occupied, the task
            // returns without calling back.
            timer.schedule(task, 7000);
        }

        @Override
        public void onAvailable(final Network network) {
            super.onAvailable(network);
            try {
                // getAndSet turns a second onAvailable, whether for another network or after the
                // timeout, into a no-op.
                if (occupied.getAndSet(true)) {
                    return;
                }
                SdkLogger.logInfo(decrypt(""));

                // Cancelling both keeps the timeout from firing while a result is being produced,
                // and cancelling the Timer also ends its background thread.
                task.cancel();
                timer.cancel();

                // The network type string picks one of three server flows; any other value ends
                // the probe with code 1.
                String unity = DeviceInfo.getNetworkType(SdkContext.appContext);
                if (decrypt("").equals(unity)) {
                    fetchRedirectedUrl(network);
                } else if (decrypt("").equals(unity)) {
                    postPayload(network);
                } else if (decrypt("").equals(unity)) {
                    handshake(network);
                } else {
                    cb.callback(buildResponse(decrypt(""), 1));
                }
                // Unregistering releases the cellular request once the chosen flow has returned
                // normally.
                connMgr.unregisterNetworkCallback(this);
            } catch (Throwable t) {
                // Any exception from a flow, including JSON errors or the RuntimeException thrown
                // for an empty field, becomes a code 1 response carrying its message, but only
                // when cb is set.
                Throwable throwable = t;
                SdkLogger.logThrowable(throwable);
                if (cb != null) {
                    try {
                        cb.callback(buildResponse(throwable.getMessage(), 1));
                        connMgr.unregisterNetworkCallback(this);
                    } catch (JSONException ex) {
                        SdkLogger.logThrowable(ex);
                    }
                }
            }
        }

        @Java2C.Method2C
        private native void a(Network network, String token);

        /**
         * Makes two GETs over the cellular network. The first goes to the decoded first endpoint
         * and must return a field holding an encoded URL; the second goes to that URL, once
         * decoded, and must return the token field.
         */
        private void fetchRedirectedUrl(Network network) throws Exception {
            NetworkProbe probe = NetworkProbe.this;
            String realUrl = decodeUrl(probe, probe.endpoints[0]);
            SdkLogger.logInfo(decrypt("") + realUrl);

            // First
            HttpURLConnection httpURLConnection = (HttpURLConnection) network.openConnection(new URL(realUrl));
            httpURLConnection.setConnectTimeout(7000);
            httpURLConnection.setReadTimeout(7000);
            httpURLConnection.connect();
            int code = httpURLConnection.getResponseCode();
            MediaType mt = MediaType.parse(decrypt(""));
            // A non-200 status reads the error stream instead, and that body is still parsed as
            // JSON, so a non-JSON error page surfaces as a JSONException.
            ResponseBody rb = ResponseBody.create(mt, httpURLConnection.getContentLength(),
                    code == 200 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream());
            JSONObject resp = new JSONObject(rb.readString());
            String encodedUrl = resp.optString(decrypt(""));
            // An empty or missing URL field aborts with the whole response as the exception
            // message, which onAvailable forwards with code 1.
            if (TextUtils.isEmpty(encodedUrl)) {
                throw new RuntimeException(resp.toString());
            }
            // Then
            realUrl = decodeUrl(NetworkProbe.this, encodedUrl);
            SdkLogger.logInfo(decrypt("") + realUrl);
            HttpURLConnection redirectedConnection = (HttpURLConnection) network.openConnection(new URL(realUrl));
            redirectedConnection.setConnectTimeout(7000);
            redirectedConnection.setReadTimeout(7000);
            redirectedConnection.connect();
            MediaType mt2 = MediaType.parse(decrypt(""));
            rb = ResponseBody.create(mt2, redirectedConnection.getContentLength(),
                    redirectedConnection.getResponseCode() == 200 ? redirectedConnection.getInputStream() : redirectedConnection.getErrorStream());
            resp = new JSONObject(rb.readString());
            // getString throws if the token field is absent, which also ends in a code 1 response
            // through onAvailable.
            String token = resp.getString(decrypt(""));

            SdkLogger.logInfo(decrypt("") + token);

            a(network, token);

            httpURLConnection.disconnect();
            redirectedConnection.disconnect();

            // The server token goes out as the secret argument, paired with a fixed string as the
            // token argument.
            dispatchResult(req, cb, what, decrypt(""), token);
        }

        /**
         * POSTs the output of sign for a fresh 16-character secret, then checks the reply. errno
         * must be 0, status must match a fixed value and the token must be non-empty, or the whole
         * reply is returned with code 1.
         */
        private void handshake(Network network) throws Exception {

            HttpURLConnection httpURLConnection = (HttpURLConnection) network.openConnection(new URL(handshakeUrls[0]));
            httpURLConnection.setConnectTimeout(7000);
            httpURLConnection.setReadTimeout(7000);
            httpURLConnection.setRequestProperty(decrypt(""), decrypt(""));
            httpURLConnection.setRequestProperty(decrypt(""), decrypt(""));
            httpURLConnection.setRequestMethod(decrypt(""));
            httpURLConnection.connect();

            // UUID.toString yields 36 characters; at least 16 must remain after the replacement,
            // or substring throws and onAvailable reports code 1.
            String origin = UUID.randomUUID().toString();
            String secret = origin.replaceAll(decrypt(""), "")
                    .substring(0, 16);
            String payload = sign(NetworkProbe.this, secret);

            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(),
                    decrypt("")));
            bw.write(payload);
            bw.close();

            MediaType mt = MediaType.parse("");
            ResponseBody rb = ResponseBody.create(mt, httpURLConnection.getContentLength(),
                    httpURLConnection.getResponseCode() == 200 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream());

            JSONObject resp = new JSONObject(rb.readString());
            httpURLConnection.disconnect();

            String status = resp.getString(decrypt(""));
            int errno = resp.getInt(decrypt(""));
            String token = resp.optString(decrypt(""));
            if (errno != 0 || !decrypt("").equals(status) || TextUtils.isEmpty(token)) {
                cb.callback(buildResponse(resp.toString(), 1));
                return;
            }

            // The same secret that was sent is used again with the returned token, so both calls
            // must see the identical value.
            String encryptedToken = encrypt(NetworkProbe.this, secret, token);
            dispatchResult(req, cb, what, decrypt(""), encryptedToken);
        }

        /**
         * POSTs the JSON built by the native a() and accepts only a reply whose nested object has
         * status and errtype equal to fixed values. The nested token is then dispatched; any other
         * reply returns that nested object with code 1.
         */
        private void postPayload(Network network) throws Exception {
            HttpURLConnection httpURLConnection = (HttpURLConnection) network.openConnection(new URL(uploadUrls[0]));
            httpURLConnection.setConnectTimeout(7000);
            httpURLConnection.setReadTimeout(7000);
            httpURLConnection.setRequestMethod(decrypt(""));
            httpURLConnection.connect();

            JSONObject data = buildPayload(NetworkProbe.this);
            BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(httpURLConnection.getOutputStream(),
                    decrypt("")));
            bw.write(data.toString());
            bw.close();

            ResponseBody rb = ResponseBody.create(MediaType.parse(decrypt("")),
                    httpURLConnection.getContentLength(),
                    httpURLConnection.getResponseCode() == 200 ? httpURLConnection.getInputStream() : httpURLConnection.getErrorStream());
            JSONObject resp = new JSONObject(rb.readString());
            // getJSONObject and getString throw when the nested object or its fields are missing,
            // and onAvailable turns that into a code 1 response.
            JSONObject dic = resp.getJSONObject(decrypt(""));
            String status = dic.getString(decrypt(""));
            String errtype = dic.getString(decrypt(""));

            httpURLConnection.disconnect();
            if (decrypt("").equals(status) && decrypt("").equals(errtype)) {
                String token = dic.getString(decrypt(""));
                dispatchResult(req, cb, what, decrypt(""), token);
            } else {
                cb.callback(buildResponse(dic.toString(), 1));
            }
        }
    }

    /**
     * The holder class is initialized on first access to instance, so the probe and its
     * native-filled URL arrays are built once, lazily, under the JVM's class-initialization
     * locking.
     */
    public static final class InstanceHolder {
        public static final NetworkProbe instance = new NetworkProbe();
    }
}
