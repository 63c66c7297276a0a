package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** Turns a JSON object text into a map of its top-level entries (empty for text that is not one). */
public class ParamConverter {
    public static Map<String, Object> convert(String json) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, object.opt(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }
}
