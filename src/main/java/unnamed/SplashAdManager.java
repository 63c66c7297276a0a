/*
 * Keeps one shared manager that fetches remote ad and launch configuration by uploading device
 * info, keeps the resulting unit id, result flag, position and cache flag in fields and a
 * preferences store, and hands results to queued listeners or a single pending callback. There are
 * three request paths: checkAndLoad (guarded by requesting and limited to one load per day through
 * loaded and lastRequestTime), fetchConfigRemote (guarded by refreshing) and loadAdFromServer
 * (guarded by fetchingConfig). After its first error, each path retries once, using its own
 * counter, and later errors report code 500. The gate flags hasSuccess, hasPermission and inSplash
 * are raised by onNetworkChanged and handleState, and a request deferred while they are false sets
 * waitingForAd so a later gate change can restart it. The success paths end in updateState, which
 * writes the fields and optionally persists them, before finishRequest or the pending callback
 * delivers the result.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.common.base.beans.wx.WxUserLoginResult;
import com.xiang.yun.common.base.services.IUserService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashAdManager {

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a reference to a
     * half-built manager.
     */
    public static volatile SplashAdManager instance;

    /**
     * Set once the network reports connected; it is one of the three gates checkAndLoad needs, and
     * requestAd uses it to choose between fetchConfigRemote and a login request.
     */
    public boolean hasSuccess = false;
    /**
     * Granted either by the permission check in the constructor or by handleState for states 1 and
     * 2.
     */
    public boolean hasPermission = false;
    /**
     * Raised by handleState for states 3 and 4; no method in this class lowers it again.
     */
    public boolean inSplash = false;
    /**
     * Together with lastRequestTime, written by markLoaded; while both still match today,
     * checkAndLoad and scheduleRefresh return early and deliverCallback answers at once with
     * config.
     */
    public boolean loaded;
    public long lastRequestTime;

    /**
     * Last config parsed by checkAndLoad; deliverCallback and getConfig return it, and
     * showAdIfAllowed reads its blockedSlots.
     */
    public AdConfig4 config;
    /**
     * In-flight guard for fetchConfigRemote, cleared by applyConfigSet or by the error handler.
     */
    public boolean refreshing;

    /**
     * A non-empty value lets requestAd answer from these fields without a network call unless
     * forceRefresh is set.
     */
    public String adUnitId;
    public int adPosition;

    /**
     * Error count for fetchConfigRemote; only its first error triggers a retry.
     */
    public int failureCount = 0;
    /**
     * Error count for checkAndLoad, despite its name; only the first error makes it retry.
     */
    public int successCount = 0;
    /**
     * Set when the network drops; requestAd and deliverCallback then answer with code -2.
     */
    public boolean failed;
    /**
     * Error count for loadAdFromServer; only the first error triggers a retry.
     */
    public int loadAttempts = 0;

    /**
     * A copy-on-write list, so finishRequest can iterate while a listener adds another; the list
     * is cleared after each delivery, so a listener receives one result.
     */
    public List<AdListener2> listeners;
    /**
     * Marks a request that was queued while a gate was closed; onNetworkChanged and handleState
     * check it, and finishRequest clears it.
     */
    public boolean waitingForAd;
    /**
     * In-flight guard for loadAdFromServer, cleared by loadAdInternal or by the error handler.
     */
    public boolean fetchingConfig;

    public PrefsStore cacheStore;
    public boolean hasCachedAd;
    public boolean resultCode;
    /**
     * Makes restoreFromPrefs read the store only on its first call.
     */
    public boolean initialized = false;
    /**
     * Null means no stored value exists, and hasValidConfig then falls back to resultCode.
     */
    public Boolean cachedResult;
    public boolean ready = false;

    public boolean paused;
    public int delaySeed;

    /**
     * Bound to the main looper, so the delayed resume that scheduleRefresh posts runs on the main
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Holds a single callback, so a later deliverCallback replaces an earlier one that has not
     * been answered yet.
     */
    public AdCallback pendingCallback;

    /**
     * In-flight guard for checkAndLoad, cleared by the error handler or by onConfigLoaded.
     */
    public boolean requesting;

    /**
     * The store is created before restoreFromPrefs runs because restoring reads from it.
     */
    public SplashAdManager() {
        if (ContextCompat.checkSelfPermission(
                AppBootstrap.getAppContext(),
                StringDecoder.decrypt("")) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        cacheStore = new PrefsStore(
                AppBootstrap.getAppContext(),
                StringDecoder.decrypt(""));
        listeners = new CopyOnWriteArrayList<>();
        restoreFromPrefs();
    }

    /**
     * Double-checked locking builds the instance once even when several threads call this at the
     * same time.
     */
    public static SplashAdManager getInstance() {
        if (instance == null) {
            synchronized (SplashAdManager.class) {
                if (instance == null) {
                    instance = new SplashAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * When connected, it resumes a deferred remote fetch if the splash gate is already open, then
     * tries the daily load; when disconnected, it fails every queued listener and the pending
     * callback with -2.
     */
    public void onNetworkChanged(boolean connected) {
        if (connected) {
            hasSuccess = true;

            if (waitingForAd && inSplash) {
                fetchConfigRemote();
            }

            checkAndLoad();
        } else {
            failed = true;

            AdRequest errorAd = new AdRequest();
            errorAd.code = -2;
            // Sends -2 to every queued listener and empties the queue.
            finishRequest(errorAd);

            AdConfig4 result = new AdConfig4();
            result.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onResult(result);
                pendingCallback = null;
            }
        }
    }

    /**
     * Needs all three gates and no request already in flight; on success the chain ends in
     * onConfigLoaded, which clears requesting and answers the pending callback.
     */
    public void checkAndLoad() {
        StringDecoder.decrypt("");
        StringDecoder.decrypt("");

        if (requesting) {
            return;
        }

        if (loaded && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            return;
        }
        // Reached only when nothing was loaded yet or the last load fell on another day, so the
        // stale flag is dropped before reloading.
        loaded = false;

        if (hasSuccess && hasPermission && inSplash) {
            // Set before the asynchronous upload so that overlapping calls return at the guard
            // above.
            requesting = true;

            HeaderInfoAll deviceInfo = new HeaderInfoAll(
                    AppBootstrap.getAppContext().getApplicationContext());
            deviceInfo.uploadDeviceInfo(new Response.Listener<JSONObject>() {

                // Runs once the executor supplies a token; a non-empty token forces enabled to
                // true before the config goes either to the user-info fetch or straight to
                // onConfigLoaded.
                private void logToken(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        getConfigOf(SplashAdManager.this).enabled = true;
                    }

                    if (AppBootstrap.getCurrentUser().getUserInfo() != null) {
                        AppBootstrap.getCurrentUser().getUserInfo().fetch(
                                getConfigOf(SplashAdManager.this),
                                new UserInfoFetcher.TypeToken2() {});
                    } else {
                        loadAd(SplashAdManager.this,
                                getConfigOf(SplashAdManager.this), null);
                    }

                    AdSourceTracker.logPlacement(
                            getConfigOf(SplashAdManager.this), token);
                }

                @Override
                public void onResponse(JSONObject response) {
                    StringDecoder.decrypt("");
                    String prefix = StringDecoder.decrypt("")
                            + response;

                    AdConfig4 adConfig = AdJsonParser.parseConfig(response);
                    // Stores the parsed config on the shared field first because the token step
                    // and the event report both read it back through getConfigOf.
                    setConfig(SplashAdManager.this, adConfig);
                    getConfigOf(SplashAdManager.this).statusCode = 200;

                    reportAdEvent(SplashAdManager.this,
                            StringDecoder.decrypt(""),
                            getConfigOf(SplashAdManager.this).unitId,
                            getConfigOf(SplashAdManager.this).enabled,
                            getConfigOf(SplashAdManager.this).position,
                            getConfigOf(SplashAdManager.this).fromCache);

                    // Sends the config on through the token step instead of applying it directly.
                    TaskExecutor.getInstance().submit(
                            AppBootstrap.getAppContext().getApplicationContext(),
                            token -> logToken(token));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    StringDecoder.decrypt("");
                    String errorMsg = StringDecoder.decrypt("")
                            + error.getMessage();
                    reportError(SplashAdManager.this,
                            StringDecoder.decrypt(""),
                            error.getMessage());

                    // Cleared before the retry; otherwise the requesting guard would make the
                    // second checkAndLoad return at once.
                    setRequesting(SplashAdManager.this, false);
                    // On the first error the counter goes from 0 to 1 and the load runs again; on
                    // later errors only a pending callback is told, with status 500, and nothing
                    // is delivered if there is none.
                    if (getSuccessCount(SplashAdManager.this) == 0) {
                        incrementSuccessCount(SplashAdManager.this);
                        StringDecoder.decrypt("");
                        StringDecoder.decrypt("");
                        checkAndLoad();
                    } else if (getPendingCallback(SplashAdManager.this) != null) {
                        AdConfig4 errorAd = new AdConfig4();
                        errorAd.statusCode = 500;
                        getPendingCallback(SplashAdManager.this).onResult(errorAd);
                        swapCallback(SplashAdManager.this, null);
                    }
                }
            });
        }
    }

    /**
     * Fills the fields from the store the first time only; the result flag defaults to true when
     * absent, and cachedResult stays null unless its key exists.
     */
    public void restoreFromPrefs() {
        if (!initialized) {
            String storedToken = cacheStore.getString(StringDecoder.decrypt(""));
            boolean storedResult = cacheStore.getBoolean(
                    StringDecoder.decrypt(""), true);

            adUnitId = storedToken;
            resultCode = storedResult;
            adPosition = cacheStore.getInt(StringDecoder.decrypt(""));
            hasCachedAd = cacheStore.getFlag(StringDecoder.decrypt(""));

            boolean hasCached = cacheStore.contains(
                    StringDecoder.decrypt(""));
            if (hasCached) {
                cachedResult = cacheStore.getFlag(
                        StringDecoder.decrypt(""));
            }
            initialized = true;
        }

        // Pushes the stored unit id to the current user on every call, not just the first.
        if (!TextUtils.isEmpty(adUnitId) && AppBootstrap.getCurrentUser() != null) {
            AppBootstrap.getCurrentUser().setToken(adUnitId);
        }
    }

    /**
     * Checks in order: cached unit id, no network (-1), preload manager ready, earlier disconnect
     * (-2), then the gate-dependent remote fetch.
     */
    public void requestAd(AdListener2 listener, boolean forceRefresh) {
        if (!forceRefresh && !TextUtils.isEmpty(adUnitId)) {
            AdRequest cachedAd = new AdRequest();
            cachedAd.code = 200;
            cachedAd.adUnitId = adUnitId;
            cachedAd.success = resultCode;
            cachedAd.position = adPosition;
            cachedAd.hasCache = hasCachedAd;
            // Answered synchronously from the fields, so no network state is consulted.
            listener.onLoaded(cachedAd);
            return;
        }

        boolean networkConnected = DeviceInfoHelper.isNetworkConnected(
                AppBootstrap.getAppContext().getApplicationContext());

        if (!networkConnected) {
            AdRequest errorAd = new AdRequest();
            errorAd.code = -1;
            listener.onLoaded(errorAd);
        } else if (AdPreloadManager2.getInstance().isReady()) {
            // When the user is already logged in, the listener is only queued and gets whatever
            // result finishRequest delivers next.
            addListener(listener);

            if (!AppBootstrap.getCurrentUser().isLoggedIn()) {
                if (inSplash || AdShowFlags.Flags.isEnabled()) {
                    loadAdFromServer();
                } else {
                    waitingForAd = true;
                }
            }
        } else if (failed) {
            AdRequest errorAd = new AdRequest();
            errorAd.code = -2;
            listener.onLoaded(errorAd);
        } else {
            addListener(listener);
            if (hasSuccess && inSplash) {
                fetchConfigRemote();
            } else {
                // The listener stays queued until a gate change in onNetworkChanged or handleState
                // restarts the fetch.
                waitingForAd = true;
                if (!hasSuccess) {
                    IUserService userService = ServiceManager.getService(IUserService.class);
                    // Both callbacks are empty, so the login outcome is not handled here.
                    userService.loginByAdHead(new Response.Listener<WxUserLoginResult>() {
                        @Override
                        public void onResponse(WxUserLoginResult response) {
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
                }
            }
        }
    }

    /**
     * Unlike checkAndLoad, this path does not store the parsed config in the config field; the
     * result goes out through applyConfigSet and finishRequest to the queued listeners.
     */
    public final void fetchConfigRemote() {
        if (refreshing) {
            return;
        }
        refreshing = true;

        HeaderInfoAll deviceInfo = new HeaderInfoAll(
                AppBootstrap.getAppContext().getApplicationContext());
        deviceInfo.uploadDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decrypt("");
                String prefix = StringDecoder.decrypt("")
                        + response;

                AdConfig4 adConfig = AdJsonParser.parseConfig(response);
                // Marked 200 after parsing, so finishRequest can pass it to the preload manager
                // update.
                adConfig.statusCode = 200;

                reportAdEvent(SplashAdManager.this,
                        StringDecoder.decrypt(""),
                        adConfig.unitId, adConfig.enabled, adConfig.position,
                        adConfig.fromCache);

                // A non-empty token forces enabled to true before the config is applied.
                TaskExecutor.getInstance().submit(
                        AppBootstrap.getAppContext().getApplicationContext(),
                        token -> {
                            if (!TextUtils.isEmpty(token)) {
                                adConfig.enabled = true;
                            }
                            if (AppBootstrap.getCurrentUser().getUserInfo() != null) {
                                AppBootstrap.getCurrentUser().getUserInfo().fetch(
                                        adConfig, new UserInfoFetcher.TypeToken2() {});
                            } else {
                                applyConfig(SplashAdManager.this, adConfig, null);
                            }
                        });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decrypt("");
                String errorMsg = StringDecoder.decrypt("")
                        + error.getMessage();
                reportError(SplashAdManager.this,
                        StringDecoder.decrypt(""),
                        error.getMessage());

                // The first error clears refreshing and retries; later errors send code 500 to
                // every queued listener and release the guard.
                if (getFailureCount(SplashAdManager.this) == 0) {
                    incrementFailureCount(SplashAdManager.this);
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    // Must come before the retry, or the refreshing guard would end
                    // fetchConfigRemote at once.
                    setFetching(SplashAdManager.this, false);
                    fetchPrimary(SplashAdManager.this);
                } else {
                    AdRequest errorAd = new AdRequest();
                    errorAd.code = 500;
                    setPendingAd(SplashAdManager.this, errorAd);
                    setFetching(SplashAdManager.this, false);
                }
            }
        });
    }

    /**
     * Parses an AdRequest rather than an AdConfig4, and its result reaches the listeners through
     * notifyListener and loadAdInternal.
     */
    public final void loadAdFromServer() {
        if (fetchingConfig) {
            return;
        }
        fetchingConfig = true;

        ApiRequest apiRequest = new ApiRequest(
                AppBootstrap.getAppContext().getApplicationContext());
        apiRequest.uploadDeviceInfo(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                StringDecoder.decrypt("");
                String prefix = StringDecoder.decrypt("")
                        + response;

                AdRequest adRequestObj = AdJsonParser.parseRequest(response);
                adRequestObj.code = 200;

                String unitId = adRequestObj.adUnitId;
                boolean result = adRequestObj.success;

                reportAdEvent(SplashAdManager.this,
                        StringDecoder.decrypt(""),
                        unitId, result, adRequestObj.position,
                        adRequestObj.hasCache);

                // In debug mode the token step is skipped, so success stays as parsed.
                if (AdShowFlags.Flags.isDebug()) {
                    applyResult(SplashAdManager.this, adRequestObj);
                } else {
                    TaskExecutor.getInstance().submit(
                            AppBootstrap.getAppContext().getApplicationContext(),
                            token -> {
                                if (!TextUtils.isEmpty(token)) {
                                    adRequestObj.success = true;
                                }
                                applyResult(SplashAdManager.this, adRequestObj);
                            });
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                StringDecoder.decrypt("");
                String errorMsg = StringDecoder.decrypt("")
                        + error.getMessage();
                reportError(SplashAdManager.this,
                        StringDecoder.decrypt(""),
                        error.getMessage());

                // Same single-retry rule, tracked by loadAttempts: the first error resets
                // fetchingConfig and calls loadAdFromServer again.
                if (getLoadAttempts(SplashAdManager.this) == 0) {
                    nextLoadAttempt(SplashAdManager.this);
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    setLoadFlag(SplashAdManager.this, false);
                    showAdSafely(SplashAdManager.this);
                } else {
                    AdRequest errorAd = new AdRequest();
                    errorAd.code = 500;
                    setPendingAd(SplashAdManager.this, errorAd);
                    setLoadFlag(SplashAdManager.this, false);
                }
            }
        });
    }

    /**
     * Without user info, the request is applied at once with no show flag.
     */
    public final void notifyListener(AdRequest adRequest) {
        if (AppBootstrap.getCurrentUser().getUserInfo() != null) {
            AppBootstrap.getCurrentUser().getUserInfo().fetch(
                    adRequest, new UserInfoFetcher.TypeToken2() {});
        } else {
            loadAdInternal(adRequest, null);
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public final void addListener(AdListener2 listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    /**
     * Passes !success as the persist flag, so only failed results are written to the store; a
     * result with success true changes the fields but not the store.
     */
    public final void loadAdInternal(AdRequest adRequest, Boolean adShowFlag) {
        String unitId = adRequest.adUnitId;
        boolean result = adRequest.success;

        updateState(unitId, result, adRequest.position,
                adRequest.hasCache, !result, adShowFlag);

        ShortcutStore.save(adRequest.requestTime);
        finishRequest(adRequest);

        // Released only after finishRequest has notified the listeners.
        fetchingConfig = false;
    }

    /**
     * cacheStatus decides whether the store is written; adShowFlag overwrites cachedResult even
     * when null, which sends hasValidConfig back to resultCode.
     */
    public final void updateState(String unitId, boolean result, int position,
            boolean hasCache, boolean cacheStatus, Boolean adShowFlag) {
        adUnitId = unitId;
        resultCode = result;
        adPosition = position;

        // Compared against the old hasCachedAd before it is overwritten below. Example: old
        // hasCachedAd false and new hasCache true means the account check runs, and a failed check
        // triggers a refresh and clears ready.
        if (hasCache && (!hasCachedAd || ready)) {
            if (!AppBootstrap.checkAccount()) {
                AdConfigManager.getInstance().refresh();
                ready = false;
            } else {
                ready = true;
            }
        }

        hasCachedAd = hasCache;
        cachedResult = adShowFlag;

        if (!TextUtils.isEmpty(unitId) && AppBootstrap.getCurrentUser() != null) {
            AppBootstrap.getCurrentUser().setToken(unitId);
        }

        // Persist the new state only when asked to
        if (cacheStatus) {
            // An empty unit id leaves the previously stored id in place.
            if (!TextUtils.isEmpty(unitId)) {
                cacheStore.putString(StringDecoder.decrypt(""), unitId);
            }
            cacheStore.putBoolean(StringDecoder.decrypt(""), result);
            cacheStore.putInt(StringDecoder.decrypt(""), position);
            cacheStore.putBoolean(StringDecoder.decrypt(""), hasCache);

            // A null flag is not written, so the stored value from an earlier call remains.
            if (adShowFlag != null) {
                cacheStore.putBoolean(
                        StringDecoder.decrypt(""),
                        adShowFlag);
            }
        }
    }

    /**
     * Every queued listener gets the same request object, and the queue is then emptied.
     */
    public final void finishRequest(AdRequest adRequest) {
        waitingForAd = false;

        // Error results (-1, -2 or 500) and expired ones never update the preload manager.
        if (AdPreloadManager2.getInstance().isCached()
                && adRequest.code == 200
                && !adRequest.isExpired()) {
            AdPreloadManager2.getInstance().update(false, true);
        }

        if (listeners != null) {
            for (AdListener2 listener : listeners) {
                listener.onLoaded(adRequest);
            }
            listeners.clear();
        }
    }

    /**
     * Records the load time that isSameDay compares against.
     */
    public void markLoaded() {
        loaded = true;
        lastRequestTime = System.currentTimeMillis();
    }

    /**
     * Returns false when the key has never been written.
     */
    public boolean hasCachedData() {
        return cacheStore.getBoolean(
                StringDecoder.decrypt(""), false);
    }

    public final void startRequest() {
        cacheStore.putBoolean(StringDecoder.decrypt(""), true);
    }

    /**
     * Between 00:00 and 00:10 the load is postponed by a per-device delay; at any other time it
     * runs at once.
     */
    public void scheduleRefresh() {
        if (loaded && isSameDay(System.currentTimeMillis(), lastRequestTime)) {
            return;
        }

        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        // Shortly after midnight, delay the load by a per-device number of minutes
        if (hour == 0 && minute <= 10) {
            if (paused) {
                StringDecoder.decrypt("");
                StringDecoder.decrypt("");
                return;
            }
            // hashCode % 10 lies in -9..9, so the seed is 0..9; a seed of 0 is recomputed each
            // time because 0 means unset.
            if (delaySeed == 0) {
                String deviceId = DeviceInfoHelper.getDeviceId(AppBootstrap.getAppContext());
                delaySeed = Math.abs(deviceId.hashCode() % 10);
            }
            // Example: seed 7 at minute 3 gives (7-3)*60000 = 240000 ms; at minute 9 the product
            // is negative and clamps to 0.
            long delayMillis = Math.max(0L, (delaySeed - minute) * 60L * 1000L);

            StringDecoder.decrypt("");
            String timeLog = StringDecoder.decrypt("")
                    + minute + StringDecoder.decrypt("") + second;
            StringDecoder.decrypt("");
            String delayLog = StringDecoder.decrypt("") + delayMillis;

            mainHandler.postDelayed(() -> resumeFromPause(), delayMillis);
            // Set after posting, so calls made before the delay ends return at the paused check
            // instead of posting again.
            paused = true;
            return;
        }

        checkAndLoad();
    }

    /**
     * Clears paused before loading, so the next midnight window can schedule again.
     */
    private void resumeFromPause() {
        paused = false;
        checkAndLoad();
    }

    /**
     * Answers at once with the current config when already loaded, with -1 when offline or -2
     * after a disconnect; otherwise it stores the callback and hands the lifecycle state to
     * handleState on a background executor.
     */
    public void deliverCallback(int lifecycleState, AdCallback callback) {
        if (loaded) {
            callback.onResult(config);
            return;
        }

        boolean networkConnected = DeviceInfoHelper.isNetworkConnected(
                AppBootstrap.getAppContext().getApplicationContext());
        if (!networkConnected) {
            AdConfig4 errorConfig = new AdConfig4();
            errorConfig.statusCode = -1;
            callback.onResult(errorConfig);
            return;
        }

        if (failed) {
            AdConfig4 errorConfig = new AdConfig4();
            errorConfig.statusCode = -2;
            callback.onResult(errorConfig);
            return;
        }

        pendingCallback = callback;
        scheduleLoad(lifecycleState);
    }

    public AdConfig4 getConfig() {
        return config;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void showAdIfAllowed(int slotType, String slotId) {
        Application ctx = AppBootstrap.getAppContext();
        if (ctx == null) {
            return;
        }

        // Example: with blockedSlots ["1","3"], slot type 2 is only logged locally, while slot
        // type 3, or any type when the list is null or empty, is reported through ApiRequest.
        AdConfig4 cfg = config;
        if (cfg != null) {
            List<String> slots = cfg.blockedSlots;
            // A non-empty list that lacks this slot type is only tracked locally
            if (slots != null && !slots.isEmpty()
                    && !config.blockedSlots.contains(String.valueOf(slotType))) {
                StringDecoder.decrypt("");
                String key = StringDecoder.decrypt("")
                        + slotType + StringDecoder.decrypt("");

                AdSourceTracker.logEvent(slotType, slotId, true, false);
                return;
            }
        }

        new ApiRequest(ctx).reportEvent(slotType, slotId);
    }

    /**
     * A stored show flag overrides resultCode whenever it is not null.
     */
    public boolean hasValidConfig() {
        Boolean cached = cachedResult;
        if (cached != null) {
            return cached;
        }
        return resultCode;
    }

    public final void checkPermission() {
        if (hasValidConfig()) {
            return;
        }
        if (!AppBootstrap.isMainProcess(AppBootstrap.getAppContext())) {
            return;
        }
    }

    /**
     * Re-initialises the ad sources only when hasValidConfig is false and a current user exists.
     */
    public final void refreshCache() {
        if (hasValidConfig()) {
            return;
        }
        if (AppBootstrap.getCurrentUser() != null) {
            AdSourceManager.getInstance(AppBootstrap.getCurrentUser()).initAll();
        }
    }

    /**
     * A JSONException is printed and the event is still dispatched with whatever fields were
     * already added.
     */
    public final void logAdEvent(String slotId, String slotType, boolean isShow,
            int strategy, boolean fromServer) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decrypt(""), slotId);
            params.put(StringDecoder.decrypt(""), StringDecoder.decrypt(""));
            params.put(StringDecoder.decrypt(""), slotType);
            params.put(StringDecoder.decrypt(""), isShow);
            params.put(StringDecoder.decrypt(""), strategy);
            params.put(StringDecoder.decrypt(""), fromServer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decrypt("");
        String logMsg = StringDecoder.decrypt("") + params.toString();

        AdStatsReporter.getInstance(AppBootstrap.getAppContext()).dispatchEvent(
                StringDecoder.decrypt(""), params);
    }

    public final void sendLog(String slotId, String response) {
        JSONObject params = new JSONObject();
        String errorCode;
        try {
            params.put(StringDecoder.decrypt(""), slotId);
            // A null response is replaced by a fixed default string, so the field is never
            // missing.
            errorCode = (response == null
                    ? StringDecoder.decrypt("") : response);
            params.put(StringDecoder.decrypt(""), errorCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        StringDecoder.decrypt("");
        String logMsg = StringDecoder.decrypt("")
                + params.toString();

        AdStatsReporter.getInstance(AppBootstrap.getAppContext()).dispatchEvent(
                StringDecoder.decrypt(""), params);
    }

    /**
     * A new formatter is built on each call, and the two instants count as equal when both render
     * to the same string in the default time zone.
     */
    public final boolean isSameDay(long firstMillis, long secondMillis) {
        SimpleDateFormat fmt = new SimpleDateFormat(
                StringDecoder.decrypt(""));
        String firstDay = fmt.format(Long.valueOf(firstMillis));
        String secondDay = fmt.format(Long.valueOf(secondMillis));
        return firstDay.equals(secondDay);
    }

    /**
     * Static helpers like this one let the anonymous listeners reach instance members.
     */
    public static void setPendingAd(SplashAdManager instance, AdRequest adReq) {
        instance.finishRequest(adReq); }

    public static void fetchPrimary(SplashAdManager instance) {
        instance.fetchConfigRemote(); }

    public static void reportAdEvent(SplashAdManager instance, String category, String action,
        boolean success, int strategy, boolean fromServer) {
    instance.logAdEvent(category, action, success, strategy, fromServer); }

    public static AdConfig4 setConfig(SplashAdManager instance, AdConfig4 config) { instance.config = config;
        return config; }

    public static void applyResult(SplashAdManager instance, AdRequest adRequest) {
         instance.notifyListener(adRequest); }

    public static void reportError(SplashAdManager instance, String dialogText, String message) {
        instance.sendLog(dialogText, message); }

    public static int getLoadAttempts(SplashAdManager instance) {
        int attempts = instance.loadAttempts;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return attempts;
    }

    /**
     * Post-increment: returns the count before the increment, so the first call returns 0.
     */
    public static int nextLoadAttempt(SplashAdManager instance) { int next = instance.loadAttempts++;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return next; }

    public static boolean setLoadFlag(SplashAdManager instance, boolean flag) { instance.fetchingConfig = flag;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return flag; }

    public static void showAdSafely(SplashAdManager instance) {
        instance.loadAdFromServer(); }

    public static boolean setFetching(SplashAdManager instance, boolean flag) { instance.refreshing = flag;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return flag; }

    public static void applyConfig(SplashAdManager instance, AdConfig4 config, Boolean adInfo) {
        instance.applyConfigSet(config, adInfo); }

    /**
     * Unlike onConfigLoaded, this neither marks the day as loaded nor answers the pending
     * callback; it notifies the queued listeners and then releases the refreshing guard.
     */
    public final void applyConfigSet(AdConfig4 adConfig, Boolean adInfo) {
        AppLaunchController.getInstance().onResponse(adConfig);
        startRequest();

        String unitId = adConfig.unitId;
        boolean enabled = adConfig.enabled;
        // Persists only when enabled is false.
        updateState(unitId, enabled, adConfig.position,
                adConfig.fromCache, !enabled, adInfo);

        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null && adConfig.attribution != null) {
            userService.saveUserSecondAttributionTime(adConfig.attribution.time);
        }

        finishRequest(adConfig);
        refreshing = false;
    }

    public static int incrementSuccessCount(SplashAdManager instance) {
        int count = instance.successCount++;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return count; }

    public static boolean setRequesting(SplashAdManager instance, boolean requesting) {
        instance.requesting = requesting;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return requesting; }

    public static int getFailureCount(SplashAdManager instance) { int failureCount = instance.failureCount;
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return failureCount; }

    public static int getSuccessCount(SplashAdManager instance) {
        return instance.successCount; }

    public static void loadAd(SplashAdManager instance, AdConfig4 config, Boolean adInfo) {
        instance.onConfigLoaded(config, adInfo); }

    /**
     * Calls markLoaded through getInstance, so it marks the shared instance; it always persists
     * (cacheStatus true) and answers only the pending callback, not the queued listeners.
     */
    public final void onConfigLoaded(AdConfig4 adConfig, Boolean adInfo) {
        SplashAdManager.getInstance().markLoaded();
        AppLaunchController.getInstance().onResponse(adConfig);

        updateState(adConfig.unitId, adConfig.enabled, adConfig.position,
                adConfig.fromCache, true, adInfo);
        startRequest();

        IUserService userService = ServiceManager.getService(IUserService.class);
        if (userService != null && adConfig.attribution != null) {
            userService.saveUserSecondAttributionTime(adConfig.attribution.time);
        }

        if (pendingCallback != null) {
            pendingCallback.onResult(adConfig);
            pendingCallback = null;
        }
        // Releases the checkAndLoad guard only after the callback has run.
        requesting = false;

        // Example: with adInfo null and enabled false, legacyLog runs; with adInfo true, it does
        // not run whatever enabled is.
        if (adInfo != null) {
            if (!adInfo) {
                AppBootstrap.legacyLog();
            }
        } else if (!adConfig.enabled) {
            AppBootstrap.legacyLog();
        }

        StateHolder.getInstance().dispatchResult(adConfig.flag);
        checkPermission();
        refreshCache();
    }

    public static AdCallback swapCallback(SplashAdManager instance, AdCallback callback) { instance.pendingCallback = callback;
        return callback; }

    public static AdCallback getPendingCallback(SplashAdManager instance) { AdCallback callback = instance.pendingCallback;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return callback;
    }

    /**
     * States 1 and 2 open the permission gate, and states 3 and 4 open the splash gate and restart
     * a deferred request; each gate acts only on its first opening, and other states are ignored.
     */
    private void handleState(int adStatus) {
        if (adStatus == 1 || adStatus == 2) {
            if (!hasPermission) {
                hasPermission = true;
                checkAndLoad();
            }
        } else if (adStatus == 3 || adStatus == 4) {
            if (!inSplash) {
                inSplash = true;
                if (waitingForAd) {
                    // The preload-ready check comes first, matching the order requestAd used when
                    // it deferred the request.
                    if (AdPreloadManager2.getInstance().isReady()) {
                        loadAdFromServer();
                    } else if (hasSuccess) {
                        fetchConfigRemote();
                    }
                }
                checkAndLoad();
            }
        }
         }

    public static int incrementFailureCount(SplashAdManager instance) {
        return instance.failureCount++; }

    /**
     * Runs handleState through the executor instead of on the calling thread.
     */
    public void scheduleLoad(int adStatus) {
        TaskExecutor3.execute(() -> handleState(adStatus)); }

    public static AdConfig4 getConfigOf(SplashAdManager instance) {
        return instance.config; }

}
