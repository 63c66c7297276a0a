/*
 * Preloads ad positions from a fetched preload configuration and refills or replays cached ads for
 * individual handlers. doPreload fetches the configuration, handleBean starts up to
 * adLoadQueueSize loads from the head of the position list, and each load's callback starts the
 * next head and then calls refreshPreload. loadPosition and handleAdItem share pendingKeys, under
 * a read-write lock, so the same key is not loaded twice at once. adList holds the positions whose
 * loads have started but not yet reported back. loadFromCache separately replays a cached loader
 * through a copy of a handler when the position's configuration allows it.
 */
package unnamed;

import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PreLoadBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * One shared instance is reached through getInstance; all state lives in the instance fields
 * below.
 */
public class AdPreloadManager {
    /**
     * Keys of loads in flight; HashSet is not thread-safe, so the three methods below only touch
     * it under lock.
     */
    public final Set<String> pendingKeys = new HashSet<>();
    /**
     * Positions whose load has started and not yet called back; copy-on-write lets listener
     * callbacks remove entries while another thread builds adList.toString().
     */
    public final List<PreLoadBean.AdConfigBean> adList = new CopyOnWriteArrayList<>();
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by requestPreloadQueue so that reloadConfig is requested only while this is still false.
     */
    public final AtomicBoolean fetchingFlag = new AtomicBoolean(false);
    /**
     * Set by doPreload for the duration of a configuration fetch; the failure callback clears it
     * so a later call can retry.
     */
    public final AtomicBoolean preloading = new AtomicBoolean(false);
    public final AtomicBoolean refreshing = new AtomicBoolean(false);
    /**
     * Defaults to 3 until handleBean replaces it with the bean's adLoadQueueSize; it caps the
     * parallel loads and is passed to reloadConfig.
     */
    public int maxQueueSize = 3;

    public static final String TAG = StringDecoder.decrypt("");

    /**
     * Holder idiom: INSTANCE is created when this class is first initialized, which the JVM does
     * once and thread-safely.
     */
    public static class InstanceHolder {
        public static final AdPreloadManager INSTANCE = new AdPreloadManager();
        public static AdPreloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdPreloadManager getInstance() {
        return AdPreloadManager.InstanceHolder.getInstance();
    }

    public final void addPendingKey(String key) {
        lock.writeLock().lock();
        try {
            pendingKeys.add(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean containsPendingKey(String key) {
        lock.readLock().lock();
        try {
            return pendingKeys.contains(key);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void removePendingKey(String key) {
        lock.writeLock().lock();
        try {
            pendingKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public void startPreload() {
        doPreload(true);
    }

    /**
     * compareAndSet lets one caller through while preloading is false; others return at once, so
     * fetches never overlap from this entry point.
     */
    public void doPreload(final boolean enabled) {
        if (!preloading.compareAndSet(false, true)) {
            StringDecoder.decrypt("");
            return;
        }
        AdSourceTracker.logTick();
        AdConfigManager3.getInstance(AppBootstrap.getAppContext()).fetchPreLoadConfig(new BidCallback() {
            @Override
            public void onSuccess(Object result) {
                // The callback result is cast to PreLoadBean, so the config fetch must deliver
                // that type on success.
                applyBean((PreLoadBean) result);
            }
            public void applyBean(PreLoadBean bean) {
                applyPreLoadBean(AdPreloadManager.this, bean, enabled);
            }
            @Override
            public void onFailure(String message) {
                getPreloadingFlag(AdPreloadManager.this).set(false);
            }
        });
    }

    /**
     * Runs after every load callback; with enabled true and adList empty, meaning no load is in
     * flight, it asks the pool to reload with the current queue size.
     */
    public final void refreshPreload(boolean enabled) {
        if (!enabled) {
            StringDecoder.decrypt("");
            return;
        }
        if (adList.isEmpty()) requestPreloadQueue();
        else
            StringDecoder.decrypt(""   );
    }

    public final void requestPreloadQueue() {
        if (!fetchingFlag.compareAndSet(false, true)) return;
        StringDecoder.decrypt("");
        AdPoolManager.getManager().reloadConfig(maxQueueSize);
    }

    /**
     * Does nothing until AppBootstrap reports initialized, so a bean delivered earlier is dropped
     * rather than queued.
     */
    public final void handleBean(PreLoadBean bean, boolean enabled) {
        if (!AppBootstrap.isInitialized()) {
            String hint = StringDecoder.decrypt("")
                    + AdPreloadManager.class.getCanonicalName()
                    + StringDecoder.decrypt("");
            return;
        }
        List<PreLoadBean.AdConfigBean> list = bean.positionList;
        maxQueueSize = bean.adLoadQueueSize;
        String sizeHint = StringDecoder.decrypt("") + maxQueueSize;
        // Example: 5 positions with adLoadQueueSize 3 gives processCount 3, so three loads start
        // now and the other two start as earlier loads call back; a queue size of 0 or less starts
        // none.
        int processCount = Math.min(
                list != null ? list.size() : 0,
                maxQueueSize
        );
        StringBuilder listHint = new StringBuilder();
        listHint.append(StringDecoder.decrypt(""));
        listHint.append(list != null ? list.toString() : "");
        listHint.toString();
        // With no positions there is nothing to load, so control goes straight to the refresh
        // check.
        if (list == null || list.isEmpty()) {
            StringDecoder.decrypt("");
            refreshPreload(enabled);
            return;
        }
        // Each call removes at least the head from list, so get(0) always takes a fresh position.
        for (int i = 0; i < processCount; i++) {
            // A skipped cached or pending position makes loadPosition recurse to the next head, so
            // earlier iterations can empty the list before processCount is reached.
            if (list.isEmpty()) return;
            loadPosition(list, list.get(0), enabled);
        }
    }

    /**
     * Removes bean from list on every path, then either starts its load or recurses to the next
     * head until one load starts or the list is empty.
     */
    public final void loadPosition(final List<PreLoadBean.AdConfigBean> list, final PreLoadBean.AdConfigBean bean, final boolean enabled) {
        final String adPosId = bean.adPosId;
        final String vAdPosId = bean.vAdPosId;
        // The virtual position id is the key when present; with vAdPosId empty, adPosId is used.
        final String key = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // Already cached positions are dropped and the next head is tried.
        if (AdLoaderPool.getInstance().hasCache(key)) { // if already has cache
            String hint = StringDecoder.decrypt("")
                    + adPosId + StringDecoder.decrypt("")
                    + vAdPosId;
            list.remove(bean);
            preloadPositions(list, enabled);
            return;
        }
        // A position with the same key already loading is dropped the same way, so duplicates in
        // the list load once.
        if (containsPendingKey(key)) {
            String hintPending = StringDecoder.decrypt("")
                    + adPosId + StringDecoder.decrypt("")
                    + vAdPosId;
            list.remove(bean);
            preloadPositions(list, enabled);
            return;
        }
        // The key is marked pending before the load starts so a concurrent call for the same key
        // takes the branch above.
        addPendingKey(key);
        XYAdRequest request = new XYAdRequest(adPosId);
        DefaultAdListener adListener = new DefaultAdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Success and failure do the same bookkeeping: free the key, leave the in-flight
                // list, start the next head of the same list, then let refreshPreload decide
                // whether to reload.
                removePendingKey(key);
                adList.remove(bean);
                StringDecoder.decrypt("");
                String hint = StringDecoder.decrypt("")
                        + adPosId + StringDecoder.decrypt("")
                        + vAdPosId;
                StringDecoder.decrypt("");
                String hintAdCount = StringDecoder.decrypt("")
                        + adList.size() + StringDecoder.decrypt("")
                        + adList.toString();
                dispatchPreloadList(AdPreloadManager.this, list, enabled);
                updatePreloading(AdPreloadManager.this, enabled);
            }

            @Override
            public void onAdFailed(String msg) {
                super.onAdFailed(msg);
                removePendingKey(key);
                adList.remove(bean);
                StringDecoder.decrypt("");
                String hint = StringDecoder.decrypt("")
                        + adPosId + StringDecoder.decrypt("")
                        + vAdPosId;
                StringDecoder.decrypt("");
                String hintAdCount = StringDecoder.decrypt("")
                        + adList.size() + StringDecoder.decrypt("")
                        + adList.toString();
                dispatchPreloadList(AdPreloadManager.this, list, enabled);
                updatePreloading(AdPreloadManager.this, enabled);
            }
        };
        XYAdHandler adHandler = new XYAdHandler(AppBootstrap.getAppContext(), request, new AdContainer(), adListener);
        // Moving bean from the waiting list to adList before the load is issued means the
        // listener's adList.remove always finds it, and its dispatch picks the next head rather
        // than this bean.
        list.remove(bean);
        adList.add(bean);
        // A non-empty vAdPosId selects the virtual load path, matching the key choice above.
        if (!TextUtils.isEmpty(vAdPosId)) {
            adHandler.loadVirtualAd();
        } else {
            adHandler.loadAd();
        }

        String hint = StringDecoder.decrypt("")
                + adPosId + StringDecoder.decrypt("")
                + vAdPosId;

        String hintAdCount = StringDecoder.decrypt("")
                + adList.size() + StringDecoder.decrypt("")
                + adList.toString();
    }

    /**
     * Starts only the head; the remaining positions follow one by one through load callbacks.
     */
    public final void preloadPositions(List<PreLoadBean.AdConfigBean> list, boolean enabled) {
        if (!list.isEmpty()) loadPosition(list, list.get(0), enabled);
    }

    /**
     * Only the first caller while refreshing is false triggers loadAds.
     */
    public void autoRefresh() {
        if (refreshing.compareAndSet(false, true)) {
            StringDecoder.decrypt("");
            AdPoolManager2.getInstance().loadAds();
        }
    }

    public void onAdTrigger(AdLoaderChain chain) {
        handleAdItem(chain, true);
    }

    /**
     * With enabled true (preload) the position must have a config that allows auto-push on empty
     * cache and checkCycles must pass; a missing config or enabled false skips these checks.
     * Either way the load is deduplicated on chain.timeoutMs through pendingKeys.
     */
    public void handleAdItem(final AdLoaderChain chain, final boolean enabled) {
        if (chain == null) {
            StringDecoder.decrypt("");
            return;
        }
        final String groupId = chain.getGroupId();
        final String timeout = chain.timeoutMs;
        if (enabled) {
            String hintEnabled = StringDecoder.decrypt("") + timeout;
            String prefixHint = chain.cacheKeyPrefix + StringDecoder.decrypt("");
            PositionConfigBean bean = AdPositionCache.findPositionConfig(groupId);
            if (bean != null) {
                // Positions whose config disables auto-push on empty cache are not preloaded.
                if (!bean.isCacheEmptyAutoPush()) {
                    String hint2 = StringDecoder.decrypt("") + timeout;
                    String prefixHint2 = chain.cacheKeyPrefix + StringDecoder.decrypt("");
                    return;
                } else {
                    String hint2 = StringDecoder.decrypt("") + timeout;
                    String prefixHint2 = chain.cacheKeyPrefix + StringDecoder.decrypt("");
                    if (!chain.checkCycles()) {
                        String hint3 = StringDecoder.decrypt("") + timeout;
                        String prefixHint3 = chain.cacheKeyPrefix + StringDecoder.decrypt("");
                        return;
                    }
                }
            } else {
                String hint2 = StringDecoder.decrypt("") + timeout;
                String prefixHint2 = chain.cacheKeyPrefix + StringDecoder.decrypt("");
            }
        } else {
            String hintElse = StringDecoder.decrypt("") + timeout;
            String prefixHint = chain.cacheKeyPrefix + StringDecoder.decrypt("");
        }
        // A load for this key is already running, so nothing new is started.
        if (containsPendingKey(timeout)) {
            String hintPending = StringDecoder.decrypt("") + timeout;
            String prefixHint = chain.cacheKeyPrefix + StringDecoder.decrypt("");
        } else {
            addPendingKey(timeout);
            String hintLoad = StringDecoder.decrypt("") + timeout;
            String prefixHint = chain.cacheKeyPrefix + StringDecoder.decrypt("");
            XYAdHandler origin = chain.getHandler();
            // The listener and the load go to the copy returned by copyOf; origin is only
            // consulted for isVirtualAd.
            XYAdHandler copy = XYAdHandler.copyOf(origin);
            copy.setAdListener(new DefaultAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Both outcomes free the key so the next trigger for this chain can load
                    // again.
                    removePendingKey(timeout);
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    removePendingKey(timeout);
                }
            });
            // Four paths: virtual or normal ad, each either preloaded (enabled) or refilled.
            if (origin.isVirtualAd()) {
                if (enabled) {
                    copy.preloadVirtualAd();
                } else {
                    copy.refillVirtualAd();
                }
            } else {
                if (enabled) {
                    copy.preloadAd();
                } else {
                    copy.refillAd();
                }
            }
        }
    }

    /**
     * Static helpers that the anonymous callbacks above use to reach this instance's state and
     * methods.
     */
    public static AtomicBoolean getPreloadingFlag(AdPreloadManager self) {
        return self.preloading;
    }

    public static void applyPreLoadBean(AdPreloadManager self, PreLoadBean bean, boolean enabled) {
        self.handleBean(bean, enabled);
    }

    public static void updatePreloading(AdPreloadManager self, boolean enabled) {
        self.refreshPreload(enabled);
    }

    public static List getAdList(AdPreloadManager self) {
        return self.adList;
    }

    public static void removeKeyFor(AdPreloadManager self, String key) {
        self.removePendingKey(key);
    }

    public static void dispatchPreloadList(AdPreloadManager self, List list, boolean enabled) {
        self.preloadPositions(list, enabled);
    }

    public boolean isPreloading() {
        return this.preloading.get();
    }

    public boolean isFetching() {
        return this.fetchingFlag.get();
    }

    /**
     * Returns without action for a null handler, a position with no config, or a config that does
     * not allow bidding while the cache is not empty.
     */
    public void loadFromCache(XYAdHandler handler) {
        if (handler == null) {
            return;
        }
        String groupPositionId = handler.getPositionId();
        PositionConfigBean posConfig = AdPositionCache.findPositionConfig(groupPositionId);
        if (posConfig == null) {
            return;
        }
        if (!posConfig.isCacheNotEmptyAutoBidding()) {
            return;
        }
        AdLoader adLoader;
        // A loader built for the handler's scene, position and style is preferred; the pooled
        // loader under the handler's cache key is the fallback, and with neither nothing is
        // replayed.
        AdLoader adLoaderByType = AdLoaderPool.getDefault().buildSimpleLoader(
                handler.getAdScene(),
                handler.getPositionId(),
                handler.getAdStyle(),
                false
        );
        if (adLoaderByType != null) {
            StringDecoder.decrypt("");
            adLoader = adLoaderByType;
        } else {
            StringDecoder.decrypt("");
            AdLoader adLoaderByKey = AdLoaderPool.getInstance().acquireLoaderByKey(handler.getCacheKey());
            if (adLoaderByKey == null) {
                StringDecoder.decrypt("");
                return;
            }
            StringDecoder.decrypt("");
            adLoader = adLoaderByKey;
        }
        String msg = StringDecoder.decrypt("") + groupPositionId;
        String loaderMsg = StringDecoder.decrypt("")
                + adLoader.getSource().getSourceType()
                + StringDecoder.decrypt("")
                + adLoader.getLoaderIndex()
                + StringDecoder.decrypt("")
                + adLoader.getRequestId();
        XYAdHandler xyAdHandler = XYAdHandler.copyOf(handler);
        // The stats record carries the chosen loader's index, source type, request id, statistics
        // type and category so the cache load is reported against that loader.
        AdStatsData adCacheLog = new AdStatsData();
        adCacheLog.setLoaderIndex(adLoader.getLoaderIndex());
        adCacheLog.setSourceType(adLoader.getSource().getSourceType());
        adCacheLog.setRequestId(adLoader.getRequestId());
        adCacheLog.setStatisticsType(adLoader.getStatisticsAdBean().getStatisticsType());
        adCacheLog.setCategory(adLoader.getCategory());
        String cacheMsg = StringDecoder.decrypt("")
                + adLoader.getRequestId();
        // The cache load runs on a copy of the handler, not on the handler passed in.
        xyAdHandler.startCacheLoad(adCacheLog);
    }
}
