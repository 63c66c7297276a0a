/*
 * Obtains a device identifier, caches it in a preference store, and reports once how long the
 * first fetch took and how it ended. loadId is the entry point: an id read from storage at
 * construction is delivered at once, a stored retry flag schedules load 4, and otherwise one fetch
 * starts, guarded by the static requestStartTime. requestOaid uses MiitHelper when there is no
 * config or its logo URL is empty, and DeviceIdFetcher with that URL otherwise. Results go to
 * reportResult and onIdReady, or, for the background call from reportOnce, are only stored. The
 * finished and retryAllowed flags persist in storage across launches.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.xiang.yun.common.base.utils.MiitHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceIdProvider {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile DeviceIdProvider instance;
    public PrefsStore storage;
    public String deviceId;
    /**
     * -1 means no tracked fetch is pending; loadId sets it and reportResult resets it, and being
     * static it is shared by every instance.
     */
    public static long requestStartTime = -1;
    /**
     * Held only in memory, so reportOnce fetches at most once per instance lifetime.
     */
    public boolean reported = false;
    public boolean finished;
    public boolean retryAllowed;

    public DeviceIdProvider(Context context) {
        storage = new PrefsStore(context, StringDecoder.decrypt(""));
        deviceId = storage.getString(StringDecoder.decrypt(""));
        finished = storage.getBoolean(StringDecoder.decrypt(""), false);
        retryAllowed = storage.getBoolean(StringDecoder.decrypt(""), false);
    }

    /**
     * The context matters only on the first call; later calls return the existing instance and
     * ignore theirs.
     */
    public static DeviceIdProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceIdProvider.class) {
                if (instance == null) {
                    instance = new DeviceIdProvider(context);
                }
            }
        }
        return instance;
    }


    public void loadId(Context context, Runnable callback) {
        if (!TextUtils.isEmpty(deviceId)) {
            String sPrivacy = StringDecoder.decrypt("");
            String s = StringDecoder.decrypt("") + deviceId;
            onIdReady(deviceId, callback);
            reportOnce(context);
            return;
        }

        // Set only after a result of 500 while the network was connected, so such devices skip
        // fetching and go straight to load 4.
        if (retryAllowed) {
            String sPrivacy1 = StringDecoder.decrypt("");
            String s1 = StringDecoder.decrypt("");
            SplashAdManager.getInstance().scheduleLoad(4);
            reportOnce(context);
            return;
        }

        // A fetch is already pending, so this call's callback is dropped and never run.
        if (requestStartTime != -1) {
            return;
        }

        requestStartTime = SystemClock.elapsedRealtime();

        requestOaid(context, false, callback);
    }


    /**
     * Refreshes the stored id in the background even when one is known; its result is stored
     * without being reported.
     */
    public final void reportOnce(Context context) {
        if (reported) {
            return;
        }

        reported = true;

        requestOaid(context, true, null);
    }


    // With once set, the fetched id is only stored; otherwise the result is reported and the callback runs.
    public final void requestOaid(Context context, final boolean once, final Runnable callback) {
        AdConfig config = AppBootstrap.getCurrentUser();
        if (isSkipped() || config == null || TextUtils.isEmpty(config.getLogoUrlOrDefault())) {
            String cleanManufacturer = Build.MANUFACTURER != null ? Build.MANUFACTURER.trim() : StringDecoder.decrypt("");

            // For the two matching manufacturers no fetcher runs: a normal call reports code
            // 1008611 and schedules load 4, a once call does nothing.
            if ((StringDecoder.decrypt("")).equalsIgnoreCase(cleanManufacturer) || (StringDecoder.decrypt("")).equalsIgnoreCase(cleanManufacturer)) {
                if (!once) {
                    reportResult(context, 1008611, "");
                    SplashAdManager.getInstance().scheduleLoad(4);
                }
                return;
            }
            new MiitHelper(new MiitHelper.IdCallback() {
                @Override
                public void onSuccess(@NonNull String result) {
                    // The once path neither runs a callback nor schedules a load.
                    if (once) {
                        AppBootstrap.withToken(result);
                        setDeviceId(result);
                        getStorage().putString(StringDecoder.decrypt(""), result);
                    } else {
                        reportResult(context, 200, result);
                        onIdReady(result, callback);
                    }
                }

                @Override
                public void onFailure(int code) {
                    // Failures of a once call are ignored entirely.
                    if (!once) {
                        reportResult(context, code, "");
                        SplashAdManager.getInstance().scheduleLoad(4);
                    }
                }
            }).start(context);


            return;
        }
        DeviceIdFetcher webViewOaidHelper = new DeviceIdFetcher(new DeviceIdFetcher.ResultCallback() {
            @Override
            public void onResult(@NonNull String result) {
                if (once) {
                    AppBootstrap.withToken(result);
                    setDeviceId(result);
                    getStorage().putString(StringDecoder.decrypt(""), result);
                } else {
                    reportResult(context, 200, result);
                    onIdReady(result, callback);
                }
            }

            @Override
            public void setTimeout(int code) {
                if (!once) {
                    reportResult(context, code, "");
                    SplashAdManager.getInstance().scheduleLoad(4);
                }
            }
        });
        // Reached only when config is non-null with a non-empty logo URL, which is the fetch
        // address.
        webViewOaidHelper.fetchId(context, config.getLogoUrlOrDefault());


    }

    /**
     * The callback runs before the id is stored; load 3 marks success, while failure paths
     * schedule load 4.
     */
    public final void onIdReady(String result, Runnable callback) {
        AppBootstrap.withToken(result);
        if (callback != null) {
            callback.run();
        }
        storage.putString(StringDecoder.decrypt(""), result);
        SplashAdManager.getInstance().scheduleLoad(3);
    }

    private String setDeviceId(String result) {
        this.deviceId = result;
        return result;
    }

    public final void reportResult(Context context, int code, String result) {
        // Elapsed time since loadId began the fetch, e.g. started at 10000 ms and finished at
        // 10350 ms gives 350.
        final long elapsed = SystemClock.elapsedRealtime() - requestStartTime;
        String sTimeConsume = StringDecoder.decrypt("");
        String s = StringDecoder.decrypt("") + elapsed + StringDecoder.decrypt("") + code + StringDecoder.decrypt("") + result;
        // Cleared before the finished check, so a later loadId can begin a new fetch even when
        // nothing more will be reported.
        requestStartTime = -1;
        // Only the first result ever, as persisted in storage, produces an event.
        if (finished) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decrypt(""), elapsed);
            // The success flag is true only for code 200.
            params.put(StringDecoder.decrypt(""), code == 200);
            if (code != 200) {
                String msg = StringDecoder.decrypt("");
                // Codes not listed keep the default message set just above.
                switch (code) {
                    case 1008611:
                        msg = StringDecoder.decrypt("");
                        break;
                    case 1008612:
                        msg = StringDecoder.decrypt("");
                        break;
                    case 1008613:
                        msg = StringDecoder.decrypt("");
                        break;
                    case 1008615:
                        msg = StringDecoder.decrypt("");
                        break;
                    case 500:
                        msg = StringDecoder.decrypt("");
                        break;
                }
                params.put(StringDecoder.decrypt(""), msg);
            } else {
                params.put(StringDecoder.decrypt(""), result);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter.getInstance().report(StringDecoder.decrypt(""), params);
        getStorage().putBoolean(StringDecoder.decrypt(""), true);
        finished = true;
        // A 500 with a connected network persists retryAllowed, changing how future loadId calls
        // without an id behave.
        if (code == 500 && DeviceInfoHelper.isNetworkConnected(context)) {
            retryAllowed = true;
            getStorage().putBoolean(StringDecoder.decrypt(""), true);
        }

    }

    private PrefsStore getStorage() {
        return storage;
    }

    /**
     * Always false, so only the config decides which fetcher requestOaid uses.
     */
    public final boolean isSkipped() {
        return false;
    }


}
