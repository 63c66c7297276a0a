// Stand-in for the app's backend, device-id part: the ad stats upload (StatsLogger) and the device-id SDK's
// requests (com.zx.network's HTTP stack).
package standin.backend;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The referrer comes as the form value referrer. The ad stats come as a JSON body whose one (hidden) key holds the
 * array of events (each {"": its age}); the answer says how many
 * came with this request and how many this server has received in all.
 */
public final class DeviceRoutes {
    private static final List<JSONObject> STATS = new ArrayList<>();

    private DeviceRoutes() {
    }

    static String answer(String method, String type, String body) {
        if (method.equals("POST") && type.startsWith("application/x-www-form-urlencoded") && body.startsWith("referrer=")) {
            // NetworkApi.sendToken: the referrer that opened the app; the answer repeats it.
            return JSONObject.quote(URLDecoder.decode(body.substring("referrer=".length()), StandardCharsets.UTF_8));
        }
        if (!method.equals("POST") || !type.startsWith("application/json")) {
            return null;
        }
        try {
            Object events = new JSONObject(body).opt("");
            if (!(events instanceof JSONArray) || ((JSONArray) events).length() == 0) {
                return null;
            }
            JSONArray array = (JSONArray) events;
            for (int i = 0; i < array.length(); i++) {
                // an event's keys are hidden, so only the last value stays: its age, a number
                JSONObject event = array.optJSONObject(i);
                if (event == null || event.length() != 1 || !(event.opt("") instanceof Number)) {
                    return null;
                }
            }
            synchronized (STATS) {
                for (int i = 0; i < array.length(); i++) {
                    STATS.add(array.getJSONObject(i));
                }
                return new JSONObject().put("received", array.length()).put("total", STATS.size()).toString();
            }
        } catch (JSONException e) {
            return null;
        }
    }

    /** The stat events this server has received. */
    public static List<JSONObject> stats() {
        synchronized (STATS) {
            return new ArrayList<>(STATS);
        }
    }
}
