/*
 * Drives one ad config request for the waterfall owned by an AdWaterfallManager. A run begins
 * through the runnable from getRunnable or through reset, both of which reach startRequest. That
 * method guards against a second run with an atomic flag, collects the best price per ad source
 * from the loader chain, triggers a load on the handler, arms a five-second timeout and sends a
 * Settings2 request to AdConfigManager3 with this object as the listener. The reply comes back
 * through onReady or onError; both cancel the timeout and then call start, which hands control
 * back to the host to show or load. The ready flag, set by onTimeout, makes any later reply be
 * ignored.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求控制器 - 负责请求参数构建、配置加载与超时处理
 */
public class AdRequestController implements Worker, AdStateListener {

    public final AdWaterfallManager host;
    public final String placementId;
    public final XYAdHandler adHandler;

    /**
     * Set by compareAndSet in startRequest and never cleared in this class, so each controller
     * sends at most one request.
     */
    public final AtomicBoolean requesting;
    /**
     * Becomes true only after a timeout; from then on onReady and onError return early.
     */
    public volatile boolean ready;
    public String logTag;
    /**
     * Uptime at which the config request went out; onReady and onError measure elapsed or end time
     * against it.
     */
    public long lastRequestTime;
    /**
     * True only once a non-empty config has been handed to an AdRequestHost; isLoaded reads it.
     */
    public volatile boolean requestSent;
    public final Runnable timeoutTask;

    public AdRequestController(AdWaterfallManager host) {
        this.host = host;
        this.placementId = host.placementId;
        this.adHandler = host.adHandler;
        this.requesting = new AtomicBoolean(false);
        this.ready = false;
        // Built once so that removeCallbacks can cancel the same instance that startRequest
        // posted.
        this.timeoutTask = () -> onTimeout();
    }

    @Override
    public boolean isActive() {
        // The log tag is refreshed from the host's cache key prefix on every check.
        logTag = host.cacheKeyPrefix;

        if (host.requestHost == null) {
            markInitialized();
        }

        String message = logTag + StringDecoder.decrypt("");
        // While the host is still loading, the flags are set, control is handed back through start
        // and the worker reports itself inactive.
        if (host.isLoading()) {
            String loadingMessage = logTag + StringDecoder.decrypt("");
            markInitialized();
            start();
            return false;
        }
        return true;
    }

    @Override
    public void start() {
        // If a config already arrived and a request host exists, that host is only notified and
        // nothing is rescheduled.
        if (host.requestHost != null && isLoaded()) {
            String message = logTag + StringDecoder.decrypt("");
            host.requestHost.notifyRemoved();
            return;
        }

        if (!isLoaded()) {
            String message = logTag + StringDecoder.decrypt("");
        } else {
            String message = logTag + StringDecoder.decrypt("");
        }

        // host.loaded is reset before choosing between the parallel show path and the sequential
        // load path.
        host.loaded = false;
        markInitialized();

        if (host.supportsParallel) {
            host.scheduleShow();
        } else {
            host.scheduleLoad2();
        }
    }

    public final boolean isLoaded() {
        return requestSent;
    }

    @Override
    public void stop() {
        AdLoader source = host.findBestLoader();
        // loaded records whether any loader can serve; with none, all loaders are released before
        // the show is scheduled.
        host.loaded = (source != null);

        if (!host.loaded) {
            host.releaseAll(true);
        }
        host.scheduleShow();
    }

    @Override
    public Runnable getRunnable() {
        return () -> prepareRequest();
    }

    @Override
    public void reset() {
        // isPaused works as a one-time guard: the first reset sets it and starts the request,
        // later resets do nothing.
        if (!host.isPaused) {
            host.isPaused = true;
            String message = logTag + StringDecoder.decrypt("");
            startRequest();
        }
    }

    @Override
    public void onReady(PositionConfigBean bean) {
        String message = logTag + StringDecoder.decrypt("");
        // The timeout is cancelled first so it cannot fire after a reply has arrived.
        host.handler.removeCallbacks(timeoutTask);

        // 已超时，忽略迟到的配置
        if (ready) {
            String timeoutMessage = logTag + StringDecoder.decrypt("");
            return;
        }

        // A null bean, a null ad config or an empty one goes to onError with code -500, which
        // reports it and still calls start.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().size() == 0) {
            String emptyMessage = logTag + StringDecoder.decrypt("");
            onError(-500, StringDecoder.decrypt(""));
            return;
        }

        // Only an AdRequestHost can receive the config; any other host type is also treated as an
        // error.
        if (!(host.requestHost instanceof AdRequestHost)) {
            String typeMessage = logTag + StringDecoder.decrypt("");
            onError(-500, StringDecoder.decrypt(""));
            return;
        }

        String loadedMessage = logTag + StringDecoder.decrypt("");
        requestSent = true;
        // For example, a request sent at uptime 1000 ms and answered at 1350 ms gives an elapsed
        // value of 350 ms, set on the host before the config.
        long elapsed = SystemClock.uptimeMillis() - lastRequestTime;
        AdRequestHost requestHost = (AdRequestHost) host.requestHost;
        requestHost.setElapsed(elapsed);
        requestHost.onConfigLoaded(bean);
        start();
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        String message = logTag + StringDecoder.decrypt("") + errorCode + StringDecoder.decrypt("") + errorMsg;
        host.handler.removeCallbacks(timeoutTask);

        // onTimeout calls this before setting ready, so the timeout itself passes this check, is
        // reported and calls start; errors arriving after that are dropped.
        if (ready || adHandler == null || adHandler.isDestroyed()) {
            return;
        }

        long endTime = SystemClock.uptimeMillis();
        // The event record carries the request start and end times, the error code and message and
        // the handler's amount and counter.
        AdPositionConfig config = new AdPositionConfig();
        config.setListIndex(adHandler.hashCode());
        config.setAdSlotId(host.adSlotId);
        config.setAmount(adHandler.getAmount());
        config.setStartTime(lastRequestTime);
        config.setEndTime(endTime);
        config.setKind(StringDecoder.decrypt(""));
        config.setBase(errorCode);
        config.setThreshold(errorMsg);
        config.setTagTwo(StringDecoder.decrypt(""));
        config.setCounter(adHandler.getCounter());
        config.setScore(4);

        EventReporter3.reportDeviceInfo(config);
        start();
    }

    // ==================== 请求流程 ====================

    private void prepareRequest() {
        host.active = true;
        String message = logTag + StringDecoder.decrypt("");
        startRequest();
    }

    public void startRequest() {
        // Only the first caller proceeds; every later call returns at once.
        if (!requesting.compareAndSet(false, true)) {
            return;
        }

        Map<String, Double> bidPrices = collectPrices();
        new XYAdHandler.AdHandlerWrapper(host.adHandler).loadAd();
        // The timeout is armed before the config request is sent; with no reply within 5000 ms,
        // onTimeout fires.
        host.handler.postDelayed(timeoutTask, 5000L);

        reportPrice(bidPrices, this);
    }

    // 请求超时：上报错误并标记，之后到达的配置将被忽略
    private void onTimeout() {
        // ready is set only after onError returns, so this error is not rejected by the ready
        // check inside onError.
        onError(500, StringDecoder.decrypt(""));
        ready = true;
    }

    public void reportPrice(Map<String, Double> prices, AdStateListener listener) {
        // The price map is serialized for the log only when the user setting is on.
        if (AppBootstrap.isUserEnabled()) {
            String message = logTag + StringDecoder.decrypt("") + toJsonString(prices);
        }

        Settings2 request = Settings2.newBuilder()
            .setAdHandler(host.sessionKey)
            .setLastRequestTime(host.lastRequestTime)
            .setAdSlotId(host.adSlotId)
            .setName(host.adHandler.getTagLine())
            .setBidPrice(host.adHandler.getBidPrice())
            .setPriority(1)
            .setBidPrices(prices)
            .setListener(listener)
            .build();

        // The timestamp is taken just before requestConfig, so elapsed time excludes building the
        // request.
        lastRequestTime = SystemClock.uptimeMillis();
        AdConfigManager3 configManager = AdConfigManager3.getInstance(host.context);
        configManager.requestConfig(request);
    }

    // 统计各广告源的最高价格，并上报整体最高价
    public final Map<String, Double> collectPrices() {
        Map<String, Double> priceMap = new HashMap<>();
        // maxPrice starts at 0.0, so a source priced at -1.0 (neither bidding nor fixed price)
        // never becomes the maximum; if no price is positive, 0.0 is reported with maxName
        // unchanged.
        double maxPrice = 0.0;
        String maxName = StringDecoder.decrypt("");

        AdLoader current = host.head;
        while (current != null) {
            // Only loaders that are ready or hold a cached ad are counted.
            if (current.isReady() || current.hasCache()) {
                String name = current.getConfig().getSourceType();
                double price = current.isBidding() || current.isFixedPrice()
                    ? current.getPrice()
                    : -1.0;

                // When several loaders share a source type, the highest price is kept, e.g. 1.2
                // and then 3.5 leaves 3.5.
                if (!priceMap.containsKey(name)) {
                    priceMap.put(name, price);
                } else {
                    double existing = priceMap.get(name) != null ? priceMap.get(name) : -1.0;
                    if (price > existing) {
                        priceMap.put(name, price);
                    }
                }

                if (price > maxPrice) {
                    maxPrice = price;
                    maxName = name;
                }
            }
            current = current.getNext();
        }

        reportBidResult(maxPrice, maxName, host.adSlotId);
        return priceMap;
    }

    public final void reportBidResult(double price, String name, String slotId) {
        new XYAdHandler.AdHandlerWrapper(adHandler).reportBid(price, name, slotId);
    }

    public final String toJsonString(Map<?, ?> map) {
        // An empty string is returned when the map is null or the switch is off.
        return (map != null && AdSwitch.isEnabled()) ? JSON.toJSONString(map) : "";
    }

    public final void markInitialized() {
        // Both flags are only ever set to true here, never cleared.
        host.isLastSource = true;
        host.biddingEnabled = true;
    }
}
