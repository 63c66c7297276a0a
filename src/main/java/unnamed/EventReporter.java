package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** The app's own events, sent to the analytics SDK. */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /** An event with one value (under the hidden key). */
    public static void report(String eventKey, String value) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decrypt(""), value);
        } catch (org.json.JSONException ignored) {
        }
        INSTANCE.report(eventKey, payload);
    }

    public void report(String eventKey, JSONObject payload) {
        SensorsDataAPI.sharedInstance().track(eventKey, payload);
    }

    /** Properties sent with every later event. */
    public void report(JSONObject properties) {
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    /** Properties of the user's profile. */
    public void send(JSONObject properties) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }
}
