/*
 * Decides whether high-eCPM ad pools may serve a position, and keeps those pools filled by loading
 * ads for configured positions. Config arrives from a cached copy or a network fetch; either way
 * it goes through AdPoolManager2.applyConfig and mergePoolConfigs, and the merged items go to a
 * callback. reloadConfig puts those items into positionItems, and trimPositionItems starts
 * loadItem on the head of that list; each load finishes by calling loadNextItem, which continues
 * until the list is empty and then calls startPreload. After a load, fetchPool schedules a delayed
 * refill through retryPoolLoad, requestPool and preloadAd. loadedPools, retryCounts and
 * pendingPools are all keyed by the ad position type as a string, and they stop the same pool from
 * being requested twice at once.
 */
package unnamed;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Process-wide singleton, reached through getManager; its fields are shared by every callback that
 * the ad handlers and config fetches invoke.
 */
public final class AdPoolManager {
    /**
     * Holder idiom: the JVM creates INSTANCE once, on the first access to this nested class.
     */
    public static class InstanceHolder {
        public static final AdPoolManager INSTANCE = new AdPoolManager();
        public static AdPoolManager getInstance() {
            return INSTANCE;
        }
    }
    public static final String DECODED = StringDecoder.decrypt("");

    /**
     * Work queue of pool items that still need loading. loadItem and loadNextItem always take
     * index 0, and reloadConfig replaces the whole list.
     */
    public List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positionItems = new ArrayList<>();
    /**
     * Set when a network config fetch succeeds. It starts at 0, so isCacheExpired reports expired
     * until the first success.
     */
    public long lastUpdateTime;
    /**
     * These two timestamps are passed to every XYAdHandler.loadAd call.
     */
    public long lastRequestTime;
    public long lastFailTime;

    /**
     * Position keys with a load in flight. Only the read-write lock guards it, through
     * markPoolLoaded, unmarkPoolLoaded and isPoolLoaded.
     */
    public final Set<String> loadedPools = new HashSet<>();
    /**
     * Retry attempts per position key. fetchPool uses the count to pick its delay, and
     * retryPoolLoad only ever raises it.
     */
    public final Map<String, Integer> retryCounts = new HashMap<>();
    /**
     * Keys with a refill already scheduled, so fetchPool does not queue a second one; it is added
     * by fetchPool and cleared when retryPoolLoad runs.
     */
    public final Set<String> pendingPools = Collections.synchronizedSet(new HashSet<>());
    public final ReadWriteLock lock = new ReentrantReadWriteLock();
    public final List<EventDispatcher2<AdEvent>> listeners = new ArrayList<>();

    public static AdPoolManager getManager() {
        return InstanceHolder.getInstance();
    }

    /**
     * Returns false only when a high pool config has the same ad type as positionConfig and lists
     * positionId. A null positionConfig, missing pool configs, a matching type with an empty id
     * list, or no matching type all give true. Example: type 3 with ids [a, b] blocks a and allows
     * c. Only the first config with a matching type is checked.
     */
    public boolean canShowPosition(String positionId, PositionConfigBean positionConfig) {

        AdConfig3 config = AdPositionCache.loadAdPositionConfigs();
        if (positionConfig == null || config == null
                || config.highPoolConfigs == null || config.highPoolConfigs.size() == 0) {

            StringDecoder.decrypt("");
            return true;
        }

        if (AppBootstrap.isUserEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decrypt(""));
            for (AdConfig3.PoolConfig adPoolConfig : config.highPoolConfigs) {
                sb.append(StringDecoder.decrypt("")).append(adPoolConfig.adType).append(StringDecoder.decrypt(""));

                if (adPoolConfig.positionIds != null) {
                    for (String id : adPoolConfig.positionIds) {
                        sb.append(id).append(StringDecoder.decrypt(""));
                    }
                }
                sb.append(StringDecoder.decrypt(""));
            }
            sb.toString();
        }

        int adType = positionConfig.getAdPositionType();
        for (AdConfig3.PoolConfig adPoolConfig : config.highPoolConfigs) {
            if (adType == adPoolConfig.adType) {

                if (adPoolConfig.positionIds == null || adPoolConfig.positionIds.isEmpty()) {
                    String msg = StringDecoder.decrypt("") + adType + StringDecoder.decrypt("");
                    return true;
                }

                if (adPoolConfig.positionIds.contains(positionId)) {
                    boolean result = false;
                    String msg = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + adType
                            + StringDecoder.decrypt("") + result;
                    return result;
                } else {
                    boolean result = true;
                    String msg = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("") + adType
                            + StringDecoder.decrypt("") + result;
                    return result;
                }
            }
        }

        String msg = StringDecoder.decrypt("") + adType + StringDecoder.decrypt("");
        return true;
    }

    /**
     * Always asks the network, even when a cached config exists. On failure it falls back to the
     * cache that was read before the request, and only with no cache does it report failure to the
     * caller.
     */
    public void fetchConfig(final ResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();

        AdConfigManager3.getInstance(AppBootstrap.getAppContext()).fetchHighEcpmConfig(new ResponseCallback<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                handleConfig(config);
            }

            // The callback gets its items before the config is saved, so an exception thrown in
            // the callback leaves the cache unsaved. Both timestamps are stamped on success.
            public void handleConfig(HighEcpmPositionConfigBean config) {
                lastUpdateTime = System.currentTimeMillis();
                lastFailTime = System.currentTimeMillis();

                AdPoolManager2.getInstance().applyConfig(config);
                List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(config);
                callback.onSuccess(items);
                AdPositionCache.saveHighEcpmConfig(config);
            }

            @Override
            public void onFailure(String message) {
                lastFailTime = System.currentTimeMillis();

                FailureRecord record = new FailureRecord();
                record.source = StringDecoder.decrypt("");
                record.reason = message;
                EventReporter3.reportTracker(record);

                if (cachedConfig != null) {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    AdPoolManager2.getInstance().applyConfig(cachedConfig);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(cachedConfig);
                    callback.onSuccess(items);
                } else {
                    StringDecoder.decrypt("");
                    StringDecoder.decrypt("");
                    callback.onFailure(message);
                }
            }
        });
    }

    /**
     * Each listener gets its own new AdEvent built from the same ad info and position type.
     */
    public final void notifyListeners(AdInfo2 adInfo, int positionType) {
        for (EventDispatcher2<AdEvent> listener : listeners) {
            listener.dispatch(new AdEvent(adInfo, 2, positionType));
        }
    }

    /**
     * Loads one queued item and keeps the queue moving. If its position key is already marked as
     * loading, the item is dropped and the next one starts right away. Otherwise the item is
     * removed and its key marked once loadAd has been issued, and the listener then chains to the
     * next item when the ad loads or fails.
     */
    public final void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The position type, as a string, is the key for every pool bookkeeping structure; the
        // pool id is used only for the ad request.
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        if (isPoolLoaded(positionKey)) {
            String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("") + poolId;

            positionItems.remove(item);
            loadNextItem();
            return;
        }

        XYAdRequest request = new XYAdRequest(poolId);
        final XYAdHandler handler = new XYAdHandler(AppBootstrap.getAppContext(), request, new AdContainer());

        handler.setAdListener(new DefaultAdListener() {

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("") + poolId;

                // The next item is started before the key is unmarked.
                loadNextItem();
                unmarkPoolLoaded(positionKey);

                ArrayList<PositionConfigBean.PositionConfigItem> adIds = item.getAdConfig();
                ArrayList<PositionConfigBean.PositionConfigItem> bidIds = item.getBidConfigs();
                // A refill is scheduled after a failure only when the item has at least one ad
                // config or bid config, so an item with neither does not keep retrying.
                boolean shouldRetry = (adIds != null && !adIds.isEmpty()) || (bidIds != null && !bidIds.isEmpty());

                if (shouldRetry) {
                    fetchPool(positionKey);
                }
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("") + poolId;

                loadNextItem();
                unmarkPoolLoaded(positionKey);
                notifyListeners(handler.getAdInfo(), item.getAdPositionType());
                // After a successful load the pool is refilled through fetchPool, which returns
                // early if the pool is already available or a refill is pending.
                fetchPool(positionKey);
            }
        });

        String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("") + poolId;
        handler.setRequestKey(StringDecoder.decrypt("") + poolId);
        handler.loadAd(item, lastRequestTime, lastFailTime);

        // Removing the item here is what advances positionItems.get(0) for the loop in
        // trimPositionItems.
        positionItems.remove(item);
        markPoolLoaded(positionKey);
    }

    /**
     * Main pool items come first and error pool items after them, so loading from the head of the
     * queue handles main pools first. Null or empty lists add nothing; a null config throws.
     */
    public final List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> mergePoolConfigs(HighEcpmPositionConfigBean config) {
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new ArrayList<>();

        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }

        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }

        return items;
    }

    /**
     * A standalone load used for refills. It does not touch positionItems or chain to another
     * item, it passes a null container, and it schedules another fetchPool whether the load
     * succeeds or fails.
     */
    public final void preloadAd(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        final String positionKey = String.valueOf(item.getAdPositionType());
        final String poolId = item.getAdPoolId();

        XYAdRequest request = new XYAdRequest(poolId);

        // Skipped while the key is marked as loading, so a refill never overlaps an in-flight load
        // for the same position.
        if (isPoolLoaded(positionKey)) {
            String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("") + poolId;

            return;
        }

        final XYAdHandler handler = new XYAdHandler(AppBootstrap.getAppContext(), request, null);

        handler.setAdListener(new DefaultAdListener() {
            @Override
            public void onAdLoaded() {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + poolId;

                unmarkPoolLoaded(positionKey);
                notifyListeners(handler.getAdInfo(), item.getAdPositionType());
                fetchPool(positionKey);
            }

            @Override
            public void onAdFailed(String reason) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + poolId;

                unmarkPoolLoaded(positionKey);
                fetchPool(positionKey);
            }
        });

        String msg = StringDecoder.decrypt("") + poolId;
        handler.loadAd(item, lastRequestTime, lastFailTime);

        markPoolLoaded(positionKey);
    }

    /**
     * Despite the parameter name, callers pass the position-type key. The delay is computed from
     * the count before it is raised, and the key is marked pending once the task is scheduled.
     */
    public final void fetchPool(final String poolId) {
        if (AdLoaderPool.getInstance().isPoolAvailable(poolId)) {

            return;
        }

        if (pendingPools.contains(poolId)) {

            String msg = StringDecoder.decrypt("") + poolId + StringDecoder.decrypt("");
            return;
        }

        // Seeds the counter so the first attempt uses count 0.
        if (!retryCounts.containsKey(poolId) || retryCounts.get(poolId) == null) {
            retryCounts.put(poolId, 0);
        }

        final int retryCount = getRetryCount(poolId);
        int delay = computeRetryDelay(retryCount);
        String msg = StringDecoder.decrypt("") + poolId + StringDecoder.decrypt("") + delay;

        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                retryPoolLoad(poolId, retryCount);
            }
        }, delay);

        pendingPools.add(poolId);
    }

    public final int getRetryCount(String poolId) {
        if (!retryCounts.containsKey(poolId) || retryCounts.get(poolId) == null) {
            retryCounts.put(poolId, 0);
        }
        return retryCounts.get(poolId);
    }

    /**
     * The pending mark is cleared first, so a later fetchPool can schedule again even if the
     * availability check below returns early.
     */
    private void retryPoolLoad(String poolId, int retryCount) {
        pendingPools.remove(poolId);

        if (AdLoaderPool.getInstance().isPoolAvailable(poolId)) {

            return;
        }

        // The count is raised before requesting, so the next fetchPool waits longer.
        setRetryCount(poolId, retryCount + 1);
        requestPool(poolId);
    }

    /**
     * Writes take the exclusive lock and reads the shared lock, so checks from callback threads
     * see a consistent set.
     */
    public final void markPoolLoaded(String positionKey) {
        lock.writeLock().lock();
        try {
            loadedPools.add(positionKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final void unmarkPoolLoaded(String positionKey) {
        lock.writeLock().lock();
        try {
            loadedPools.remove(positionKey);
        } finally {
            lock.writeLock().unlock();
        }
    }

    public final boolean isPoolLoaded(String positionKey) {
        lock.readLock().lock();
        try {
            return loadedPools.contains(positionKey);
        } finally {
            lock.readLock().unlock();
        }
    }

    public final void setRetryCount(String poolId, int count) {
        retryCounts.put(poolId, count);
    }

    /**
     * Delay in milliseconds, which grows slowly with each retry: 71.45·ln(0.5615·(n+34)) − 180
     * seconds. For n=0 that is about 71.45·2.9493 − 180 ≈ 30.73 s, so 30730 ms; for n=1 it is
     * about 32.80 s. The steps shrink as n rises, because the growth is logarithmic.
     */
    public static int computeRetryDelay(int retryCount) {
        double ln = Math.log((retryCount + 34) * 0.5615468709932208);
        double scaled = ln * 71.45003445257866;
        double adjusted = scaled - 179.9974132387273;
        int delayMs = (int) (adjusted * 1000.0);
        return delayMs;
    }

    public void requestPool(final String positionId) {
        // Refills go ahead only while AdPreloadManager reports it is fetching; otherwise the
        // request is dropped, and nothing here schedules it again.
        if (!AdPreloadManager.getInstance().isFetching()) {
            String msg = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            return;
        }

        String msg = StringDecoder.decrypt("") + positionId;
        fetchPositions(new ResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                handleList(items);
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
                    return;
                }

                // Only the first item whose position type matches the key is preloaded; any later
                // matches are ignored.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        preloadAd(item);
                        return;
                    }
                }

                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + positionId + StringDecoder.decrypt("");
            }

            @Override
            public void onFailure(String message) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + message;
            }
        });
    }

    /**
     * Same matching as requestPool, but it goes through fetchConfig, so it always hits the network
     * and does not check isFetching.
     */
    public void refreshPosition(final String positionKey) {
        String msg = StringDecoder.decrypt("") + positionKey;
        fetchConfig(new ResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                handleList(items);
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    StringDecoder.decrypt("");
                    String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("");
                    return;
                }

                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                        preloadAd(item);
                        return;
                    }
                }

                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + positionKey + StringDecoder.decrypt("");
            }

            @Override
            public void onFailure(String message) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + message;
            }
        });
    }

    /**
     * Replaces the work queue with freshly merged items and starts up to maxLoadCount loads. The
     * merged list is a new ArrayList, so the removals later in the chain work on it.
     */
    public void reloadConfig(final int maxLoadCount) {
        StringDecoder.decrypt("");
        fetchPositions(new ResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                handleList(items);
            }

            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                positionItems = items;
                trimPositionItems(maxLoadCount);
            }

            @Override
            public void onFailure(String message) {
                StringDecoder.decrypt("");
                String msg = StringDecoder.decrypt("") + message;
            }
        });
    }

    /**
     * Drops items whose pools are already available, then starts min(maxLoadCount, remaining)
     * loads from the head of the queue. Example: 5 items with 2 already available and maxLoadCount
     * 2 leaves 3 queued, and 2 are started. An empty queue, before or after the filtering, hands
     * off to startPreload.
     */
    public final void trimPositionItems(int maxLoadCount) {
        if (positionItems == null || positionItems.isEmpty()) {
            StringDecoder.decrypt("");
            AdPreloadManager.getInstance().startPreload();
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> availableItems = new ArrayList<>();
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : positionItems) {
            if (AdLoaderPool.getInstance().isPoolAvailable(String.valueOf(item.getAdPositionType()))) {
                availableItems.add(item);
            }
        }
        positionItems.removeAll(availableItems);

        if (positionItems.isEmpty()) {
            StringDecoder.decrypt("");
            AdPreloadManager.getInstance().startPreload();
            return;
        }

        int count = maxLoadCount;
        if (positionItems.size() < maxLoadCount) {
            count = positionItems.size();
        }

        for (int i = 0; i < count; i++) {
            // A load whose key is already marked runs loadNextItem within the same call and can
            // empty the queue before count is reached.
            if (positionItems.isEmpty()) {
                return;
            }
            loadItem(positionItems.get(0));
        }
    }

    /**
     * Like fetchConfig, but uses the cached config directly unless it is missing or older than 12
     * hours. The cached path answers synchronously and leaves lastUpdateTime unchanged.
     */
    public final void fetchPositions(final ResponseCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        lastRequestTime = System.currentTimeMillis();
        final HighEcpmPositionConfigBean cachedConfig = AdPositionCache.loadHighEcpmConfig();

        if (isCacheExpired(cachedConfig)) {
            AdConfigManager3.getInstance(AppBootstrap.getAppContext()).fetchHighEcpmConfig(new ResponseCallback<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    handleConfig(config);
                }

                public void handleConfig(HighEcpmPositionConfigBean config) {
                    lastUpdateTime = System.currentTimeMillis();
                    lastFailTime = System.currentTimeMillis();

                    AdPoolManager2.getInstance().applyConfig(config);
                    List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(config);
                    callback.onSuccess(items);
                    AdPositionCache.saveHighEcpmConfig(config);
                }

                @Override
                public void onFailure(String message) {
                    lastFailTime = System.currentTimeMillis();

                    FailureRecord record = new FailureRecord();
                    record.source = StringDecoder.decrypt("");
                    record.reason = message;
                    EventReporter3.reportTracker(record);

                    if (cachedConfig != null) {
                        AdPoolManager2.getInstance().applyConfig(cachedConfig);
                        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(cachedConfig);
                        callback.onSuccess(items);
                    } else {
                        callback.onFailure(message);
                    }
                }
            });
        } else {
            lastFailTime = System.currentTimeMillis();
            AdPoolManager2.getInstance().applyConfig(cachedConfig);
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = mergePoolConfigs(cachedConfig);
            callback.onSuccess(items);
        }
    }

    /**
     * Called after every load finishes, so the queue drains one item at a time; when the queue is
     * empty, control passes to startPreload.
     */
    public final void loadNextItem() {
        if (!positionItems.isEmpty()) {
            loadItem(positionItems.get(0));
        } else {
            StringDecoder.decrypt("");
            AdPreloadManager.getInstance().startPreload();
        }
    }

    /**
     * 12 × 3600 × 1000 = 43,200,000 ms. The result is true when that time has passed since the
     * last successful fetch or when there is no cache; the second case stops fetchPositions from
     * applying a null config.
     */
    public boolean isCacheExpired(HighEcpmPositionConfigBean config) {
        boolean expired = System.currentTimeMillis() - lastUpdateTime > 12 * 3600 * 1000 || config == null;
        return expired;
    }

}
