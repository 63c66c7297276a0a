/*
 * Sends analytics events: every path ends either in track, which hands the event to the Sensors
 * Data SDK's shared instance, or in track3, which can route it to AdStatsReporter instead. The
 * one- and two-value wrappers build a JSONObject whose keys and event names come from
 * StringDecoder.decrypt. Most wrappers swallow any exception by printing its stack trace.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    /**
     * Empty or null names are dropped, and null properties become an empty object before routing.
     * With useAdStats true, the event goes to the AdStatsReporter instance obtained for the
     * application from Utils.getApp instead of the SDK.
     */
    public static void track3(String eventName, JSONObject properties, boolean useAdStats) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        if (useAdStats) {
            AdStatsReporter.getInstance(Utils.getApp()).dispatchEvent(eventName, properties);
        } else {
            track(eventName, properties);
        }
    }

    public static void trackSimple(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), value);
            track(StringDecoder.decrypt(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackEvent(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), value);
            // Passes true, so this is the only single-value wrapper that reports through
            // AdStatsReporter.
            track3(StringDecoder.decrypt(""), properties, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackPair(String firstValue, String secondValue) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), firstValue);
            properties.put(StringDecoder.decrypt(""), secondValue);
            track(StringDecoder.decrypt(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same guards as track3, so the SDK never receives an empty name or null
     * properties.
     */
    public static void track(String eventName, JSONObject properties) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        if (properties == null) {
            properties = new JSONObject();
        }
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void trackAction(String value) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), value);
            track(StringDecoder.decrypt(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackClick(String value) {
        try {
            JSONObject properties = new JSONObject();

            properties.put(StringDecoder.decrypt(""), value);
            track(StringDecoder.decrypt(""), properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void trackWithDefaults(String firstValue, String secondValue) {
        JSONObject properties = new JSONObject();
        // Only JSONException from the puts is caught here. The event is still sent afterwards with
        // whatever properties were added, and errors from track propagate.
        try {

            properties.put(StringDecoder.decrypt(""), firstValue);
            properties.put(StringDecoder.decrypt(""), secondValue);
            properties.put(StringDecoder.decrypt(""), "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        track(StringDecoder.decrypt(""), properties);

    }
}
