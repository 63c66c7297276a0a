/*
 * Keeps a bottom ad pool topped up. applyConfig turns a high-eCPM position config into a
 * BottomAdPoolConfig and records its position types, and loadConfig refreshes that config through
 * AdPoolManager when its cache has expired, then calls loadAds. loadAds flattens the success and
 * error items into one list, and preloadAds walks that list one item at a time: fillPosition
 * starts at most one XYAdHandler load per step and resumes the walk from that load's callback.
 * When the list runs out, refillIfNeeded compares each position with its minimum cache count and
 * may queue a delayed reload, up to maxRetry attempts. The loading and pending flags keep loadAds
 * from starting a second walk while one runs or a retry is queued.
 */
package unnamed;

import android.os.Build;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.BottomAdPoolConfig;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPoolManager2 {
    public static final String EMPTY_TEXT = StringDecoder.decrypt("");
    /**
     * Eagerly created shared instance; every caller of getInstance gets this same object, so all
     * fields below are shared state.
     */
    public static final AdPoolManager2 INSTANCE = new AdPoolManager2();

    public static AdPoolManager2 getInstance() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
        return INSTANCE;
    }

    /**
     * True from scheduleRetry until retryLoad runs; while set, loadAds returns without starting a
     * walk.
     */
    public boolean pending = Boolean.FALSE;
    /**
     * Ad position types taken from the success pool configs only; refillIfNeeded and applyConfig
     * iterate this set, and collectPositionTypes rebuilds it on each new config.
     */
    public final Set<Integer> positionTypes = new HashSet<>();
    /**
     * Guards counts: writers in incrementCounter and decrementCount take the write lock, and
     * hasEnoughCache takes the read lock.
     */
    public final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Consecutive refill attempts; reset to 0 when no position needs filling or when maxRetry is
     * reached.
     */
    public final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Upper bound on retry attempts; applyConfig only ever raises it, so it never drops below the
     * largest value seen so far.
     */
    public int maxRetry = 2;
    /**
     * Per position type key, the number of XYAdHandler loads started by fillPosition whose
     * callback has not yet arrived.
     */
    public final Map<String, Integer> counts = new HashMap<>();
    /**
     * Set true while preloadAds is working through an item list and false once the list is
     * exhausted; loadAds skips its work while it is true.
     */
    public final AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * Current pool config built by applyConfig; null until then, and loadAds does nothing while it
     * is null.
     */
    public BottomAdPoolConfig poolConfig;

    /**
     * Runs from TaskExecutor3 after the scheduleRetry delay. Clearing pending first is needed,
     * because loadConfig ends in loadAds, which would otherwise return immediately on isPending.
     */
    private void retryLoad() {
        pending = Boolean.FALSE;
        StringDecoder.decrypt("");
        loadConfig();
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Processes the head of a list that it consumes as it goes. A null or empty list means one
     * walk is finished, so loading is cleared and refillIfNeeded decides whether to retry.
     * Otherwise fillPosition handles the first item and continues the walk, either directly or
     * from a load callback.
     */
    public final void preloadAds(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        if (items == null || items.isEmpty()) {
            loading.set(false);
            StringDecoder.decrypt("");
            refillIfNeeded();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            
            return;
        }
        loading.set(true);
        fillPosition(items);
        for (int i = 0; i < 10; i++) {
        }
        
    }

    /**
     * Rebuilds positionTypes from config.poolConfigs; error configs are not added. config itself
     * must be non-null, and a null poolConfigs list leaves the set empty.
     */
    public final void collectPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        positionTypes.clear();
        if (poolConfigs != null) {
            for (PositionConfigBean config1 : poolConfigs) {
                int adPositionType = config1.getAdPositionType();
                positionTypes.add(adPositionType);
                String message = StringDecoder.decrypt("")
                        + adPositionType;
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        
    }

    /**
     * Looks up the minimum cache count for a position type. The first success config with a
     * matching type wins and returns its minCacheAdCount. If none matches, a matching error config
     * yields 0, and an unknown type also yields 0. Because a result of 0 makes needsFill false,
     * error and unknown positions are never filled.
     */
    public final int getMinCacheCount(int positionType) {
        if (poolConfig != null && poolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : poolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int minCacheAdCount = item.minCacheAdCount;
                    String message = StringDecoder.decrypt("")
                            + positionType
                            + StringDecoder.decrypt("")
                            + minCacheAdCount;
                    
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    
                    return minCacheAdCount;
                }
            }
        }
        if (poolConfig != null && poolConfig.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem errorPoolConfig : poolConfig.errorPoolConfigs) {
                if (positionType != errorPoolConfig.getAdPositionType()) {
                    continue;
                }
                String message = StringDecoder.decrypt("")
                        + errorPoolConfig.getAdPoolId()
                        + StringDecoder.decrypt("")
                        + errorPoolConfig.errorMsg
                        + StringDecoder.decrypt("");
                
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
                
                return 0;
            }
        }
        String message = StringDecoder.decrypt("") + positionType
                + StringDecoder.decrypt("");
        int i = 0;
        
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        
        return i;
    }

    /**
     * Entry point for a load pass. When shouldRefreshConfig reports an expired cache, the config
     * is fetched asynchronously and loadAds runs from the callback on both success and failure.
     * Otherwise loadAds runs at once. Either way this method returns before any ads load.
     */
    public void loadConfig() {
        if (shouldRefreshConfig()) {
            StringDecoder.decrypt("");
            AdPoolManager.getManager().fetchConfig(new BidCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
                @Override
                public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                    handleConfigs(list);
                    
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onFailure(String error) {
                    loadAds();
                    for (int i = 0; i < 10; i++) {
                    }
                    
                }

                public void handleConfigs(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> configs) {
                    loadAds();
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                    
                }
            });
        } else {
            loadAds();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
    }

    /**
     * Starts a walk only when a config exists, no walk is in progress and no retry is queued; each
     * of the three checks returns early on its own.
     */
    public void loadAds() {
        if (poolConfig == null) {
            StringDecoder.decrypt("");
            
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            
            return;
        }
        if (isLoading()) {
            StringDecoder.decrypt("");
            
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            
            return;
        }
        if (isPending()) {
            StringDecoder.decrypt("");
            
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            
            return;
        }
        // flattenItems returns a fresh list, so preloadAds and fillPosition can remove items from
        // it without touching poolConfig.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = flattenItems(poolConfig);
        if (!items.isEmpty()) {
            preloadAds(items);
        } else {
            StringDecoder.decrypt("");
            
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
    }

    /**
     * Called when a walk ends. Any position still below its minimum counts as one failed round and
     * goes to incrementRetry. When all positions are satisfied, the retry counter is reset so the
     * next shortfall starts counting from zero.
     */
    public final void refillIfNeeded() {
        StringDecoder.decrypt("");
        boolean needsRefill = Boolean.FALSE;
        // The loop does not stop at the first position needing a fill, so needsFill is still
        // evaluated for every position type.
        for (Integer positionType : positionTypes) {
            if (needsFill(positionType)) {
                needsRefill = true;
            }
        }
        if (needsRefill) {
            incrementRetry();
        } else {
            StringDecoder.decrypt("");
            
            retryCount.set(0);
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        
    }

    /**
     * Compares the stored high-eCPM config against the expiry rule in AdPoolManager; the result
     * decides whether loadConfig fetches first.
     */
    public final boolean shouldRefreshConfig() {
        HighEcpmPositionConfigBean config = AdPositionCache.loadHighEcpmConfig();
        boolean expired = AdPoolManager.getManager().isCacheExpired(config);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
        return expired;
    }

    public final boolean isLoading() {
        boolean i = loading.get();
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
        return i;
    }

    public final boolean isPending() {
        boolean i = pending;
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
        return i;
    }

    /**
     * Copies success items first and error items after them into a new LinkedList, so success
     * positions are tried before error positions. Null or empty sublists are simply skipped.
     */
    public final List<BottomAdPoolConfig.BottomAdPoolConfigItem> flattenItems(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> items = new LinkedList<>();
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigs = config.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorPoolConfigs = config.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
        return items;
    }

    /**
     * Decides a slot for a position using the stored AdConfig3. It returns true whenever item is
     * null, the config is missing or basePoolConfigs is empty. Only the first base pool whose
     * adType matches is consulted. If that pool has position ids, the result is true exactly when
     * slotId is absent from them; for example, ids [a, b] with slotId a give false. A matching
     * pool with no ids, or no matching pool at all, gives true.
     */
    public boolean isPositionAllowed(String slotId, PositionConfigBean item) {
        AdConfig3 adConfigs = AdPositionCache.loadAdPositionConfigs();
        if (item != null && adConfigs != null &&
                (adConfigs.basePoolConfigs != null && adConfigs.basePoolConfigs.size() != 0)) {
            // The pool listing is built only when AppBootstrap reports the user as enabled; it
            // does not affect the return value.
            if (AppBootstrap.isUserEnabled()) {
                StringBuilder log = new StringBuilder();
                log.append(StringDecoder.decrypt(""));
                for (AdConfig3.PoolConfig poolConfig : adConfigs.basePoolConfigs) {
                    log.append(StringDecoder.decrypt("")).append(poolConfig.adType).append(StringDecoder.decrypt(""));
                    List<String> ids = poolConfig.positionIds;
                    if (ids != null) {
                        for (String id : ids) {
                            log.append(id).append(StringDecoder.decrypt(""));
                        }
                    }
                    log.append(StringDecoder.decrypt(""));
                }
                
                log.toString();
            }
            int adType = item.getAdPositionType();
            for (AdConfig3.PoolConfig poolConfig : adConfigs.basePoolConfigs) {
                if (adType != poolConfig.adType) {
                    continue;
                }
                if ((poolConfig.positionIds != null && !poolConfig.positionIds.isEmpty())) {
                    boolean i = !poolConfig.positionIds.contains(slotId);
                    String message = StringDecoder.decrypt("")
                            + slotId
                            + StringDecoder.decrypt("")
                            + adType
                            + StringDecoder.decrypt("")
                            + i;
                    
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                    
                    return i;
                }
                String message = StringDecoder.decrypt("")
                        + adType
                        + StringDecoder.decrypt("");
                
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
                
                return true;
            }
            String message = StringDecoder.decrypt("")
                    + adType
                    + StringDecoder.decrypt("");
            
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            
            return true;
        }
        StringDecoder.decrypt("");
        
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        
        return true;
    }

    /**
     * A position needs filling when the loaded-ad count in AdLoaderPool is below its minimum. For
     * example, 1 cached with a minimum of 3 gives true, and 3 cached gives false.
     */
    public final boolean needsFill(int positionType) {
        int currentCount = getCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean i = currentCount < minCount;
        String message = StringDecoder.decrypt("")
                + positionType
                + StringDecoder.decrypt("")
                + currentCount
                + StringDecoder.decrypt("")
                + minCount
                + StringDecoder.decrypt("")
                + i;
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
        return i;
    }

    /**
     * Reads the count from the shared AdLoaderPool under the position type as a string key, the
     * same key form fillPosition uses for counts.
     */
    public final int getCount(int positionType) {
        int i = AdLoaderPool.getInstance().countOf(String.valueOf(positionType), false);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
        return i;
    }

    /**
     * Null data is ignored, which keeps the previous poolConfig. Otherwise this replaces the
     * config and rebuilds positionTypes before maxRetry is recomputed, because that loop reads the
     * new set.
     */
    public void applyConfig(HighEcpmPositionConfigBean data) {
        if (data == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            
            return;
        }
        poolConfig = new BottomAdPoolConfig(data.bottomAdPoolConfigs, data.errorBottomAdPoolConfigs);
        StringDecoder.decrypt("");
        
        collectPositionTypes(poolConfig);
        // Retry limit grows with the largest minimum cache size of any position
        for (Integer type : positionTypes) {
            // Example: minimums of 1 and 4 give candidates of 3 and 6, so a starting maxRetry of 2
            // becomes 6.
            int required = getMinCacheCount(type) + 2;
            maxRetry = Math.max(maxRetry, required);
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        
    }

    /**
     * Each call is one failed refill round. With maxRetry 5, attempts 1 to 4 each schedule a
     * reload 30 seconds later. Attempt 5 resets the counter and schedules nothing, so loading
     * resumes only when loadConfig or loadAds is called again.
     */
    public final void incrementRetry() {
        int attempts = retryCount.incrementAndGet();
        if (attempts >= maxRetry) {
            String message = StringDecoder.decrypt("")
                    + maxRetry
                    + StringDecoder.decrypt("");
            retryCount.set(0);
        } else {
            scheduleRetry(30000L);
            String message = StringDecoder.decrypt("")
                    + attempts
                    + StringDecoder.decrypt("")
                    + maxRetry;
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        
    }

    /**
     * pending is set before the task is queued, so any loadAds call made during the delay returns
     * early instead of starting a second walk.
     */
    public final void scheduleRetry(long delayMs) {
        pending = Boolean.TRUE;
        TaskExecutor3.execute(this::retryLoad, delayMs);
        String message = StringDecoder.decrypt("")
                + delayMs / 1000L + StringDecoder.decrypt("");
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
    }

    /**
     * Handles the first item of items. A load starts only when the pool is below its minimum and
     * the in-flight requests for that key have not yet reached the minimum, so repeated walks do
     * not over-request. Example: minimum 2, 0 cached and 2 loads in flight means the item is
     * skipped.
     */
    public final void fillPosition(List<BottomAdPoolConfig.BottomAdPoolConfigItem> items) {
        BottomAdPoolConfig.BottomAdPoolConfigItem firstItem = items.get(0);
        int positionType = firstItem.getAdPositionType();
        String poolId = firstItem.getAdPoolId();
        String message = StringDecoder.decrypt("")
                + poolId
                + StringDecoder.decrypt("")
                + positionType;
        
        String key = String.valueOf(positionType);
        boolean canFill = needsFill(positionType);
        if (canFill && !hasEnoughCache(key, positionType)) {
            // The counter is raised before the load starts so that hasEnoughCache sees this
            // request at once; both callbacks lower it again.
            incrementCounter(key);
            XYAdRequest request = new XYAdRequest(poolId);
            new XYAdHandler(AppBootstrap.getAppContext(),
                    request, new AdContainer(),
                    new DefaultAdListener() {
                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            // Loaded and failed are handled the same way: release the in-flight
                            // slot, then continue the walk with the remaining items.
                            AdPoolManager2.decrementCounter(AdPoolManager2.this, key);
                            StringDecoder.decrypt("");
                            String loadedMessage = StringDecoder.decrypt("")
                                    + poolId
                                    + StringDecoder.decrypt("")
                                    + positionType;
                            AdPoolManager2.onConfigList(AdPoolManager2.this, items);
                            
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            
                        }

                        @Override
                        public void onAdFailed(String error) {
                            super.onAdFailed(error);
                            AdPoolManager2.decrementCounter(AdPoolManager2.this, key);
                            StringDecoder.decrypt("");
                            String failedMessage = StringDecoder.decrypt("")
                                    + poolId
                                    + StringDecoder.decrypt("")
                                    + positionType;
                            AdPoolManager2.onConfigList(AdPoolManager2.this, items);
                            
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                            
                        }
                    }).load(new ItemHandler(firstItem));
            // The item leaves the list after load is called; the callbacks continue from this same
            // list object.
            items.remove(firstItem);
            String requestMessage = StringDecoder.decrypt("")
                    + poolId
                    + StringDecoder.decrypt("")
                    + positionType;
            
        } else {
            String reason = StringDecoder.decrypt(!canFill ? "" : "");
            String skipMessage = StringDecoder.decrypt("")
                    + reason
                    + StringDecoder.decrypt("")
                    + poolId
                    + StringDecoder.decrypt("")
                    + positionType;
            
            // A skipped item is removed and the walk continues synchronously, so a run of skipped
            // items recurses once per item until one starts a load or the list empties.
            items.remove(firstItem);
            preloadAds(items);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
    }

    /**
     * Static bridge used by the listener in fillPosition to continue preloadAds on the given
     * manager.
     */
    public static void onConfigList(AdPoolManager2 manager, List items) {
        manager.preloadAds(items);
        
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        
    }

    /**
     * Adds one to the in-flight count for key, starting at 1 for a new key. On an exception the
     * write lock is released in the catch block before rethrowing; otherwise it is released after
     * the try.
     */
    public final void incrementCounter(String key) {
        cacheLock.writeLock().lock();
        try {
            Integer current = counts.get(key);
            int newCount = current != null ? current + 1 : 1;
            counts.put(key, newCount);
        } catch (Throwable th) {
            cacheLock.writeLock().unlock();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            throw th;
        }
        cacheLock.writeLock().unlock();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Static bridge used by the listener in fillPosition to call decrementCount on the given
     * manager.
     */
    public static void decrementCounter(AdPoolManager2 manager, String key) {
        manager.decrementCount(key);
        
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        
    }

    /**
     * Lowers the in-flight count for key, clamped at 0. It expects incrementCounter to have stored
     * key first.
     */
    public final void decrementCount(String key) {
        cacheLock.writeLock().lock();
        try {
            int newCount = Math.max(0, counts.get(key) - 1);
            counts.put(key, newCount);
        } catch (Throwable th) {
            cacheLock.writeLock().unlock();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            throw th;
        }
        cacheLock.writeLock().unlock();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Compares in-flight requests for key with the position's minimum, reading the minimum while
     * the read lock is held. A missing key counts as 0. For example, 1 in flight against a minimum
     * of 2 gives false. The read lock is released on the normal path before returning, and in the
     * catch block when an exception occurs.
     */
    public final boolean hasEnoughCache(String key, int positionType) {
        try {
            cacheLock.readLock().lock();
            Integer count = counts.get(key);
            int current = count != null ? count : 0;
            int min = getMinCacheCount(positionType);
            boolean enough = current >= min;
            cacheLock.readLock().unlock();
            
            
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            
            return enough;
        } catch (Throwable th) {
            cacheLock.readLock().unlock();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            
            throw th;
        }
    }
}
