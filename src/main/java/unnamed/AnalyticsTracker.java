/*
 * Sends one analytics event through the SensorsDataAPI shared instance, carrying the two given
 * strings as properties under fixed keys; if building the JSON fails, the error is printed and
 * nothing is tracked.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {

    public static void trackEvent(String eventName, String eventProperty) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), eventName);
            properties.put(StringDecoder.decrypt(""), eventProperty);

            SensorsDataAPI.sharedInstance().track(StringDecoder.decrypt(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
