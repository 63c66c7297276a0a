package unnamed;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/** Puts an ad web page's parameters into the intent that opens it. */
public class AdIntentHelper {
    /** Every plain value of the page's parameters, under its own key. */
    public static void applyConfig(Intent intent, JSONObject config) {
        if (intent == null || config == null) {
            return;
        }
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = config.opt(key);
            if (value instanceof String || value instanceof Boolean || value instanceof Integer) {
                if (!intent.hasExtra(key)) {
                    intent.putExtra(key, String.valueOf(value));
                }
            }
        }
    }

    public static void putString(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
