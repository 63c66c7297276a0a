package unnamed;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Sends an app event to the analytics SDK. */
public class EventSender {
    public final Context context;

    public EventSender(Context context) {
        this.context = context;
    }

    public void dispatchEvent(String eventKey, JSONObject payload) {
        SensorsDataAPI.sharedInstance().track(eventKey, payload);
    }
}
