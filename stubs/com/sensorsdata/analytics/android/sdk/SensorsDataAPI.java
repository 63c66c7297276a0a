// Stand-in for the Sensors analytics SDK: events are accepted and dropped.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName) {
    }

    public void profileSet(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
