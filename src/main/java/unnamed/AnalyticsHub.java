package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** One door to the analytics SDK for the ad reports. */
public class AnalyticsHub {
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();

    public static AnalyticsHub getInstance() {
        return INSTANCE;
    }

    public void track(Context context, String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void report(Context context, String eventName, JSONObject properties) {
        track(context, eventName, properties);
    }
}
