/*
 * Reads a JSON object from a file, copies its entries into a string map, and splits the "channel"
 * entry out from the remaining extras; an unreadable or malformed file yields null.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelInfoParser {

    public static String readFile(File file) {
        return FileUtils.readText(file, 1903654775);
    }

    /**
     * 解析 json 字符串
     */
    public static Map<String, String> parseJsonMap(File file) {
        try {
            String json = readFile(file);
            if (json == null)
                return null;
            JSONObject jsonObject = new JSONObject(json);
            Iterator iterator = jsonObject.keys();
            Map<String, String> keyValues = new HashMap<>();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                keyValues.put(key.toString(), jsonObject.getString(key.toString()));
            }

            return keyValues;

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static ChannelInfo readChannelInfo(File file) {
        Map<String, String> keyValues = parseJsonMap(file);
        if (keyValues == null) {
            return null;
        }
        // A missing "channel" key gives a null channel. Removing it leaves only the extras, e.g.
        // {"channel":"a","k":"v"} gives channel "a" and extras {k=v}.
        String channel = keyValues.get("channel");
        keyValues.remove("channel");
        return new ChannelInfo(channel, keyValues);
    }
}
