/*
 * Keeps one JSONObject in a PrefsStore as a string under a single decoded key: saveJson serializes
 * it and loadJson parses it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCacheStore {

    public final PrefsStore cache =
            new PrefsStore(AppBootstrap.getAppContext(), StringDecoder.decrypt(""));

    // 获取缓存的 JSONObject 对象
    public JSONObject loadJson() {
        String rawContent = cache.getString(StringDecoder.decrypt(""));
        JSONObject json;
        // A missing or empty stored string gives a new empty object, but unparseable content gives
        // null, so callers must handle both results.
        if (TextUtils.isEmpty(rawContent)) {
            json = new JSONObject();
        } else {
            try {
                json = new JSONObject(rawContent);
            } catch (JSONException e) {
                e.printStackTrace();
                json = null;
            }
        }

        // Empty loop, does nothing.
        for (int idx = 0; idx < 10; idx++) {
        }
        return json;
    }

    // 保存 JSONObject 对象到缓存
    public void saveJson(JSONObject json) {
        // json must be non-null because toString is called directly; each save replaces the
        // previous value.
        cache.putString(StringDecoder.decrypt(""), json.toString());
        if (0x2 << 25 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
