/*
 * Configures the Sensors Analytics SDK and wraps it in static helpers for switching tracking on or
 * off, sending events and keeping a list of super properties. initSensors is the entry point: it
 * builds the SDK configuration, creates the shared instance, optionally identifies the user, sets
 * profile and per-event properties, installs an event callback and a listener that schedule
 * delayed flushes, turns on auto-tracking and swaps the SDK's cached instances for proxies. The
 * enabled flag and the super property list are static copies of values also held in
 * PreferenceStore3, and the setters update both together.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {

    /**
     * Preference key that records whether the one-time profile properties still have to be sent;
     * initSensors reads it with a default of true and sets it to false after sending.
     */
    public static final String profileSetOnceKey = StringDecoder.decrypt("");
    public static final String superPropertiesKey = StringDecoder.decrypt("");
    public static final String TAG = SensorsAnalyticsHelper.class.getSimpleName();
    public static List<?> pendingItems = new ArrayList<>();
    public static final Pattern keyPattern = Pattern.compile(
            StringDecoder.decrypt(""),
            Pattern.CASE_INSENSITIVE);
    public static boolean enabled = true;
    /**
     * In-memory copy of the stored super property names; loadSuperProperties fills it lazily and
     * saveSuperProperties replaces it.
     */
    public static List<String> superPropertyList = new ArrayList<>();

    public static boolean isEnabled() {
        // The stored value wins over the static field on every call, and a missing entry counts as
        // enabled, so a fresh install reports true.
        enabled = PreferenceStore3.getBoolean(StringDecoder.decrypt(""), true);
        return enabled;
    }

    public static void showX5WebView(WebView webView) {
        // A null view is ignored rather than passed to the SDK.
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView, true);
        }
    }

    /**
     * Turns on automatic start, end and screen-view events plus fragment screen tracking; any
     * exception from the SDK is printed and swallowed so startup continues.
     */
    public static void enableAutoTrack2() {
        try {
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Updates the static flag and the stored preference together so a later isEnabled call returns
     * the same value.
     */
    public static void setEnabled(boolean enabled) {
        SensorsAnalyticsHelper.enabled = enabled;
        PreferenceStore3.putBoolean(StringDecoder.decrypt(""), enabled);
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decrypt(""));
    }

    /**
     * Wraps the given value in a one-entry JSON object under a fixed key and registers it, so it
     * is attached to later events; a JSONException is only printed.
     */
    public static void registerSuperProperty(String key) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), key);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses reflection to replace the SDK's cached instances with SensorsAnalyticsProxy
     */
    @SuppressWarnings("unchecked")
    public static void hookSensorsProxy() {
        // Every reflective step below can throw, and the single catch at the end absorbs all of
        // them, so the method never fails its caller.
        try {
            Class<?> SensorsDataApiClass = Class.forName(StringDecoder.decrypt(""));
            Method proxyMethod = SensorsDataApiClass.getDeclaredMethod(StringDecoder.decrypt(""), String.class, JSONObject.class);
            proxyMethod.setAccessible(true);
            // Invoking a no-argument static method with a null receiver yields the SDK object that
            // every proxy below wraps.
            Object api = SensorsDataApiClass.getDeclaredMethod(StringDecoder.decrypt("")).invoke(null);

            Class<?> analyticsFactoryClass = Class.forName(StringDecoder.decrypt(""));
            Field sInstancesField = analyticsFactoryClass.getDeclaredField(StringDecoder.decrypt(""));
            sInstancesField.setAccessible(true);
            Object sInstances = sInstancesField.get(null);

            // The field is only changed when it holds a Map; any other value leaves the SDK
            // untouched.
            if (sInstances instanceof Map) {
                Map instances = (Map) sInstances;

                // Only values of keys already present are replaced, so each cached entry becomes a
                // new SensorsAnalyticsProxy around the same api object; for maps such as HashMap
                // this is not a structural change and does not break the key iteration.
                for (Object key : instances.keySet()) {
                    instances.put(key, new SensorsAnalyticsProxy((SensorsDataAPI) api));
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                }
                sInstancesField.set(sInstances, instances);
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
            }
        } catch (Exception e) {
            StringDecoder.decrypt("");
            String hookErrInfo = StringDecoder.decrypt("") + e;
        }
    }

    public static void trackIfNotEmpty(String eventName, JSONObject properties) {
        // A null or empty event name is dropped without calling the SDK.
        if (TextUtils.isEmpty(eventName)) {
            return;
        }

        // A null property object is replaced by an empty one so the SDK always receives a
        // JSONObject.
        if (properties == null) {
            properties = new JSONObject();
        }

        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void saveSuperProperties(List<String> superPropertyList) {
        // The list is kept by reference and stored as a JSON array string, which
        // loadSuperProperties parses back.
        SensorsAnalyticsHelper.superPropertyList = superPropertyList;
        PreferenceStore3.putString(StringDecoder.decrypt(""), JSON.toJSONString(superPropertyList));
    }

    public static void initSensors(final Application context, boolean trustedUser, boolean debugEnabled) {
        // Debug builds send events to the debug server URL from AppConfig2 and all others to the
        // production URL.
        String sensorsUrl = DeviceInfo2.isDebug() ? AppConfig2.getInstance().getServerConfig().getDebugUrl() : AppConfig2.getInstance().getServerConfig().getProductionUrl();
        SAConfigOptions saConfigOptions = new SAConfigOptions(sensorsUrl)
                .enableHeatMap(true)
                .enableLog(debugEnabled);
        // For an untrusted user collection is disabled before the SDK is created; identifyUser
        // turns it back on later.
        if (!trustedUser) {
            saConfigOptions.disableDataCollect();
        }

        // This call creates the shared instance, so it must come before every sharedInstance()
        // call without arguments below.
        SensorsDataAPI.sharedInstance(context, saConfigOptions);
        if (trustedUser) {
            identifyUser(context);
        }
        String channelId = ApkChannelReader.getChannel(context);

        try {
            // profile properties, set only once
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getServerConfig().getAppId());
            properties.put(StringDecoder.decrypt(""), channelId);
            properties.put(StringDecoder.decrypt(""), AppUtils.getAppName());
            // The default of true means the profile is sent on the first start only; afterwards
            // the stored false skips it.
            if (PreferenceStore3.getBoolean(profileSetOnceKey, true)) {
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
                PreferenceStore3.putBoolean(profileSetOnceKey, false);
            }

            // super properties attached to every event
            JSONObject propsRegister = new JSONObject();
            propsRegister.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getServerConfig().getAppId());
            propsRegister.put(StringDecoder.decrypt(""), channelId);
            // True only when RequestPayloadBuilder returns a non-empty OAID.
            boolean gaIsAvailable = !TextUtils.isEmpty(RequestPayloadBuilder.getOaid2());
            propsRegister.put(StringDecoder.decrypt(""), gaIsAvailable);
            propsRegister.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getUserInfo().getPrdId());
            propsRegister.put(StringDecoder.decrypt(""), UserSession.getUserId());
            propsRegister.put(StringDecoder.decrypt(""), String.valueOf(AppUtils.getAppVersionCode()));
            propsRegister.put(StringDecoder.decrypt(""), channelId);
            propsRegister.put(StringDecoder.decrypt(""), AppUtils.getAppVersionCode());
            propsRegister.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getUserInfo().getVersionName());
            propsRegister.put(StringDecoder.decrypt(""), AppConfig2.getInstance().getUserInfo().getSignKey());
            propsRegister.put(StringDecoder.decrypt(""), DeviceInfo3.getDeviceId());
            // If any put or getter above throws, the catch skips this registration but setup
            // continues with the callback and listeners.
            SensorsDataAPI.sharedInstance().registerSuperProperties(propsRegister);
        } catch (Exception ignored) {
        }

        // called for each event before it is tracked
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject eventProperties) {
                // at most once per day for either of two events: request product info and flush
                if (eventName.equals(StringDecoder.decrypt("")) || eventName.equals(StringDecoder.decrypt(""))) {
                    // DAY_OF_YEAR runs from 1 to 366, so the stored default of 0 never matches and
                    // the first matching event always triggers the request and flush; for example,
                    // a stored 45 and a current 46 trigger again, while a second event on day 46
                    // is skipped.
                    int currentDay = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    if (currentDay != PreferenceStore3.getInt(StringDecoder.decrypt(""), 0)) {
                        ProductRequester.getInstance(context).requestProductInfo();
                        // The flush is delayed by 300 ms instead of running inside the callback,
                        // which lets the current event be queued first.
                        AppExecutors2.runDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 300L);
                        PreferenceStore3.putInt(StringDecoder.decrypt(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }
                // Returns true for every event, so this callback never drops one.
                return true;
            }
        });

        // Only trackEvent has a body; the login, logout, anonymous ID and identify hooks do
        // nothing.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {

            @Override
            public void login() {

            }

            @Override
            public void logout() {

            }

            @Override
            public void resetAnonymousId() {

            }

            @Override
            public void identify() {

            }

            @Override
            public void trackEvent(JSONObject eventJson) {
                try {
                    // getString throws JSONException when the field is missing, and the catch
                    // below just prints it, so events without that field are ignored.
                    boolean isTargetEvent = eventJson.getString(StringDecoder.decrypt(""))
                            .equals(StringDecoder.decrypt(""));
                    if (isTargetEvent) {
                        // A matching event is followed by a flush one second later instead of
                        // waiting for the SDK's own upload schedule.
                        AppExecutors2.runDelayed(() -> SensorsDataAPI.sharedInstance().flush(), 1000L);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        // Logging is set again here with the same debug flag already passed to the config options.
        SensorsDataAPI.sharedInstance().enableLog(debugEnabled);
        enableAutoTrack2();
        trackAppInstall();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
        hookSensorsProxy();

        hookSensorsProxy();
    }

    public static List<String> loadSuperProperties() {
        // A non-empty cached list is returned as is; a null or empty one causes the stored JSON to
        // be read and parsed again.
        if (CollectionUtils.isNotEmpty(superPropertyList)) {
            return superPropertyList;
        }

        String superProps = PreferenceStore3.getString(StringDecoder.decrypt(""));
        superPropertyList = JSON.parseArray(superProps, String.class);
        return superPropertyList;
    }

    /**
     * Sets the SDK distinct ID from IdentityHelper and re-enables data collection, reversing the
     * disableDataCollect call made for untrusted users.
     */
    public static void identifyUser(Context context) {
        SensorsDataAPI.sharedInstance().identify(IdentityHelper.getIdentity(context));
        SensorsDataAPI.sharedInstance().enableDataCollect();
    }
}
