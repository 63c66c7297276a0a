/*
 * Builds server URLs and JSON request bodies for an Android app. buildUrl and buildAltUrl choose a
 * host from a cached value or from AppConfig2's net-mode settings, steered by the boolean from
 * DeviceInfo2.adSlotId(), and then append the route. buildPayload and buildLitePayload fill a
 * JSONObject with product, channel, app-version, OS, device and identifier fields, some passed
 * through CryptoHelper. Both add a timestamp signed by buildSignature. Both read the OAID that
 * setOaid stores in a static field, so it has to be set before building for the OAID fields to
 * carry a value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.RomUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestPayloadBuilder {

    /**
     * Written only by setOaid and read through getOaid2; until setOaid runs it is null, and
     * payloads then carry an empty string for it.
     */
    public static String oaid;

    public static String buildUrl(String route) {
        // The boolean from DeviceInfo2.adSlotId() decides whether the cached or net-mode host may
        // be used; the route is appended as-is, so host "h" and route "/r" give "h/r", and a route
        // without a leading slash is glued straight onto the host.
        String host = selectHost(DeviceInfo2.adSlotId());
        return host + route;
    }

    // A cached host wins; otherwise the host depends on the configured net mode.
    public static String selectHost(boolean isVip) {
        // When the flag is false the cached host is never consulted and only the default host is
        // returned.
        if (isVip) {
            String cached = LocalIdStore.getCachedHost();
            if (!cached.isEmpty()) {
                return cached;
            }
            // Net mode 0 selects the net-mode host; any other value falls back to the default
            // host.
            return AppConfig2.getInstance().getConfig().getNetMode() == 0
                    ? AppConfig2.getInstance().getConfig().getNetModeHost()
                    : AppConfig2.getInstance().getConfig().getDefaultHost();
        } else {
            return AppConfig2.getInstance().getConfig().getDefaultHost();
        }
    }

    /**
     * Same decision as selectHost but over the alternate hosts, with the route appended in every
     * branch: a cached alt host "h2" and route "/r" yield "h2/r", while an empty cached value
     * falls through to the net-mode check.
     */
    public static String buildAltUrl(String route) {
        if (DeviceInfo2.adSlotId()) {
            String cached = LocalIdStore.getCachedAltHost();
            if (!cached.isEmpty()) {
                return cached + route;
            }
            return AppConfig2.getInstance().getConfig().getNetMode() == 0
                    ? AppConfig2.getInstance().getConfig().getNetModeAltHost() + route
                    : AppConfig2.getInstance().getConfig().getDefaultAltHost() + route;
        } else {
            return AppConfig2.getInstance().getConfig().getDefaultAltHost() + route;
        }
    }

    public static JSONObject buildPayload(Context context) {
        JSONObject payload = new JSONObject();
        // A null context yields an empty object rather than an exception, so callers always
        // receive a non-null JSONObject.
        if (context == null) {
            return payload;
        }
        // Any exception stops the remaining puts while the fields already added stay, so the
        // caller can get a partly filled object that lacks the fields later in this order.
        try {
            // The clock is read once so that the plain timestamp field and the signature input
            // carry exactly the same value.
            long timestamp = System.currentTimeMillis();
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getPrdId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getPrdId());
            // The device ID goes out twice in encrypted form: once through encrypt with one key
            // argument and, next, through encryptWithIv with three further arguments.
            payload.put(
                    StringDecoder.decrypt(""),
                    CryptoHelper.getInstance().encrypt(
                            DeviceIdProvider2.getDeviceId(context),
                            StringDecoder.decrypt("")));
            payload.put(
                    StringDecoder.decrypt(""),
                    CryptoHelper.getInstance().encryptWithIv(
                            DeviceIdProvider2.getDeviceId(context),
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt(""),
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), timestamp);
            // The signature covers the product ID, the raw device ID and the same timestamp; if
            // buildSignature returns null, Android's JSONObject.put removes the key, so the
            // payload just lacks this field.
            payload.put(
                    StringDecoder.decrypt(""),
                    buildSignature(
                            AppConfig2.getInstance().getConfig().getPrdId(),
                            DeviceIdProvider2.getDeviceId(context),
                            timestamp,
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getChannel());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getSubChannel());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionCode());
            // The version code is sent both as a number and, here, as its decimal string.
            payload.put(StringDecoder.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getOsVersion());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getOsVersion());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getModel());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getBrand());
            payload.put(StringDecoder.decrypt(""), UserSession.adSlotId());
            payload.put(StringDecoder.decrypt(""), ApkChannelReader.getChannel(context));
            payload.put(StringDecoder.decrypt(""), ApkChannelReader.getChannel(context));
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getModel());
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            // getOaid2 guarantees a non-null string here; the OAID from AppConfig2 a few lines
            // below is a separate value and is sent encrypted.
            payload.put(StringDecoder.decrypt(""), getOaid2());
            payload.put(StringDecoder.decrypt(""), getOaid2());
            payload.put(
                    StringDecoder.decrypt(""),
                    CryptoHelper.getInstance().encrypt(
                            AppConfig2.getInstance().getConfig().getOaid(),
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), NetworkTypeUtil.getNetworkTypeName(context));
            // ROM name and version are joined into one string with a separator that is decoded at
            // runtime.
            payload.put(
                    StringDecoder.decrypt(""),
                    RomUtils.getRomInfo().getName()
                            + StringDecoder.decrypt("")
                            + RomUtils.getRomInfo().getVersion());
            // The advertising ID field is added only when the ID is non-null and non-empty, so the
            // server may receive the payload without it.
            String advertisingId = DeviceInfo3.getAdvertisingId(context);
            if (!TextUtils.isEmpty(advertisingId)) {
                payload.put(
                        StringDecoder.decrypt(""),
                        CryptoHelper.getInstance().encrypt(
                                advertisingId,
                                StringDecoder.decrypt("")));
            }
            payload.put(StringDecoder.decrypt(""), context.getPackageName());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getUserId());
            payload.put(StringDecoder.decrypt(""), UserSession.getSessionId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getSceneId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getAbTestGroup());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getMarketChannel());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getScreenSize(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    public static void setOaid(String oaidValue) {
        oaid = oaidValue;
    }

    /**
     * Runs the same sequence with the same null-context and exception handling as buildPayload,
     * but omits the encryptWithIv device ID, the session ID and the market channel, and puts a
     * third ApkChannelReader channel value just before the advertising ID.
     */
    public static JSONObject buildLitePayload(Context context) {
        JSONObject payload = new JSONObject();
        if (context == null) {
            return payload;
        }
        try {
            // A single clock read, shared by the timestamp field and the signature, as in
            // buildPayload.
            long timestamp = System.currentTimeMillis();
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getPrdId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getPrdId());
            payload.put(
                    StringDecoder.decrypt(""),
                    CryptoHelper.getInstance().encrypt(
                            DeviceIdProvider2.getDeviceId(context),
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), timestamp);
            payload.put(
                    StringDecoder.decrypt(""),
                    buildSignature(
                            AppConfig2.getInstance().getConfig().getPrdId(),
                            DeviceIdProvider2.getDeviceId(context),
                            timestamp,
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getChannel());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getSubChannel());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionCode());
            payload.put(StringDecoder.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));
            payload.put(StringDecoder.decrypt(""), AppUtils.getAppVersionName());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getOsVersion());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getOsVersion());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getModel());
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getBrand());
            payload.put(StringDecoder.decrypt(""), UserSession.adSlotId());
            payload.put(StringDecoder.decrypt(""), ApkChannelReader.getChannel(context));
            payload.put(StringDecoder.decrypt(""), ApkChannelReader.getChannel(context));
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getModel());
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), getOaid2());
            payload.put(StringDecoder.decrypt(""), getOaid2());
            payload.put(
                    StringDecoder.decrypt(""),
                    CryptoHelper.getInstance().encrypt(
                            AppConfig2.getInstance().getConfig().getOaid(),
                            StringDecoder.decrypt("")));
            payload.put(StringDecoder.decrypt(""), NetworkTypeUtil.getNetworkTypeName(context));
            payload.put(
                    StringDecoder.decrypt(""),
                    RomUtils.getRomInfo().getName()
                            + StringDecoder.decrypt("")
                            + RomUtils.getRomInfo().getVersion());
            payload.put(StringDecoder.decrypt(""), context.getPackageName());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getUserId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getSceneId());
            payload.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getConfig().getAbTestGroup());
            payload.put(StringDecoder.decrypt(""), ApkChannelReader.getChannel(context));
            // As in the full builder, an empty or null advertising ID leaves this field out.
            String advertisingId = DeviceInfo3.getAdvertisingId(context);
            if (!TextUtils.isEmpty(advertisingId)) {
                payload.put(
                        StringDecoder.decrypt(""),
                        CryptoHelper.getInstance().encrypt(
                                advertisingId,
                                StringDecoder.decrypt("")));
            }
            payload.put(StringDecoder.decrypt(""), DeviceInfo3.getScreenSize(context));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payload;
    }

    public static String getOaid2() {
        // Null and the empty string both map to "", so callers never get null.
        return TextUtils.isEmpty(oaid) ? "" : oaid;
    }

    // MD5 of the URL-encoded concatenation of the signed fields.
    public static String buildSignature(String productId, String deviceId, long timestamp, String secretKey) {
        try {
            // The timestamp is appended in decimal, so product "p", device "d" and timestamp 1234
            // appear as p, d and 1234 interleaved with decoded separators and followed by the
            // secret key.
            String raw = StringDecoder.decrypt("")
                    + productId
                    + StringDecoder.decrypt("")
                    + deviceId
                    + StringDecoder.decrypt("")
                    + timestamp
                    + StringDecoder.decrypt("")
                    + secretKey;
            // The whole string, secret included, is URL-encoded before hashing, so characters such
            // as spaces change the digest; the charset name is also decoded at runtime.
            String encoded = URLEncoder.encode(raw, StringDecoder.decrypt(""));
            return Md5Utils.md5(encoded);
        } catch (UnsupportedEncodingException e) {
            String message = StringDecoder.decrypt("") + e;
            // On an unsupported charset the method returns null instead of throwing, which the
            // payload builders turn into a missing signature field.
            return null;
        }
    }

}
