/*
 * Sends ad-related POST requests through the request builder inherited from BaseApiClient. Each
 * request goes to a URL that buildUrl makes from the base address and one of four path constants.
 * postFormData turns a map into a JSON array of key/value objects, and postFieldSet sends a key
 * and three strings as one JSON object. requestRefresh and requestFeed pass a null body. Responses
 * and failures go straight to the caller's Volley listeners, and nothing is returned or stored
 * here.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdApiClient extends BaseApiClient {

    /**
     * The path constants are resolved once by StringCipher, when the class is initialized. Each
     * one is passed to buildUrl by exactly one request method.
     */
    public static final String SUBMIT_PATH = StringCipher.decrypt("");
    public static final String REFRESH_PATH = StringCipher.decrypt("");
    public static final String FEED_PATH = StringCipher.decrypt("");
    public static final String DETAIL_PATH = StringCipher.decrypt("");

    public AdApiClient(Context context) {
        super(context);
    }

    /**
     * Each map entry becomes its own object in the array, in the map's iteration order. For
     * example, a two-entry map yields an array of two objects, each holding the entry's key under
     * one name and its value under another. An empty map sends an empty array.
     */
    public void postFormData(Map<String,String> expressParams, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONArray bodyPara = new JSONArray();
        Iterator iterator = expressParams.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry pair = (Map.Entry) iterator.next();
            JSONObject json = new JSONObject();
            try {
                json.put(StringCipher.decrypt(""), pair.getKey());
                json.put(StringCipher.decrypt(""), pair.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            bodyPara.put(json);
        }
        // The caller's listener and error listener are attached unchanged, so callers receive the
        // raw JSON response.
        newRequest().url(buildUrl(DETAIL_PATH))
                .arrayBody(bodyPara)
                .listener(listener).errorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().send();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * skey and the three elements are stored under four separate field names in one object. With
     * org.json, putting a null value removes that key, so a null argument leaves its field out of
     * the body.
     */
    public void postFieldSet(String skey, String element1, String element2, String element3,
                             Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject bodyPara = new JSONObject();
        try {
            bodyPara.put(StringCipher.decrypt(""), skey);
            bodyPara.put(StringCipher.decrypt(""), element1);
            bodyPara.put(StringCipher.decrypt(""), element2);
            bodyPara.put(StringCipher.decrypt(""), element3);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        newRequest().url(buildUrl(SUBMIT_PATH))
                .objectBody(bodyPara)
                .listener(listener).errorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().send();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public String buildUrl(String path) {
        // The network-mode text, base URL and path are combined by
        // AdDeviceInfoUtils.joinWithTimestamp; the exact joining rule lives there.
        String tmp =  AdDeviceInfoUtils.joinWithTimestamp(AdDeviceInfoUtils.selectNetModeText(), getBaseUrl(), path);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tmp;
    }

    /**
     * Overrides the base class so that every request built here uses this one base address,
     * decrypted again on each call.
     */
    @Override
    public String getBaseUrl() {
        String tmp = StringCipher.decrypt("");
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tmp;
    }

    /**
     * Posts to REFRESH_PATH and hands null to objectBody, so the request carries no JSON object of
     * its own.
     */
    public void requestRefresh(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject bodyPara = null;
        newRequest().url(buildUrl(REFRESH_PATH))
                .objectBody(bodyPara)
                .listener(listener).errorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().send();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Works the same way as requestRefresh, but targets FEED_PATH.
     */
    public void requestFeed(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject bodyPara = null;
        newRequest().url(buildUrl(FEED_PATH))
                .objectBody(bodyPara)
                .listener(listener).errorListener(errorListener)
                .setMethod(Request.Method.POST)
                .build().send();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
