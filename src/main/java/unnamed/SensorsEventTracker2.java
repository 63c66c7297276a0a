/*
 * Builds JSON property objects and sends them as analytics events through the SensorsDataAPI
 * shared instance, plus one user-profile update. Most tracking methods fill a JSONObject under
 * decoded keys and pass it to trackJson. trackJson drops events with an empty name and attaches
 * properties only when they are non-null. Integer event codes go through mapTypeCode first, and a
 * mapped value of zero suppresses the event. Device model, OS version and the PermissionManager
 * user name are read fresh on every call.
 */
package unnamed;

import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsEventTracker2 {

    /**
     * Sends one status event with the two flags, a counter from PrefsHelper, device details and
     * login fields. A JSONException stops further keys from being added, but the event is still
     * sent with whatever was already added.
     */
    public static void trackAppStatus(boolean rootGranted, boolean online) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), rootGranted);
            properties.put(StringDecoder.decrypt(""), online);
            properties.put(StringDecoder.decrypt(""), PrefsHelper.getCounter());
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getDeviceModel());
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getOsVersion());
            // A null name records false with an empty string, so both keys are present either way.
            String userName = PermissionManager.getInstance().getName();
            if (userName != null) {
                properties.put(StringDecoder.decrypt(""), true);
                properties.put(StringDecoder.decrypt(""), userName);
            } else {
                properties.put(StringDecoder.decrypt(""), false);
                properties.put(StringDecoder.decrypt(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackJson(StringDecoder.decrypt(""), properties);
    }

    /**
     * Codes that mapTypeCode maps to 0 are not sent; for example, 31 becomes 3 and is forwarded
     * with its rooted flag.
     */
    public static void trackCodedEvent(int customEventType, boolean currentRooted) {
        int mapped = mapTypeCode(customEventType);
        if (mapped != 0) {
            trackDetailedEvent(StringDecoder.decrypt(""), mapped, currentRooted);
        }
    }

    /**
     * The three strings are stored as they are; a null value makes JSONObject.put remove that key
     * rather than store it.
     */
    public static void trackTripleEvent(String fileRooted, String fileType, String fileId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decrypt(""), fileRooted);
            jsonObject.put(StringDecoder.decrypt(""), fileType);
            jsonObject.put(StringDecoder.decrypt(""), fileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackJson(StringDecoder.decrypt(""), jsonObject);
    }

    /**
     * Same mapping and zero filter as trackCodedEvent, but sent under a different decoded event
     * name.
     */
    public static void trackCodedEventSecond(int actionCode, boolean rooted) {
        int mapped = mapTypeCode(actionCode);
        if (mapped != 0) {
            trackDetailedEvent(StringDecoder.decrypt(""), mapped, rooted);
        }
    }

    public static void trackPairEvent(String resultCode, String resultMessage) {
        JSONObject volumeJson = new JSONObject();
        try {
            volumeJson.put(StringDecoder.decrypt(""), resultCode);
            volumeJson.put(StringDecoder.decrypt(""), resultMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackJson(StringDecoder.decrypt(""), volumeJson);
    }

    /**
     * Built from a map, so no JSONException handling is needed; nameResId is stored as an integer.
     */
    public static void trackMapEvent(String id, int nameResId, String module) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(StringDecoder.decrypt(""), id);
        properties.put(StringDecoder.decrypt(""), nameResId);
        properties.put(StringDecoder.decrypt(""), module);
        JSONObject json = new JSONObject(properties);
        trackJson(StringDecoder.decrypt(""), json);
    }

    /**
     * Shared by both coded-event methods; customEventType here is already the mapped value, not
     * the caller's original code.
     */
    public static void trackDetailedEvent(String eventName, int customEventType, boolean currentRooted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getDeviceModel());
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getOsVersion());
            properties.put(StringDecoder.decrypt(""), customEventType);
            properties.put(StringDecoder.decrypt(""), currentRooted);
            String userName = PermissionManager.getInstance().getName();
            if (userName != null) {
                properties.put(StringDecoder.decrypt(""), true);
                properties.put(StringDecoder.decrypt(""), userName);
            } else {
                properties.put(StringDecoder.decrypt(""), false);
                properties.put(StringDecoder.decrypt(""), "");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackJson(eventName, properties);
    }

    /**
     * Null or empty names are ignored; a null property object sends the bare event.
     */
    public static void trackJson(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            SensorsDataAPI.sharedInstance().track(eventName);
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, properties);
        }
    }

    /**
     * profileSet runs inside the try, so a JSONException while filling skips the profile update
     * entirely, unlike the track methods, which still send.
     */
    public static void setUserProfile() {
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), PermissionManager.getInstance().getActionName());
            properties.put(StringDecoder.decrypt(""), PermissionManager.getInstance().getConfigValue());
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getDeviceModel());
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getOsVersion());
            properties.put(StringDecoder.decrypt(""), RomDetector.getCachedProp());
            properties.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            properties.put(StringDecoder.decrypt(""), DeviceInfo4.getAppVersion());
            SensorsDataAPI.sharedInstance().profileSet(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps 1 to 1, 2 to 5, 3 to 2, 31 to 3, 32 to 4 and 100 to 6; every other code maps to 0,
     * which the callers treat as "do not send".
     */
    public static int mapTypeCode(int customCode) {
        switch (customCode) {
            case 1:
                return 1;
            case 2:
                return 5;
            case 3:
                return 2;
            case 31:
                return 3;
            case 32:
                return 4;
            case 100:
                return 6;
            default:
                return 0;
        }
    }
}
