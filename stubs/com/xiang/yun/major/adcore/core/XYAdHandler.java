// Stand-in for the maker's ad core handler: a request of a screen, loaded and shown through the app's mediation layer.
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdContainer;
import unnamed.AdError3;
import unnamed.AdErrorInfo;
import unnamed.AdEventListener;
import unnamed.AdEventListener2;
import unnamed.AdInfo2;

public class XYAdHandler {
    private final Context context;
    private final XYAdRequest request;
    private AdContainer adContainer;
    private AdEventListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean destroyed;

    public XYAdHandler(Context context, XYAdRequest request, AdContainer adContainer, AdEventListener listener) {
        this.context = context;
        this.request = request;
        this.adContainer = adContainer;
        this.listener = listener;
    }

    /**
     * A load through the app's mediation layer: the position's config from the server (AdConfigManager3), the
     * chains AdLoadManager builds from it with each network's loaders, then the first chain starts; the chains tell
     * the listener loaded or failed. The stand-in only does the core's start and makes each platform the config names known (its SDK is there).
     */
    public void load() {
        mainHandler.post(() -> {
            if (destroyed) {
                return;
            }
            loadCount++;
            loading = true;
            unnamed.AdConfigManager3.getInstance(context).requestConfig(unnamed.Settings2.newBuilder()
                    .setLabel(getPositionKey()).setMarker(new unnamed.AdStateListener() {
                        @Override
                        public void onLoaded(PositionConfigBean config) {
                            startChains(config);
                        }

                        @Override
                        public void onError(int code, String msg) {
                            loading = false;
                            if (listener != null && !destroyed) {
                                listener.onAdFailed(msg);
                            }
                        }
                    }).build());
        });
    }

    private void startChains(PositionConfigBean config) {
        if (destroyed) {
            return;
        }
        // What the core's start makes: the source id map and the sources.
        if (unnamed.AdConfigManager2.instance == null) {
            unnamed.AdConfigManager2.initialize();
        }
        unnamed.AdSourceManager sources = unnamed.AdSourceManager.getInstance(unnamed.AppBootstrap.getCurrentUser());
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            if (sources.getSource(item.getAdPlatform()) == null) {
                sources.tryAddSource(item.getAdPlatform());
            }
        }
        unnamed.AdLoadManager.AdRequestParams params = new unnamed.AdLoadManager.AdRequestParams();
        params.placeId = getPositionKey();
        params.context = context;
        params.config = config;
        params.handler = this;
        params.request = request;
        firstChain = unnamed.AdLoadManager.loadByStrategy(params);
        if (firstChain == null) {
            loading = false;
            if (listener != null) {
                listener.onAdFailed("");
            }
            return;
        }
        firstChain.notifyRemoved();
    }

    // The stand-in has no cached ad to take: it loads a new one.
    public void loadPushCacheSafe() {
        load();
    }

    public AdInfo2 getCurrentAdInfo() {
        com.xiang.yun.major.adcore.ad.loader.AdLoader loader = getLoader();
        return loader == null ? null : new AdInfo2(loader.getAdSourceType());
    }

    public XYAdHandler getSucceedLoader() {
        return isReady() ? this : null;
    }

    public AdInfo2 getLoaderAdInfo() {
        return getCurrentAdInfo();
    }

    public void trackMGet() {
    }

    public void pause() {
    }

    public boolean isReady() {
        return !destroyed && firstChain != null && firstChain.canLoad();
    }

    public void show(Activity activity) {
        show(activity, adContainer);
    }

    public void show(Activity activity, int volume) {
        show(activity, adContainer);
    }

    /** The chains show their loaded ad: a feed or banner ad goes into the container given. */
    public void show(Activity activity, AdContainer params) {
        if (!isReady()) {
            return;
        }
        if (params != null) {
            adContainer = params;
        }
        shown = showing = true;
        firstChain.showAd(activity, 0);
    }

    public void destroy() {
        destroyed = true;
        if (firstChain != null) {
            firstChain.release();
        }
    }

    public XYAdHandler(Context context, XYAdRequest request, AdContainer adContainer) {
        this(context, request, adContainer, null);
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public AdContainer getAdContainer() {
        return adContainer;
    }

    // ---- the mediation layer's view of a handler: its position's keys, state, and the chain's callbacks ----

    private final StringBuilder info = new StringBuilder();
    private boolean loading, shown, clicked, stopped, disabled, virtualAd;
    private int loadCount;
    private boolean showing;
    private String requestKey, label;
    private final java.util.Map<String, unnamed.LookupUtil.Entry> priceEntries = new java.util.HashMap<>();
    private final java.util.Map<String, Boolean> loadedSlots = new java.util.HashMap<>();
    private final java.util.List<com.xiang.yun.major.adcore.ad.loader.AdLoader> loaders = new java.util.ArrayList<>();

    /** The position's key (its ad id): the pools and caches keep its loaders under it. */
    public String getPositionKey() {
        return request == null ? null : request.getAdId();
    }

    public String getPositionId() {
        return getPositionKey();
    }

    public String getSlotId() {
        return getPositionKey();
    }

    public String getAdPositionKey() {
        return getPositionKey();
    }

    public String getPoolKey() {
        return requestKey != null ? requestKey : getPositionKey();
    }

    public String getSharedPoolKey() {
        return getPoolKey();
    }

    public String getCacheKey() {
        return getPositionKey();
    }

    public String getCacheTag() {
        return getPositionKey();
    }

    public String getSourceTag() {
        return getPositionKey();
    }

    public String getTypeTag() {
        return getPositionKey();
    }

    public String getPositionTag() {
        return getPositionKey();
    }

    public String getSessionPrefix() {
        return getPositionKey();
    }

    public String getTimeoutMs() {
        return getPositionKey();
    }

    public String getAdScene() {
        return label;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getPoolType() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    /** The ad style the type pool keeps loaders under. */
    public String getAdStyle() {
        return String.valueOf(getAdType());
    }

    public String getGroupKey() {
        return getPositionKey();
    }

    public String getSceneKey() {
        return getPositionKey();
    }

    public int getLevel() {
        return 0;
    }

    public AdInfo2 getAdInfo() {
        return getCurrentAdInfo();
    }

    /** The layer's log of this request. */
    public void appendInfo(String text) {
        info.append(text);
    }

    public boolean isLoading() {
        return loading;
    }

    /** The shown ad is on the page until it closes. */
    public boolean isShowing() {
        return showing;
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isClicked() {
        return clicked;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isStopped() {
        return stopped;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public boolean isVirtualAd() {
        return virtualAd;
    }

    public boolean isLocalFirst() {
        return false;
    }

    public boolean isCacheEnabled() {
        return true;
    }

    public boolean useSlotStrategy() {
        return false;
    }

    public boolean usePoolStrategy() {
        return false;
    }

    /** The handler's first load chain (AdLoadController2 walks the chains from it). */
    public unnamed.AdLoaderChain firstChain;

    public unnamed.AdLoaderChain canLoad() {
        return firstChain;
    }

    /** The handler's log of its request. */
    public String getDescription() {
        return info.toString();
    }

    public void detachLoader(String key, com.xiang.yun.major.adcore.ad.loader.AdLoader loader) {
        loaders.remove(loader);
    }

    /** A cache load for a copied handler (AdPreloadManager): a load of its own. */
    public void startCacheLoad(unnamed.AdStatsData stats) {
        load();
    }

    /** A pool's load for its config (AdPoolManager), with the pool's last request and failure times: a load of its own. */
    public void loadAd(com.xiang.yun.major.adcore.ad.data.PositionConfigBean config, long lastRequestTime, long lastFailTime) {
        load();
    }

    /** A pool's fill load (AdPoolManager2): a load of its own. */
    public void load(unnamed.ItemHandler item) {
        load();
    }

    /** A cached loader can serve this handler when it is for the same position. */
    public boolean canReuse(com.xiang.yun.major.adcore.ad.loader.AdLoader loader) {
        return loader != null && getPositionKey() != null && getPositionKey().equals(loader.getPositionId());
    }

    public boolean containsLoader(com.xiang.yun.major.adcore.ad.loader.AdLoader loader) {
        return loaders.contains(loader);
    }

    /** A handler for the same request and container (the preloading copies one). */
    public static XYAdHandler copyOf(XYAdHandler origin) {
        XYAdHandler copy = new XYAdHandler(origin.context, origin.request, origin.adContainer, origin.listener);
        copy.virtualAd = origin.virtualAd;
        copy.requestKey = origin.requestKey;
        return copy;
    }

    // The chain's calls back to its handler.
    public void notifyLoad(String slotId, unnamed.LookupUtil.Entry entry) {
        priceEntries.put(slotId, entry);
    }

    public void updatePriceEntry(String slotId, unnamed.LookupUtil.Entry entry) {
        priceEntries.put(slotId, entry);
    }

    public void notifyLoaded(String slotId, boolean loaded) {
        loadedSlots.put(slotId, loaded);
    }

    public boolean isSlotReady(String slotId) {
        return Boolean.TRUE.equals(loadedSlots.get(slotId));
    }

    public void onLoadFinished(String key) {
        loading = false;
    }

    public void onLoaderFailed(String key, com.xiang.yun.major.adcore.ad.loader.AdLoader loader) {
        loaders.remove(loader);
    }

    /** A loader of this handler for the platform, or null. */
    public com.xiang.yun.major.adcore.ad.loader.AdLoader lookupLoader(String sourceType, String slotId, int level) {
        for (com.xiang.yun.major.adcore.ad.loader.AdLoader loader : loaders) {
            if (sourceType != null && sourceType.equals(loader.getAdPlatform())) {
                return loader;
            }
        }
        return null;
    }

    /** Takes this handler's first ready loader (or the first one when excludeHead is false and none is ready). */
    public com.xiang.yun.major.adcore.ad.loader.AdLoader takeLoader(boolean respectAck, boolean excludeHead) {
        for (com.xiang.yun.major.adcore.ad.loader.AdLoader loader : loaders) {
            if (loader.isReady() || !respectAck) {
                loaders.remove(loader);
                return loader;
            }
        }
        return null;
    }

    public void reselect(String slotId) {
        loadedSlots.remove(slotId);
    }

    // Loading again: the handler's own load.
    public void loadAd() {
        load();
    }

    /** The chains are done with the slot (AdLoadController2.scheduleLoad): the request ends. */
    public void loadAd(String slotId) {
        loading = false;
    }

    public void preloadAd() {
        load();
    }

    public void refillAd() {
        load();
    }

    public void loadVirtualAd() {
        virtualAd = true;
        load();
    }

    public void preloadVirtualAd() {
        loadVirtualAd();
    }

    public void refillVirtualAd() {
        loadVirtualAd();
    }

    // ---- the load layer's names (AdLoadManager, AdPositionController) ----

    /** The position's name the loaders are made for: its key. */
    public String getPositionName() {
        return getPositionKey();
    }

    /** A source under the key failed or timed out: its slot counts as not loaded. */
    public void recordTimeout(String key) {
        reselect(key);
    }

    public boolean isLoading(String key) {
        return isLoading();
    }

    /** The lowest price (yuan) a source's configured eCPM must beat; none unless set. */
    public Double ecpmFloor;

    public boolean isEcpmFloorEnabled() {
        return ecpmFloor != null;
    }

    public Double getEcpmFloor() {
        return ecpmFloor;
    }

    /** The handler's first load chain. */
    public unnamed.AdLoaderChain getChain() {
        return firstChain;
    }

    /** The screen's listener as the layer's chains and loaders call it (the listener set now, or none). */
    public AdEventListener2 getEventListener() {
        return new AdEventListener2() {
            public void onAdReady() { if (listener != null) listener.onAdReady(); }
            public void onAdStart() { if (listener != null) listener.onAdStart(); }
            public void onAdPaused() { if (listener != null) listener.onAdPaused(); }
            public void onAdLoaded() { if (listener != null) listener.onAdLoaded(); }
            public void onAdFailed(String errorCode) { if (listener != null) listener.onAdFailed(errorCode); }
            public void onAdResumed() { if (listener != null) listener.onAdResumed(); }
            public void onAdClosed() { showing = false; if (listener != null) listener.onAdClosed(); }
            public void onAdClicked() { if (listener != null) listener.onAdClicked(); }
            public void onSkippedVideo() { if (listener != null) listener.onSkippedVideo(); }
            public void onSessionEnd() { if (listener != null) listener.onSessionEnd(); }
            public void onAdImpression(AdError3 adInfo) {
                if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdImpression(adInfo);
            }
            public void onRewardEarned(AdErrorInfo rewardInfo) {
                if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onRewardEarned(rewardInfo);
            }
            public void onAdExposed(AdError3 adInfo) {
                if (listener instanceof AdEventListener2) ((AdEventListener2) listener).onAdExposed(adInfo);
            }
        };
    }

    /** The loader the handler's chains loaded for it, or null. */
    public com.xiang.yun.major.adcore.ad.loader.AdLoader getLoader() {
        return firstChain == null ? null : firstChain.peekLoader(false);
    }

    private final java.util.Map<String, unnamed.RenderState> renderStates = new java.util.HashMap<>();

    /** The render state kept under a chain's key. */
    public unnamed.RenderState getPositionConfig(String key) {
        return renderStates.computeIfAbsent(key, k -> new unnamed.RenderState());
    }

    public String getTagLine() {
        return getPositionKey();
    }

    /** The best price (yuan) among the handler's loaders, or null without one. */
    public Double getBidPrice() {
        Double best = null;
        for (com.xiang.yun.major.adcore.ad.loader.AdLoader loader : loaders) {
            if (best == null || loader.getEcpm() > best) {
                best = loader.getEcpm();
            }
        }
        return best;
    }

    public int getAmount() {
        return shown ? 1 : 0;
    }

    public int getCounter() {
        return loadCount;
    }

    /** Holds the handler a bidding round is for. */
    public static class AdHandlerWrapper {
        public final XYAdHandler handler;

        public AdHandlerWrapper(XYAdHandler handler) {
            this.handler = handler;
        }

        /** The price entries a bidding round maps its loaders to. */
        public final java.util.List<unnamed.LookupUtil.Entry> entries = new java.util.ArrayList<>();

        public void addEntry(unnamed.LookupUtil.Entry entry) {
            entries.add(entry);
        }

        public boolean isReady() {
            return handler.isReady();
        }

        /** The best bid of a round: kept as the round's price entry. */
        public void reportBid(double price, String name, String slotId) {
            addEntry(unnamed.LookupUtil.Entry.create(slotId, price, price, name));
        }

        // The maker's strategy reports before and after a round: the stand-in has no strategy server to tell.
        public void load() {
        }

        public void loadAd() {
        }
    }
}
