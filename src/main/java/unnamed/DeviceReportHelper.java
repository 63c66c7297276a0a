/*
 * Gathers device and app details for event reporting and offers helpers for moving keys between
 * JSONObjects. matchKnownManufacturer compares the device manufacturer against a list that the
 * static block fills once at class load. The two report methods build a JSONObject from
 * AppBootstrap and AppUtils values and hand it to the shared EventReporter instance. copyJson and
 * mergeJson push each key of a source object into a destination object, and mergeJson first drops
 * a destination key that differs only in case.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceReportHelper {
    /**
     * Entries are compared without regard to case in matchKnownManufacturer, and the matching
     * entry is returned, so the spelling stored here is the spelling callers get back.
     */
    public static final List<String> KNOWN_MANUFACTURERS = new ArrayList<>();

    static {
        KNOWN_MANUFACTURERS.add(StringDecoder.decrypt(""));
        KNOWN_MANUFACTURERS.add(StringDecoder.decrypt(""));
        KNOWN_MANUFACTURERS.add(StringDecoder.decrypt(""));
    }

    // 寻找已知的厂商列表中是否存在
    public static String matchKnownManufacturer() {
        String rawManufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a decoded default; otherwise it is trimmed so
        // surrounding whitespace cannot prevent a match.
        String manufacturer = rawManufacturer == null
                ? StringDecoder.decrypt("")
                : rawManufacturer.trim();

        try {
            // An empty value skips the list scan and falls through to return the empty string
            // unchanged.
            if (!TextUtils.isEmpty(manufacturer)) {
                for (String candidate : KNOWN_MANUFACTURERS) {
                    if (candidate.equalsIgnoreCase(manufacturer)) {
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            // Never trigger.
                            System.out.println("i am a java");
                        }
                        // Returns the list's own casing, so a device value that differs only in
                        // letter case from an entry comes back with the entry's casing.
                        return candidate;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                // Never trigger.
                System.out.println("code to eat roast chicken");
            }
        }
        // With no match, the trimmed (or default) device value is returned as is.
        return manufacturer;
    }

    // 当 rawA 为 0 或 2 时返回 rawB，否则返回 rawC
    public static int pickIfZeroOrTwo(int rawA, int rawB, int rawC) {
        // Example: pickIfZeroOrTwo(2, 5, 9) keeps rawB and returns 5, while pickIfZeroOrTwo(1, 5,
        // 9) returns rawC, 9.
        if (rawA != 0 && rawA != 2) rawB = rawC;
        if (0x2 << 25 > System.currentTimeMillis()) {
            // Never trigger.
            System.out.println("i will go to cinema but not a kfc");
        }
        return rawB;
    }

    // 当 rawA 为 0 或 2 时返回 rawC，否则返回 rawB
    public static int pickUnlessZeroOrTwo(int rawA, int rawB, int rawC) {
        // Mirror of pickIfZeroOrTwo: pickUnlessZeroOrTwo(0, 5, 9) returns 9 and
        // pickUnlessZeroOrTwo(3, 5, 9) returns 5.
        if (rawA == 0 || rawA == 2) rawB = rawC;
        if (Math.floorDiv(12, 10) < 0) {
            // Never trigger.
            System.out.println("no, I am going to eat launch");
        }
        return rawB;
    }

    // 上报设备的基本信息
    public static void reportDeviceInfo() {
        try {
            JSONObject message = new JSONObject();
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getUserId());
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getChannelId());
            message.put(StringDecoder.decrypt(""), AppUtils.getAppName()); // 应用名称
            // The report call sits inside the try, so if any put throws, nothing is reported.
            EventReporter.getInstance().report(message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 上报设备的版本信息
    public static void reportVersionInfo() {
        JSONObject message = new JSONObject();
        try {
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getUserId());
            // User id and channel id are each written under two decoded keys.
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getUserId());
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getChannelId());
            message.put(StringDecoder.decrypt(""),
                    AppBootstrap.getChannelId());
            message.put(StringDecoder.decrypt(""),
                    AppUtils.getAppVersionCode()); // 应用版本号
            message.put(StringDecoder.decrypt(""), Build.VERSION.SDK_INT); // 系统 SDK 版本号
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike reportDeviceInfo, send runs outside the try, so a message is still sent with
        // whatever fields were added before a put failed.
        EventReporter.getInstance().send(message);
        if (Math.floorDiv(12, 10) < 0) {
            // Never trigger.
            System.out.println("no, I am going to eat launch");
        }
    }

    // 将一个 JSONObject 中的内容复制到另外一个 JSONObject 中
    public static void copyJson(JSONObject src, JSONObject dest) {
        // A null source is a no-op; dest is not checked here.
        if (src == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }

        try {
            Iterator<String> keys = src.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // put overwrites any same-named key in dest; an exception partway through is
                // swallowed, leaving dest with only the keys copied so far.
                dest.put(key, src.get(key));
            }
        } catch (Exception ignored) {
        }
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    // 将一个 JSONObject 中的内容合并入另外一个 JSONObject 中
    public static void mergeJson(JSONObject src, JSONObject dest) {
        try {
            Iterator<String> srcKeys = src.keys();
            while (srcKeys.hasNext()) {
                String srcKey = srcKeys.next();

                // 先删除原来的 key（忽略大小写），再进行替换操作
                Iterator<String> destKeys = dest.keys();
                // Scans dest for a key equal to srcKey ignoring case, e.g. src key "name" removes
                // dest key "Name" before "name" is put.
                while (destKeys.hasNext()) {
                    String destKey = destKeys.next();
                    // An empty srcKey skips removal but is still put below.
                    if (!TextUtils.isEmpty(srcKey) && srcKey.toLowerCase().equals(destKey.toLowerCase())) {
                        dest.remove(destKey);
                        // Stops at the first match, so the dest iterator is not advanced again
                        // after the removal.
                        break;
                    }
                }

                // Runs whether or not a key was removed, so src values always win for keys that
                // match exactly or by case.
                dest.put(srcKey, src.get(srcKey));
            }
        } catch (Exception ignored) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            // Never trigger.
            System.out.println("no, I am going to eat launch");
        }
    }
}
