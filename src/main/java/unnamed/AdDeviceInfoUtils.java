/*
 * Builds the device and app information that the ad services report, and picks strings that depend
 * on the current network mode. The IModuleSceneAdService and IUserService lookups from
 * ServiceManager supply the app, channel and user values, and DeviceInfoHelper supplies the device
 * ID and IMEI. buildDeviceInfo collects these into one JSONObject, encrypting identifiers with
 * AESUtils or EncodeUtils before they are stored. The other helpers wrap or unwrap JSON under
 * fixed keys, join report fields with a timestamp, or map getNetMode() to a string. Every key and
 * constant comes from StringDecoder.decrypt, so the helpers agree only through those shared calls.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IModuleSceneAdService;
import com.xiang.yun.common.base.services.IUserService;
import com.xiang.yun.encode.AESUtils;
import com.xiang.yun.encode.EncodeUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDeviceInfoUtils {

    /**
     * Picks one of four strings from StringDecoder.decrypt by net mode. Modes 0, 2 and 3 each have
     * their own branch, and any other value, such as 1 or a negative number, takes the last
     * branch. getNetMode() is called again for each comparison, so an unmatched mode costs three
     * calls.
     */
    public static String describeNetMode() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return key;
        }
    }

    /**
     * Returns a JSONObject that may be partly filled and is never null, so callers must treat each
     * key as optional. Identifiers are put only in encrypted form. Plain device details such as
     * brand, manufacturer, model, OS release and package name are put as they are.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        String defaultStartFrom = "";
        JSONObject jsonObject = new JSONObject();
        IModuleSceneAdService appService = ServiceManager.getService(IModuleSceneAdService.class);
        IUserService iUserService = ServiceManager.getService(IUserService.class);
        // A null context skips all work, and the caller gets an empty object rather than an
        // exception.
        if (context != null) {
            // Failures outside the inner try blocks stop filling the object
            try {
                String deviceId;
                // When the service disables the Android ID, a fixed decrypted value stands in for
                // the ID. Otherwise the mid-info ID is used, and DeviceInfoHelper is asked only
                // when that ID is null or empty.
                if (appService.isDisableAndroidId()) {
                    deviceId = StringDecoder.decrypt("");
                } else {
                    deviceId = appService.getMidInfoDeviceId();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfoHelper.getDeviceId(context);
                    }
                }

                // This inner try keeps an encryption failure from dropping the later fields. With
                // no device ID, both ID keys are still put, each with "" as its value.
                try {
                    String devicedid = !TextUtils.isEmpty(deviceId) ?
                            AESUtils.encrypt(deviceId) : "";
                    jsonObject.put(StringDecoder.decrypt("")
                            , devicedid);
                    // The same ID is stored a second time in the EncodeUtils web form under its
                    // own key, so readers of either format find a value.
                    String devicedidForWeb = !TextUtils.isEmpty(deviceId) ?
                            EncodeUtils.encryptAesWeb(deviceId) : "";
                    jsonObject.put(StringDecoder.decrypt("")
                            , devicedidForWeb);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The IMEI follows the device-ID pattern: it is AES-encrypted when present and
                    // stored as "" when empty, and a failure here is confined to this block.
                    String imei = DeviceInfoHelper.getImei(context);
                    String imeistr = !TextUtils.isEmpty(imei) ?
                            AESUtils.encrypt(imei) : "";
                    jsonObject.put(StringDecoder.decrypt("")
                            , imeistr);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                jsonObject.put(StringDecoder.decrypt("")
                        , StringDecoder.decrypt(""));
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getPrdId());
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getActivityChannel());
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getCurChannel());
                jsonObject.put(StringDecoder.decrypt(""),
                        appService.getSDKVersionName());
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getSDKVersionCode());
                jsonObject.put(StringDecoder.decrypt("")
                        , ApkInstaller.getPackageVersion(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getAppVersionCode());
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getAppPversionCode());

                try {
                    String oa = appService.getOaId();
                    // Unlike the device ID and IMEI, an empty OAID leaves its key out entirely
                    // instead of storing "".
                    if (!TextUtils.isEmpty(oa)) {
                        oa = AESUtils.encrypt(oa);
                        jsonObject.put(StringDecoder.decrypt(""), oa);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String startFrom = appService.getStartFrom();
                // A non-empty startFrom is URL-encoded with a charset name from
                // StringDecoder.decrypt. An unsupported charset throws
                // UnsupportedEncodingException, which ends the filling there. An empty startFrom
                // is stored as defaultStartFrom, that is "".
                jsonObject.put(StringDecoder.decrypt("")
                        , TextUtils.isEmpty(startFrom)? defaultStartFrom: URLEncoder.encode(startFrom, StringDecoder.decrypt("")));
                jsonObject.put(StringDecoder.decrypt("")
                        , Build.BRAND);
                jsonObject.put(StringDecoder.decrypt("")
                        , Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decrypt("")
                        , Build.MODEL);
                jsonObject.put(StringDecoder.decrypt("")
                        , Build.VERSION.RELEASE);
                jsonObject.put(StringDecoder.decrypt("")
                        , context.getPackageName());
                String cdid = appService.getCdId();
                // The cdid key is added only when the ID is non-empty. getCdId() is then called a
                // second time for the value that is stored.
                if (!TextUtils.isEmpty(cdid)) {
                    jsonObject.put(StringDecoder.decrypt("")
                            , appService.getCdId());
                }
                // The user ID is added only when both the user service and its WeChat login result
                // exist. Otherwise the key is absent.
                if (iUserService != null) {
                    WxUserLoginResult wxUserLoginResult = iUserService.getWxUserInfo();
                    if (wxUserLoginResult != null) {
                        jsonObject.put(StringDecoder.decrypt("")
                                , wxUserLoginResult.getUserId());
                    }
                }
                // 数美设备标识
                jsonObject.put(StringDecoder.decrypt("")
                        , appService.getShumeiDeviceId());
            } catch (JSONException e) {
                // Whichever exception is caught, keys already put remain in jsonObject and are
                // returned. The caller gets no signal that filling stopped early.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return jsonObject;
    }

    /**
     * Maps the net mode to a string in the same way as describeNetMode: branches for 0, 2 and 3,
     * with every other value taking the last branch. Each branch gets its own
     * StringDecoder.decrypt result.
     */
    public static String pickNetModeLabel() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return key;
        }
    }

    /**
     * Nests data under one decrypted key in a fresh object. For example, a data object of {"a":1}
     * comes back as that object held under the key.
     */
    public static JSONObject wrapObjectInJson(JSONObject data) {
        JSONObject newData = new JSONObject();
        try {
            newData.put(StringDecoder.decrypt(""), data);
            // data is reassigned only after put succeeds. If put throws, the exception is
            // swallowed and the caller gets its original object back unwrapped.
            data = newData;
        } catch (Exception e) {

        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return data;
    }

    /**
     * Concatenates the three fields as StringBuilder.append renders them, so a null argument
     * appears as "null". One of two decrypted strings is then appended, then a further decrypted
     * string, then the current time in milliseconds.
     */
    public static String joinWithTimestamp(String uin, String videoId, String spuId) {
        StringBuilder reportBuilder = new StringBuilder();
        reportBuilder.append(uin);
        reportBuilder.append(videoId);
        reportBuilder.append(spuId);
        // The choice depends on whether the decrypted substring already occurs in the joined
        // fields. For example, with "u1", "v2" and "s3", the text "u1v2s3" is searched, and the
        // first branch is taken only when the substring is not found.
        if (reportBuilder.indexOf(StringDecoder.decrypt("")) == -1) {
            reportBuilder.append(StringDecoder.decrypt(""));
        } else {
            reportBuilder.append(StringDecoder.decrypt(""));
        }

        // Because the millisecond time is the last element, two calls with the same fields give
        // the same prefix and differ only in the trailing number.
        String report = reportBuilder.append(StringDecoder.decrypt(""))
                .append(System.currentTimeMillis()).toString();
        for (int i = 0; i < 10; i++) {

        }
        return report;
    }

    @Nullable
    public static JSONObject optNestedObject(JSONObject jsonObject) {
        // A null input gives null. org.json's optJSONObject also returns null when the key is
        // missing or its value is not an object, so callers must check the result.
        JSONObject detailElement = jsonObject == null? null : jsonObject.optJSONObject(StringDecoder.decrypt(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return detailElement;
    }

    /**
     * Another four-way net-mode lookup. Modes 0, 2 and 3 and the fallback each return their own
     * decrypted string, and getNetMode() may be called up to three times.
     */
    public static String getNetModeKey() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        }
    }

    /**
     * Same branch structure as describeNetMode, with values 0, 2 and 3 and a fallback for any
     * other mode. Each branch returns its own StringDecoder.decrypt value.
     */
    public static String chooseNetModeText() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            if (Build.BRAND.equals("")) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        }
    }

    /**
     * Looks the service up in ServiceManager on every call and returns it without a null check.
     * Every net-mode method here calls getNetMode() on the result directly, so they require the
     * service to be registered.
     */
    public static IModuleSceneAdService getSceneAdService() {
        IModuleSceneAdService appService = ServiceManager.getService(IModuleSceneAdService.class);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appService;
    }

    /**
     * Unlike wrapObjectInJson, a failed put returns the new, empty object, not the array. A caller
     * may therefore get {} with no data.
     */
    public static JSONObject wrapArrayInJson(JSONArray data) {
        JSONObject newData = new JSONObject();
        try {
            newData.put(StringDecoder.decrypt(""), data);
        } catch (Exception e) {

        }
        for (int i = 0; i < 10; i++) {

        }
        return newData;
    }

    /**
     * Net-mode lookup again. A mode outside 0, 2 and 3 falls through to the last branch and its
     * decrypted string.
     */
    public static String selectNetModeText() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {

            }
            return key;
        }
    }

    /**
     * Maps modes 0, 2, 3 and any other value to four separate decrypted strings, calling
     * getNetMode() once per comparison.
     */
    public static String selectNetModeLabel() {
        IModuleSceneAdService appService = getSceneAdService();
        if (appService.getNetMode() == 0) {
            String key = StringDecoder.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return key;
        } else if (appService.getNetMode() == 2) {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        } else if (appService.getNetMode() == 3) {
            String key = StringDecoder.decrypt("");
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return key;
        } else {
            String key = StringDecoder.decrypt("");
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return key;
        }
    }

    /**
     * Returns the device ID unencrypted and ignores isDisableAndroidId, unlike buildDeviceInfo.
     * The result can still be null or empty if both sources have none.
     */
    public static String getDeviceIdentifier(Context context) {
        IModuleSceneAdService appService = ServiceManager.getService(IModuleSceneAdService.class);
        String deviceId = appService.getMidInfoDeviceId();
        // The mid-info ID takes precedence, and DeviceInfoHelper is asked only when that ID is
        // null or empty. This is the same fallback order as in buildDeviceInfo.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfoHelper.getDeviceId(context);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return deviceId;
    }

}
