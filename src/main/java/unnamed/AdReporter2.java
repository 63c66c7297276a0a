/*
 * Turns ad clicks, shows and other ad events into JSON and reports them to AnalyticsHub on a
 * channel picked from a numeric event type. trackAdClick uses type 0, trackAdShow type 1 and
 * trackAdEvent type 3, while trackAdEventTyped takes any type; all of them go through
 * buildAdEvent. buildAdEvent gathers the ad fields, caller extras, a nested map with the user's
 * current city and the show and click counters, then hands the result to trackWithExtras.
 * trackWithExtras chooses the channel, lifts one nested object to the top level and reports the
 * event. One lazily created instance holds the application context and a VolleyRequest, which
 * reportStatus uses for a separate status request.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.common.base.services.ISdkConfigService;
import com.xiang.yun.common.base.services.IUserService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter2 {

    /**
     * Request helper built from the application context; in this class only reportStatus uses it.
     */
    public VolleyRequest statsStore;
    /**
     * Application context, so the shared instance never keeps an Activity alive; it is passed to
     * AnalyticsHub and to the config service's counter lookups.
     */
    public Context appContext;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed object
     * to other threads.
     */
    public static volatile AdReporter2 instance;

    public AdReporter2(Context context) {
        appContext = context.getApplicationContext();
        statsStore = new VolleyRequest(context.getApplicationContext());
    }

    /**
     * Double-checked locking creates the instance once, and the Context is only read on that first
     * call, so later callers' contexts are ignored.
     */
    public static AdReporter2 getInstance(Context context) {
        if (instance == null) {
            synchronized (AdReporter2.class) {
                if (instance == null) {
                    instance = new AdReporter2(context);
                }
            }
        }
        AdReporter2 result = instance;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Maps the type to a channel id: types 0, 1, 3, 4 and 5 each decode their own id, and any
     * other type, such as 2, gets an empty id. Mutates the passed event in place before reporting
     * it.
     */
    public final void trackWithExtras(@NonNull JSONObject event, int type) {
        String channelId;
        switch (type) {
            case 0:
                channelId = StringDecoder.decrypt("");
                break;
            case 1:
                channelId = StringDecoder.decrypt("");;
                break;
            case 3:
                channelId = StringDecoder.decrypt("");;
                break;
            case 4:
                channelId = StringDecoder.decrypt("");;
                break;
            case 5:
                channelId = StringDecoder.decrypt("");;
                break;
            default:
                channelId = "";
                break;
        }

        // An empty channel ends the call, so events of unmapped types are built but never reach
        // AnalyticsHub.
        if (TextUtils.isEmpty(channelId)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // If the event carries a nested object under this key, that key is removed and the nested
        // entries are copied to the top level. Copied entries overwrite keys with the same name,
        // so {a:1, n:{a:5,b:2}} becomes {a:5,b:2}.
        JSONObject nestedObject = event.optJSONObject(StringDecoder.decrypt(""));
        if (nestedObject != null) {
            event.remove(StringDecoder.decrypt(""));
            // move the nested object's entries up to the top level
            try {
                for (Iterator<String> iterator = nestedObject.keys(); iterator.hasNext();) {
                    String key = iterator.next();
                    event.put(key, nestedObject.opt(key));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AnalyticsHub.getInstance().report(appContext, channelId, event);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Type 0 event; the ad id, slot id and source all come from the request, which therefore must
     * not be null.
     */
    public void trackAdClick(XYAdRequest request, String adSourceName, String adSourceNetworkUrl, int status, Map<String, Object> outerExtras, Map<String, Object> ds) {
        buildAdEvent(request.getAdId(), adSourceName, adSourceNetworkUrl, status, 0, request, outerExtras, ds);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Type 1 event, built the same way as a click but with the show type.
     */
    public void trackAdShow(XYAdRequest request, String adSourceName, String adSourceApi, int status, Map<String, Object> outerExtras, Map<String, Object> ds) {
        buildAdEvent(request.getAdId(), adSourceName, adSourceApi, status, 1, request, outerExtras, ds);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Type 3 event with no request and no nested map, so the slot and source fields are left out.
     */
    public void trackAdEvent(String adId, String adSourceName, String adSourcePoint, int status, Map<String, Object> outerExtras) {
        trackAdEventTyped(adId, adSourceName, adSourcePoint, status, 3, null, outerExtras);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Forwards any type with a null nested map, which buildAdEvent replaces with a fresh map.
     */
    public final void trackAdEventTyped(String adId, String adSourceName, String adSourcePoint, int status, int type, XYAdRequest request, Map<String, Object> outerExtras) {
        buildAdEvent(adId, adSourceName, adSourcePoint, status, type, request, outerExtras, null);
        for (int i = 0; i < 10; i++) {
        }
    }

    public final void buildAdEvent(String adId, String adSourceName, String adSourceApi, int status, int type, XYAdRequest request, Map<String, Object> outerExtras, Map<String, Object> ds) {
        JSONObject eventData = new JSONObject();

        // A null or non-numeric id is sent as -1, for example "123" becomes 123 and "abc" becomes
        // -1.
        int adIdInt = -1;
        try {
            adIdInt = Integer.parseInt(adId);
        } catch (Exception e) {
        }
        try {
            eventData.put(StringDecoder.decrypt(""), adIdInt);
            eventData.put(StringDecoder.decrypt(""), adSourceName);
            eventData.put(StringDecoder.decrypt(""), type);
            eventData.put(StringDecoder.decrypt(""), adSourceApi);
            // A status of zero or below is sent as an empty string, for example 0 becomes "" and 2
            // becomes "2".
            eventData.put(StringDecoder.decrypt(""), status > 0 ? String.valueOf(status) : "");

            eventData.put(StringDecoder.decrypt(""), StringDecoder.decrypt(TextUtils.equals(adSourceName, StringDecoder.decrypt("")) ? "" : ""));

            // Slot and source are only present when a request is given.
            if (request != null) {
                eventData.put(StringDecoder.decrypt(""), request.getSlotId());
                eventData.put(StringDecoder.decrypt(""), request.getSource());
            }
            // Extras are written after the fixed fields, so an extra with the same key replaces
            // that field.
            if (outerExtras != null) {
                for (Map.Entry<String, Object> entry : outerExtras.entrySet()) {
                    eventData.put(entry.getKey(), entry.getValue());
                }
            }

            // The caller's map is modified, because the city entry is added to it directly; a null
            // map gets a new HashMap instead.
            if(ds == null){
                ds = new HashMap<>();
            }
            WxUserLoginResult wxUser = ServiceManager.getService(IUserService.class).getWxUserInfo();
            // With no logged-in user info, the city value put into the map is null.
            String wxCity = wxUser != null ? wxUser.getCurrentCity() : null;
            ds.put(StringDecoder.decrypt(""), wxCity);
            JSONObject dsObject = new JSONObject(ds);
            eventData.put(StringDecoder.decrypt(""), dsObject);

            ISdkConfigService config = ServiceManager.getService(ISdkConfigService.class);
            int showTimes = config.getAdShowTimes(appContext);
            // Show and click counters are only added when they are positive, so a count of zero
            // leaves the key out.
            if (showTimes > 0) {
                eventData.put(StringDecoder.decrypt(""), showTimes);
            }
            int clickTimes = config.getAdClickTimes(appContext);
            if (clickTimes > 0) {
                eventData.put(StringDecoder.decrypt(""), clickTimes);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same type selects the channel, so this is where events of unmapped types are
        // dropped.
        trackWithExtras(eventData, type);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Passes the five values unchanged to the stored VolleyRequest, together with a success
     * callback and an error callback.
     */
    public void reportStatus(int type, String version, String action, String name, String from) {
        statsStore.request(type, version, action, name, from, response -> {
            String msg = StringDecoder.decrypt("");
            for (int i = 0; i < 10; i++) {
            }
        }, error -> {
            String localMsg = StringDecoder.decrypt("") + error.getMessage();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        });
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
