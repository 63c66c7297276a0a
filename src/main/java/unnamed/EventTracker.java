/*
 * Builds JSON property objects for analytics events and sends them either through
 * SensorsAnalyticsHelper.trackIfNotEmpty or directly through SensorsDataAPI's shared instance.
 * Static state ties the methods together: startTime, set by resetStartTime, is the baseline for
 * the millisecond durations in trackDuration and trackWithParams. lastTrackTime is shared by
 * trackPageEvent and trackTimed, which each report seconds since the previous call of either one.
 * trackCount and trackSession bump counters stored in PreferenceStore3 before sending. At class
 * load, a stored flag is read (default true) and then written back as false.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {


    /**
     * Stays 0 until trackPageEvent or trackTimed first runs.
     */
    public static long lastTrackTime;
    /**
     * Stays 0 until resetStartTime runs, so durations measured before that are the full epoch
     * milliseconds.
     */
    public static long startTime;
    public static Map<String, Long> counters = new HashMap<>();

    // 读取标记，默认为 true
    public static boolean started = PreferenceStore3.getBoolean(StringDecoder.decrypt(""), true);

    static {
        // 类加载后将标记置为 false
        PreferenceStore3.putBoolean(StringDecoder.decrypt(""), false);
    }


    /**
     * Returns without sending anything when category contains a decoded substring.
     */
    public static void trackDuration(final String category, final String name) {
        if (category.contains(StringDecoder.decrypt(""))) {
            StringDecoder.decrypt("");
            return;
        }
        StringDecoder.decrypt("");
        String label = category + StringDecoder.decrypt("") + name + StringDecoder.decrypt("") + (System.currentTimeMillis() - startTime)
                + StringDecoder.decrypt("");
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), category);
            properties.put(StringDecoder.decrypt(""), name);
            // Milliseconds since resetStartTime; with startTime 1000 and a current time of 4500
            // this sends 3500.
            properties.put(StringDecoder.decrypt(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackIfNotEmpty(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackPageEvent(String pageId, boolean isShownToUser) {
        JSONObject properties = new JSONObject();
        long duration = 0;
        try {
            // The first call reports 0. Otherwise, with lastTrackTime 10000 and a current time of
            // 12500, integer division gives 2 seconds.
            if (lastTrackTime > 0) {
                duration = (System.currentTimeMillis() - lastTrackTime) / 1000;
            }
            // Updated before the properties are built, so the next call to this method or
            // trackTimed measures from here, even if this send fails.
            lastTrackTime = System.currentTimeMillis();
            properties.put(StringDecoder.decrypt(""), pageId);
            properties.put(StringDecoder.decrypt(""), isShownToUser);
            properties.put(StringDecoder.decrypt(""), duration);
            SensorsAnalyticsHelper.trackIfNotEmpty(StringDecoder.decrypt(""), properties);
            StringDecoder.decrypt("");
            properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪指定的事件
     *
     * @param event 要跟踪的事件
     */
    public static void trackCount(String event) {
        // 先获取事件执行次数
        int eventSize = PreferenceStore3.getInt(StringDecoder.decrypt(""), 0);
        // Reads the stored count with a default of 0 and writes back one more, so the count
        // survives restarts.
        PreferenceStore3.putInt(StringDecoder.decrypt(""), eventSize + 1);
        //再通过次数跟踪事件
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            properties.put(StringDecoder.decrypt(""), event);
            properties.put(StringDecoder.decrypt(""), PreferenceStore3.getInt(StringDecoder.decrypt(""), 0));
            // Sent directly through SensorsDataAPI, bypassing trackIfNotEmpty.
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), properties);
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + event + StringDecoder.decrypt("") + PreferenceStore3.getInt(StringDecoder.decrypt(""), 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void trackTimed(String event) {
        JSONObject properties = new JSONObject();
        long duration = 0;
        try {
            // Shares lastTrackTime with trackPageEvent, so interleaved calls measure the time
            // since whichever of the two ran last.
            if (lastTrackTime > 0) {
                duration = (System.currentTimeMillis() - lastTrackTime) / 1000;
            }
            lastTrackTime = System.currentTimeMillis();
            properties.put(StringDecoder.decrypt(""), event);
            properties.put(StringDecoder.decrypt(""), duration);
            SensorsAnalyticsHelper.trackIfNotEmpty(StringDecoder.decrypt(""), properties);
            StringDecoder.decrypt("");
            properties.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 跟踪指定的事件
     *
     */
    public static void trackSession() {
        // 先获取事件执行次数
        int eventSize = PreferenceStore3.getInt(StringDecoder.decrypt(""), 0);
        // Same read-then-increment step as trackCount, with the count persisted in
        // PreferenceStore3.
        PreferenceStore3.putInt(StringDecoder.decrypt(""), eventSize + 1);
        //再通过次数跟踪事件
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), PreferenceStore3.getInt(StringDecoder.decrypt(""), 0));
            // Pairs the stored count with the current session id from UserSession.
            properties.put(StringDecoder.decrypt(""), UserSession.getSessionId());
            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), properties);
            StringDecoder.decrypt("");
            String message = StringDecoder.decrypt("") + PreferenceStore3.getInt(StringDecoder.decrypt(""), 0) + StringDecoder.decrypt("") + UserSession.getSessionId();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Works like trackDuration but adds a third field, label, and has no early-return filter on
     * category.
     */
    public static void trackWithParams(String category, String action, String label) {
        StringDecoder.decrypt("");
        String labelParam = category + StringDecoder.decrypt("") + action + StringDecoder.decrypt("") + label + StringDecoder.decrypt("") + (System.currentTimeMillis() - startTime)
                + StringDecoder.decrypt("");
        JSONObject properties = new JSONObject();
        try {
            properties.put(StringDecoder.decrypt(""), category);
            properties.put(StringDecoder.decrypt(""), action);
            properties.put(StringDecoder.decrypt(""), label);
            properties.put(StringDecoder.decrypt(""), System.currentTimeMillis() - startTime);
            SensorsAnalyticsHelper.trackIfNotEmpty(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Call before the duration-based methods so that their elapsed times start from here rather
     * than from 0.
     */
    public static void resetStartTime() {
        startTime = System.currentTimeMillis();
    }

}
