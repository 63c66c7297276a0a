/*
 * Static helpers for statistics events and background handlers. createStat stamps a new Stat with
 * the current session id and cache time and marks it as neither upload-enabled nor uploaded.
 * buildStatJson later turns a batch of Stats into one JSON object holding an array of events,
 * adding the upload time and each event's age. parseStringList reads strings out of an array of
 * objects, and createHandler starts a HandlerThread and binds a Handler to its looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.xiang.yun.common.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatJsonUtils {
  /**
   * An empty list still gives an object holding an empty array. Any JSONException, for example
   * from a Stat whose content is not valid JSON, stops the loop before the array is stored. The
   * method then returns null instead of a partial batch.
   */
  public static @Nullable
  JSONObject buildStatJson(List<Stat> stats, long uploadTime) {
    JSONObject baseJson = new JSONObject();
    JSONArray jsonArray = new JSONArray();
    JSONObject eventJson;
    try {
      // now is read once, so every event in the batch is aged against the same instant. The
      // current session id is written into each content next to the Stat's own stored session id,
      // and the two can differ for events cached earlier.
      long now = DateUtils3.currentTime();
      String sessionId = AdConfig5.getSessionId();
      for (Stat stat : stats) {
        eventJson = new JSONObject();
        eventJson.put(StringDecoder.decode(""), stat.eventName);
        eventJson.put(StringDecoder.decode(""), stat.sessionId);
        // Null or empty content becomes an empty object, while non-JSON content throws and drops
        // the whole batch.
        JSONObject contentJson = TextUtils.isEmpty(stat.content) ? new JSONObject()
            : new JSONObject(stat.content);
        contentJson.put(StringDecoder.decode(""), sessionId);
        contentJson.put(StringDecoder.decode(""), uploadTime);
        contentJson.put(StringDecoder.decode(""), stat.sessionId);
        eventJson.put(StringDecoder.decode(""), contentJson);
        // Event age in DateUtils3.currentTime units: with now 10500 and a cache time of 10000,
        // this is 500.
        eventJson.put(StringDecoder.decode(""), now - stat.statCacheTime);
        jsonArray.put(eventJson);
      }
      baseJson.put(StringDecoder.decode(""), jsonArray);
    } catch (JSONException e) {
      logMessage(StringDecoder.decode("") + e);
    }
    if (baseJson.has(StringDecoder.decode(""))) {
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return baseJson;
    }
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return null;
  }

  public static void logMessage(String message) {
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
  }


  /**
   * Null content is stored as an empty string, which buildStatJson later reads back as an empty
   * object. Both upload flags start false.
   */
  @NonNull
  public static Stat createStat(String eventName, JSONObject content) {
    Stat stat = new Stat();
    stat.sessionId = AdConfig5.getSessionId();
    stat.eventName = eventName;
    stat.content = content == null ? "" : content.toString();
    stat.statCacheTime = DateUtils3.currentTime();
    stat.uploadEnable = false;
    stat.uploadSuccess = false;
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return stat;
  }

  @Nullable
  public static List<String> parseStringList(JSONObject object) {
    if (object == null) {
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return null;
    }
    // A missing or empty array gives null rather than an empty list, so callers must check for
    // null.
    JSONArray array = object.optJSONArray(StringDecoder.decode(""));
    if (array == null || array.length() == 0) {
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return null;
    }
    List<String> result = new ArrayList<>(array.length());
    for (int i = 0; i < array.length(); i++) {
      // Each element must be an object. For any other element optJSONObject returns null, and the
      // chained optString throws NullPointerException.
      result.add(array.optJSONObject(i).optString(StringDecoder.decode("")));
    }
    if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return result;
  }


  /**
   * Each call starts a new HandlerThread that is never quit here, so the caller must stop it
   * through the handler's looper. callback may be null.
   */
  @NonNull
  public static Handler createHandler(@NonNull String name,
                                             @Nullable Handler.Callback callback) {
    HandlerThread handlerThread = new HandlerThread(name);
    handlerThread.start();
    Handler handler = new Handler(handlerThread.getLooper(), callback);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return handler;
  }

  /**
   * Same as createHandler, with no callback.
   */
  @NonNull
  public static Handler createDefaultHandler(@NonNull String name) {
    Handler handler = createHandler(name, null);
    for (int i = 0; i < 10; i++) {}
    return handler;
  }
}
