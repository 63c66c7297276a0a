/*
 * Funnels ad and analytics reporting through one lazily created singleton. Some methods hand their
 * arguments straight to AdReporter2, while most build a JSONObject and pass it to dispatchEvent.
 * dispatchEvent either sends the payload through EventSender right away or, while the ad service
 * reports Android ID disabled, appends it to pendingEvents. flushAll later replays that list in
 * insertion order and clears it. The static pendingMessage is shared across calls and is consumed
 * by the next flushPending.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$ADN;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$Operate;
import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum$UnionType;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.common.base.services.IModuleSceneAdService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsReporter {

    /**
     * The application context is kept rather than the caller's, so the singleton does not hold on
     * to an Activity.
     */
    public Context context;
    public EventSender eventSender;
    /**
     * Set by the first getInstance call; later calls ignore the context they pass.
     */
    public static AdStatsReporter instance;
    /**
     * Null until the first event is queued; replayed and emptied by flushAll.
     */
    public List<PendingEvent> pendingEvents;
    /**
     * One-shot text that the next flushPending attaches to its payload and then clears.
     */
    public static volatile String pendingMessage;

    public AdStatsReporter(Context context) {
        this.context = context.getApplicationContext();
        this.eventSender = new EventSender(this.context);
    }

    public static void setPendingMessage(String msg) {
        pendingMessage = msg;
    }

    /**
     * Double-checked locking: only the first caller's context is used to build the instance.
     */
    public static AdStatsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (AdStatsReporter.class) {
                if (instance == null) {
                    instance = new AdStatsReporter(context);
                }
            }
        }
        return instance;
    }

    public void reportEvent(String type, String adId, String adType, int platform, @Nullable Map<String, Object> map) {
        AdReporter2.getInstance(context).trackAdEvent(type, adId, adType, platform, map);
    }

    /**
     * Reports nothing when the service says the ad SDK has not been initialized. The show flag is
     * true only for ad_show.
     */
    public void reportAdOperation(String adType, @NonNull String reqId, @NonNull UROIAdEnum$Operate operate, @NonNull String adName, @Nullable Double price, @Nullable String extJson) {
        IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        if (!moduleSceneAdService.hasCsjUroiSdkInit()) {
            return;
        }

        UroiSdkHolder.AdConfigStatus adConfigStatus = new UroiSdkHolder.AdConfigStatus()
                .setPlacementId(reqId)
                .setOperate(operate)
                .setAdn(toAdn(adName))
                .setShow(operate == UROIAdEnum$Operate.ad_show)
                .setAdType(adType)
                .setSdkVersion(String.valueOf(moduleSceneAdService.getSDKVersionCode()));
        // Extra data is converted only when extJson is non-empty.
        if (!TextUtils.isEmpty(extJson))
            adConfigStatus.setExtra(ParamConverter.convert(extJson));

        // Only clicks and shows carry pricing. For example, a show with price null or 0.0 is
        // marked unknown_price and gets no price, while a click with 12.5 is marked
        // waterfall_target with price "12.5".
        if (operate == UROIAdEnum$Operate.ad_click || operate == UROIAdEnum$Operate.ad_show) {
            if (price == null || price == 0) {
                adConfigStatus.setUnionType(UROIAdEnum$UnionType.unknown_price);
            } else {
                adConfigStatus.setUnionType(UROIAdEnum$UnionType.waterfall_target);
                adConfigStatus.setPrice(String.valueOf(price));
            }
        }
        AdEventReporter2.onAdEvent(adConfigStatus.build());
    }

    public void reportPayload(String value) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decrypt(""), value);
            dispatchEvent(StringDecoder.decrypt(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void reportNativeEvent(int value1, String value2, String value3, String value4, String value5) {
        AdReporter2.getInstance(context).reportStatus(value1, value2, value3, value4, value5);
    }

    public void flushPending(String resultValue) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decrypt(""), resultValue);
            // pendingMessage is added once and then nulled, so a second call sends only
            // resultValue unless setPendingMessage runs again.
            if (!TextUtils.isEmpty(pendingMessage)) {
                payload.put(StringDecoder.decrypt(""), pendingMessage);
                pendingMessage = null;
            }
            dispatchEvent(StringDecoder.decrypt(""), payload);
            // This copy goes straight to AnalyticsHub, so it is sent even while dispatchEvent is
            // queueing.
            AnalyticsHub.getInstance().track(context, StringDecoder.decrypt(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every payload-building method in this class routes through here, so this check decides
     * whether each payload is sent now or queued.
     */
    public void dispatchEvent(String eventKey, JSONObject payload) {
        IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        // Events are held back while Android ID access is disabled
        if (!moduleSceneAdService.isDisableAndroidId()) {
            eventSender.dispatchEvent(eventKey, payload);
        } else {
            queueEvent(eventKey, payload);
        }
    }

    /**
     * Compares adName with three decoded names in order. A null or unmatched name yields other,
     * because equals returns false for a null argument.
     */
    public final UROIAdEnum$ADN toAdn(String adName) {
        UROIAdEnum$ADN adn;
        if (StringDecoder.decrypt("").equals(adName)) {
            adn = UROIAdEnum$ADN.bytedance_pangle;
        } else if (StringDecoder.decrypt("").equals(adName)) {
            adn = UROIAdEnum$ADN.gdt;
        } else if (StringDecoder.decrypt("").equals(adName)) {
            adn = UROIAdEnum$ADN.baidu;
        } else {
            adn = UROIAdEnum$ADN.other;
        }
        return adn;
    }

    public void reportBidResult(String value1, String value2, String value3) {
        // Nothing is sent without value2; value3 and value1 are added only when non-empty.
        if (TextUtils.isEmpty(value2)) return;
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decrypt(""), value2);
            if (!TextUtils.isEmpty(value3)) {
                payload.put(StringDecoder.decrypt(""), value3);
            }
            if (!TextUtils.isEmpty(value1)) {
                payload.put(StringDecoder.decrypt(""), value1);
            }
            dispatchEvent(StringDecoder.decrypt(""), payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void forwardRequest(XYAdRequest xyAdRequest, String adType, String positionId, int platform, @Nullable Map<String, Object> extrasMap, Map<String, Object> userMap) {
        AdReporter2.getInstance(context).trackAdShow(xyAdRequest, adType, positionId, platform, extrasMap, userMap);
    }

    /**
     * A JSONException is only logged, and the partly filled payload is still dispatched.
     */
    public void reportKeyValue(String eventName, String value) {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decrypt(""), eventName);
            payload.put(StringDecoder.decrypt(""), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchEvent(StringDecoder.decrypt(""), payload);
        // The value is handed to CacheManager's add and then immediately to its remove.
        CacheManager.getInstance().add(value);
        CacheManager.getInstance().remove(value);
    }

    /**
     * A null map dispatches a null payload. Any exception from the conversion or the dispatch is
     * logged and swallowed.
     */
    public void dispatchMap(String key, Map<?, ?> map) {
        try {
            JSONObject payload = null;
            if (map != null) {
                payload = new JSONObject(map);
            }
            dispatchEvent(key, payload);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void reportLaunch() {
        AppLifecycleAdManager.getInstance(context).register(new ObjectFactory().createResult());
    }

    /**
     * Sent through the service's trackEvent rather than dispatchEvent, so this event is never
     * queued.
     */
    public void reportDefaultEvent() {
        JSONObject payload = new JSONObject();
        try {
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            payload.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        IModuleSceneAdService moduleSceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        moduleSceneAdService.trackEvent(StringDecoder.decrypt(""), payload);
    }

    public void forwardAdRequest(XYAdRequest xyAdRequest, String adType, String positionId, int platform, @Nullable Map<String, Object> extrasMap, Map<String, Object> userMap) {
        AdReporter2.getInstance(context).trackAdClick(xyAdRequest, adType, positionId, platform, extrasMap, userMap);
    }

    /**
     * Does nothing when disabled is true. Otherwise it replays queued events through dispatchEvent
     * in the order they were added, clears the list, and then flushes AppLifecycleAdManager.
     */
    public void flushAll(boolean disabled) {
        if(!disabled){
            if (pendingEvents != null) {
                for (PendingEvent eventItem : pendingEvents) {
                    dispatchEvent(eventItem.eventName, eventItem.payload);
                }
                pendingEvents.clear();
            }
            AppLifecycleAdManager.getInstance(context).flush();
        }
    }

    /**
     * The list is created on the first queued event.
     */
    public final void queueEvent(String eventKey, JSONObject data) {
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(eventKey, data));
    }

    /**
     * One deferred dispatchEvent call: the event key and payload as they were given.
     */
    public class PendingEvent {

        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }

    }

}
