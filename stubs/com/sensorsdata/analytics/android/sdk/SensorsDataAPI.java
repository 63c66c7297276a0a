// Stand-in for the Sensors analytics SDK: keeps the events it is given (with the super properties) in memory.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public enum AutoTrackEventType { APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK }

    private final List<JSONObject> events = new ArrayList<>();
    private final List<SAEventListener> listeners = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private SensorsDataTrackEventCallBack trackEventCallBack;
    private SAConfigOptions options;
    private String distinctId;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) {
        INSTANCE.options = options;
        return INSTANCE;
    }

    public void profileSet(JSONObject properties) {
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /** Adds the super properties, asks the track callback, keeps the event and tells the listeners. */
    public synchronized void track(String eventName, JSONObject properties) {
        try {
            JSONObject merged = new JSONObject();
            for (Iterator<String> it = superProperties.keys(); it.hasNext(); ) {
                String key = it.next();
                merged.put(key, superProperties.get(key));
            }
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    merged.put(key, properties.get(key));
                }
            }
            if (trackEventCallBack != null && !trackEventCallBack.onTrackEvent(eventName, merged)) {
                return;
            }
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("distinct_id", distinctId);
            event.put("properties", merged);
            events.add(event);
            for (SAEventListener listener : new ArrayList<>(listeners)) {
                listener.trackEvent(event);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) {
        trackEventCallBack = callBack;
    }

    public void addEventListener(SAEventListener listener) {
        listeners.add(listener);
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void trackInstallation(String eventName) {
        track(eventName);
    }

    public void profileSetOnce(JSONObject properties) {
    }

    public void showUpX5WebView(WebView webView, boolean enableVerify) {
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void enableLog(boolean enable) {
    }

    public void enableReactNativeAutoTrack() {
    }

    public void enableHeatMap() {
    }

    public void enableDataCollect() {
    }

    public void flush() {
    }
}
