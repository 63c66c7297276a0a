/*
 * Builds the loading pipeline for one ad position from its `PositionConfigBean`. `loadByStrategy`
 * sends bid items that support bidding into one waterfall manager: an `AdWaterfall` when caching
 * is on, otherwise an `AdChainLoader`. It turns ad items into loaders through `loadSingleItem` and
 * links them into `AdLoaderChain` objects, opening a new chain whenever the priority changes.
 * `createLoaderForItem` resolves the platform's `AdSource` and configures a loader obtained from
 * `createAdLoader`, treating a placeholder as a failure. The result is the manager with the first
 * chain set as its next, or the first chain alone when no manager was created.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;

public class AdLoadManager {
    /**
     * Outcome of `loadSingleItem`. `loader` is set only when the item passed every check,
     * `skipped` is set only when the position filter rejected it, and otherwise `message` holds
     * the reason the item was dropped.
     */
    public static final class LoadResult {
        public boolean skipped;
        public AdLoader loader;
        public String message;
    }

    // None of these checks excludes an item at present; each returns false.
    public static final class PlatformFilter {
        public PlatformFilter() {}

        public boolean isThirdExcluded(PositionConfigBean.PositionConfigItem item) {
            return false;
        }

        public boolean isPlatformBlocked(PositionConfigBean.PositionConfigItem item) {
            String adPlatform = item.getAdPlatform();
            if (adPlatform.equals(StringDecoder.decode(""))) {
                return false;
            }
            return false;
        }

        public boolean isPlatformExcluded(PositionConfigBean.PositionConfigItem item) {
            if (item.getAdPlatform().equals(StringDecoder.decode(""))) {
                return false;
            }
            return false;
        }
    }

    /**
     * Inputs shared by `loadSingleItem` and `loadByStrategy`; the handler also supplies the
     * position name, event listener, container and ecpm floor.
     */
    public static final class AdRequestParams {
        public String placeId;
        public boolean cacheEnabled;
        public Context context;
        public PositionConfigBean config;
        public String adPlatformName;
        public XYAdHandler handler;
        public XYAdRequest request;
        public long timeoutMillis;
    }

    /**
     * Auto strategy takes precedence over bid config, and `DefaultWorker` is used when neither is
     * set. Example: `autoStrategy` false and `hasBidConfig` true gives an `AdRequestController`.
     * `loadByStrategy` passes its `autoFlag` and `bidList` here.
     */
    public static Worker createStrategy(AdWaterfallManager manager, boolean autoStrategy, boolean hasBidConfig) {
        if (autoStrategy) {
            AdLoadTask task = new AdLoadTask(manager);
            return task;
        }
        if (hasBidConfig) {
            AdRequestController controller = new AdRequestController(manager);
            return controller;
        }
        DefaultWorker worker = new DefaultWorker(manager);
        return worker;
    }

    /**
     * Tries `AdLoaderFactory`, then `AdSourceFactory`, taking the first non-null loader; a new
     * `PlaceholderAdLoader` is the last resort, so this method never returns null.
     */
    public static AdLoader createAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item, AdEventListener listener, AdContainer container, String posName) {
        AdLoader loader = AdLoaderFactory.createAdLoader(context, source, item, listener, container, posName);
        if (loader != null) {
            return loader;
        }
        loader = AdSourceFactory.createLoader(context, source, item, listener, container, posName);
        if (loader != null) {
            return loader;
        }
        PlaceholderAdLoader placeholder = new PlaceholderAdLoader(context, source, item, listener, container, posName);
        return placeholder;
    }

    /**
     * Checks run in a fixed order: position filter, ecpm floor, loader creation, cache support,
     * three platform filters, then the show-count limit. The first failing check returns with
     * `loader` null.
     */
    public static LoadResult loadSingleItem(AdRequestParams params, PositionConfigBean.PositionConfigItem item, AdConfig3.AdListener3 typeConfig, @Nullable PositionFilter filter) {
        LoadResult result = new LoadResult();
        String placeId = params.placeId;
        boolean cacheEnabled = params.cacheEnabled;
        Context context = params.context;
        PositionConfigBean config = params.config;
        XYAdHandler handler = params.handler;
        String posName = handler.getPositionName();
        AdEventListener2 listener = handler.getEventListener();
        AdContainer container = handler.getAdContainer();
        XYAdRequest request = params.request;
        long timeoutMillis = params.timeoutMillis;
        int expireTime = typeConfig.expireTime;
        int overTime = typeConfig.overTime;
        // The filter is null when `loadByStrategy` has no user-enabled filter. A true result from
        // `isAdAllowed` drops the item before any loader exists, so no event is reported, and
        // `skipped` later triggers the toast in `loadByStrategy`.
        if (filter != null && filter.isAdAllowed(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode("");
            return result;
        }
        // The ecpm may be null; a null ecpm bypasses both the floor check and the show-count limit
        // below.
        Double itemEcpm = item.getThirdEcpm();
        // Skip items whose ecpm does not exceed the handler's floor.
        if (handler.isEcpmFloorEnabled() && handler.getEcpmFloor() != null && itemEcpm != null
                && handler.getEcpmFloor() >= itemEcpm) {
            // Reached with a floor of 5.0 and an item ecpm of 5.0, because equal values do not
            // exceed the floor; an ecpm of 5.1 would continue.
            result.message = StringDecoder.decode("") + item.getAdId() + StringDecoder.decode("") + itemEcpm
                    + StringDecoder.decode("") + handler.getEcpmFloor() + StringDecoder.decode("");
            return result;
        }
        // Null here means the platform was unknown or only a placeholder could be built;
        // `createLoaderForItem` has already reported event 501 or 502.
        AdLoader loader = createLoaderForItem(placeId, context, item, listener, container, request, timeoutMillis, posName, handler, expireTime);
        if (loader == null) {
            result.message = StringDecoder.decode("") + item.getAdPlatform();
            return result;
        }
        loader.setPositionConfig(config);
        // When caching is requested but the loader cannot cache, caching is switched off on the
        // loader, event 508 is reported and the item is dropped rather than loaded uncached.
        if (cacheEnabled && !loader.supportsCache()) {
            loader.setCacheEnabled(false);
            EventReporter3.reportEvent(loader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
            result.message = StringDecoder.decode("") + item.getAdPlatform();
            return result;
        }
        // The three platform checks report indexes 1, 2 and 3 respectively before dropping the
        // item; index 4 is used by the show-count limit.
        PlatformFilter platformFilter = new PlatformFilter();
        if (platformFilter.isPlatformExcluded(item)) {
            EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 1);
            result.message = StringDecoder.decode("");
            return result;
        }
        if (platformFilter.isPlatformBlocked(item)) {
            EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 2);
            result.message = StringDecoder.decode("");
            return result;
        }
        if (platformFilter.isThirdExcluded(item)) {
            EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 3);
            result.message = StringDecoder.decode("");
            return result;
        }
        // Recording starts off and is switched on only when the show-count limit applies to this
        // item.
        loader.setRecordShowCount(false);
        String recordShowCountKey = item.getRecordShowCountKey();
        if (recordShowCountKey != null) {
            int ecpmLimit = config.getEcpmLimit();
            // Show counts are only limited for items at or above the ecpm limit.
            if (ecpmLimit != Integer.MAX_VALUE && itemEcpm != null && itemEcpm >= ecpmLimit) {
                int maxCount = item.getMaxShowCount();
                int count = AdStatsTracker.AdListener3.getInstance().getAdPositionShowCount(recordShowCountKey);
                loader.setRecordShowCount(true);
                if (count >= maxCount) {
                    EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 4);
                    result.message = StringDecoder.decode("");
                    return result;
                }
            }
        }
        // The type's `overTime` is copied into the statistics bean only for loaders that pass
        // every check.
        loader.getStatisticsAdBean().setOverTime(overTime);
        result.loader = loader;
        return result;
    }

    // Bid configs are collected into a waterfall; ad configs are grouped into chains by priority.
    public static AdLoaderChain loadByStrategy(AdRequestParams params) {
        String placeId = params.placeId;
        boolean cacheEnabled = params.cacheEnabled;
        Context context = params.context;
        PositionConfigBean config = params.config;
        XYAdHandler handler = params.handler;
        String posName = handler.getPositionName();
        String platformName = params.adPlatformName;
        AdEventListener2 listener = handler.getEventListener();
        AdContainer container = handler.getAdContainer();
        XYAdRequest request = params.request;
        long timeoutMillis = params.timeoutMillis;
        int autoStrategyType = config.getAutoStrategyType();
        boolean autoFlag = config.isAutoStrategy();
        boolean bidFlag = config.isBidStrategy();
        boolean bidList;
        // `bidList` is true only when the bid strategy is on, the bid configs are non-null and
        // non-empty, and the config was not served from cache.
        if (!bidFlag || config.getBidConfigs() == null || config.getBidConfigs().size() <= 0 || config.isConfigFromCache()) {
            bidList = false;
        } else {
            bidList = true;
        }
        String stgId = config.getAutoStrategyId();
        AdSourceTag adSourceTag = new AdSourceTag(posName);
        int type = config.getAdPositionType();
        AdConfig3.AdListener3 typeConfig = AdConfigManager.getInstance().getItem(type);
        int expireTime = typeConfig.expireTime;
        int overTime = typeConfig.overTime;
        // A null bid config list becomes empty, so the bid loop does nothing.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = config.getAdConfig();
        // With `bidList`, the ad configs are replaced by one empty item. Because `grouped` is then
        // true, the second loop builds exactly one chain of priority 1 and enqueues no loaders
        // into it.
        if (bidList) {
            adConfig = new ArrayList<>();
            adConfig.add(new PositionConfigBean.PositionConfigItem());
        }
        // Position filtering applies only when `AppBootstrap` reports the user as enabled;
        // otherwise null disables it in both loops.
        PositionFilter positionFilter = AppBootstrap.isUserEnabled() ? new AdPositionFilter() : null;
        // This single request-params object is shared by every slot built below.
        AdSlot2.AdRequestParams requestParams = new AdSlot2.AdRequestParams();
        requestParams.setRequest(request);
        requestParams.setTimestamp(timeoutMillis);
        AdChainLoader chainLoader = null;
        AdWaterfall cacheChain = null;
        boolean hasBlockedAd = false;
        // In the bid loop, filtered items set `hasBlockedAd`. Items with no loader are dropped,
        // the first platform check that matches reports and drops the item, and loaders without
        // bidding support are dropped without an event.
        for (PositionConfigBean.PositionConfigItem positionConfigItem : bidConfigs) {
            if (positionFilter != null && positionFilter.isAdAllowed(positionConfigItem)) {
                hasBlockedAd = true;
                continue;
            }
            AdLoader loader = createLoaderForItem(placeId, context, positionConfigItem, listener, container, request, timeoutMillis, posName, handler, expireTime);
            if (loader != null) {
                loader.setPositionConfig(config);
                PlatformFilter platformFilter = new PlatformFilter();
                if (platformFilter.isPlatformExcluded(positionConfigItem)) {
                    EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 1);
                } else if (platformFilter.isPlatformBlocked(positionConfigItem)) {
                    EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 2);
                } else if (platformFilter.isThirdExcluded(positionConfigItem)) {
                    EventReporter3.reportWithIndex(loader.getStatisticsAdBean(), 3);
                } else if (loader.isBiddingSupported()) {
                    // A slot is built for every qualifying loader, but it is used only when the
                    // manager is created, which happens for the first one.
                    AdSlot2 slot = new AdSlot2();
                    slot.setHandler(handler);
                    slot.setPriority(0);
                    slot.setDescription(posName);
                    slot.setUrl(platformName);
                    slot.setListener(listener);
                    slot.setContext(context);
                    slot.setContainer(container);
                    slot.setLabel(config.getStgId());
                    slot.setIndex(type);
                    slot.setTitle(placeId);
                    slot.setState(requestParams);
                    slot.setEnabled(autoFlag);
                    slot.setDuration(autoStrategyType);
                    slot.setContent(stgId);
                    slot.setVisible(bidFlag);
                    // Caching selects `AdWaterfall`, otherwise `AdChainLoader`; whichever is
                    // chosen is created lazily and the other stays null. Each enqueued loader's
                    // `overTime` comes from the manager's timestamp, which is set from the type
                    // config.
                    if (cacheEnabled) {
                        if (!loader.supportsCache()) {
                            loader.setCacheEnabled(false);
                            EventReporter3.reportEvent(loader.getStatisticsAdBean(), 508, StringDecoder.decode(""));
                        } else {
                            if (cacheChain == null) {
                                cacheChain = new AdWaterfall(slot);
                                cacheChain.setTimeStamp(overTime);
                                cacheChain.setListener(createStrategy(cacheChain, autoFlag, bidList));
                            }
                            cacheChain.enqueue(loader);
                            loader.getStatisticsAdBean().setOverTime(cacheChain.getTimeStamp());
                        }
                    } else {
                        if (chainLoader == null) {
                            chainLoader = new AdChainLoader(slot);
                            chainLoader.setTimeStamp(overTime);
                            chainLoader.setListener(createStrategy(chainLoader, autoFlag, bidList));
                        }
                        chainLoader.enqueue(loader);
                        loader.getStatisticsAdBean().setOverTime(chainLoader.getTimeStamp());
                    }
                }
            }
        }
        // Starting at -1 makes the first ad item open a chain. Only consecutive equal priorities
        // share a chain: priorities 1, 1, 2, 1 give three chains (1, 2, 1), because each item is
        // compared with the previous one and the list is not sorted.
        int lastPriority = -1;
        AdLoaderChain firstChain = null;
        AdLoaderChain lastChain = null;
        for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
            // Strategy-driven configs share a single chain and load no items directly.
            boolean grouped = autoFlag || bidList;
            AdLoader loader;
            if (!grouped) {
                LoadResult loadResult = loadSingleItem(params, positionConfigItem, typeConfig, positionFilter);
                // OR-assignment keeps the flag set once any item in either loop was filtered.
                hasBlockedAd |= loadResult.skipped;
                loader = loadResult.loader;
                if (loader == null) {
                    continue;
                }
                adSourceTag.bindLoader(loader);
            } else {
                loader = null;
            }
            // Grouped configs are forced to priority 1, so all of them fall into one chain.
            int priority = positionConfigItem.getPriorityS();
            if (grouped) {
                priority = 1;
            }
            if (lastPriority != priority) {
                AdSlot2 slot = new AdSlot2();
                slot.setHandler(handler);
                slot.setPriority(priority);
                slot.setDescription(posName);
                slot.setUrl(platformName);
                slot.setListener(listener);
                slot.setContext(context);
                slot.setContainer(container);
                slot.setLabel(config.getStgId());
                slot.setTitle(placeId);
                slot.setState(requestParams);
                slot.setIndex(type);
                slot.setEnabled(autoFlag);
                slot.setDuration(autoStrategyType);
                slot.setContent(stgId);
                slot.setVisible(bidFlag);
                AdLoaderChain adLoaderChain;
                // The chain class depends on auto strategy, then bid list, then caching:
                // `BidStrategyChain` or `AutoStrategyChain`, `PreloadChain` or `ParallelChain`,
                // otherwise `SequentialChain` or `BasicChain`, with the cache variant first in
                // each pair.
                if (autoFlag) {
                    if (cacheEnabled) {
                        adLoaderChain = new BidStrategyChain(slot, config);
                    } else {
                        adLoaderChain = new AutoStrategyChain(slot, config);
                    }
                } else if (bidList) {
                    if (cacheEnabled) {
                        adLoaderChain = new PreloadChain(slot, config);
                    } else {
                        adLoaderChain = new ParallelChain(slot, config);
                    }
                } else if (cacheEnabled) {
                    adLoaderChain = new SequentialChain(slot);
                } else {
                    adLoaderChain = new BasicChain(slot);
                }
                // The same caching choice as in the bid loop selects the manager, and every chain
                // observes it when it exists.
                AdWaterfallManager chainObserver = cacheEnabled ? cacheChain : chainLoader;
                if (chainObserver != null) {
                    adLoaderChain.addObserver(chainObserver);
                }
                adLoaderChain.setTimeStamp(overTime);
                // Chains are linked in the order they were built, with `firstChain` as the head
                // and `lastChain` receiving the next link.
                if (firstChain == null) {
                    firstChain = adLoaderChain;
                } else {
                    lastChain.setNextChain(adLoaderChain);
                }
                lastChain = adLoaderChain;
                lastPriority = priority;
            }
            if (!grouped && loader != null) {
                // Ungrouped loaders go into the chain for their priority run; grouped configs
                // never enqueue anything here.
                lastChain.enqueue(loader);
            }
        }
        if (hasBlockedAd) {
            // A single toast is shown after both loops, using the app context and duration 0
            // (`Toast.LENGTH_SHORT`), however many items were filtered.
            Toast.makeText(AppBootstrap.getAppContext(), StringDecoder.decode(""), 0).show();
        }
        AdWaterfallManager waterfall = cacheEnabled ? cacheChain : chainLoader;
        if (!autoFlag) {
            // The source tag holds the loaders bound in the ad loop; it is applied to the manager
            // only when auto strategy is off.
            adSourceTag.applyToChain(waterfall, posName);
        }
        // When a manager exists, the chain list becomes its next step and the manager is returned;
        // otherwise the head chain is returned, which is null when no ad config produced a chain.
        if (waterfall != null) {
            if (firstChain != null) {
                waterfall.setNext(firstChain);
            }
            return waterfall;
        }
        return firstChain;
    }

    // Returns null when the platform is unknown or only a placeholder loader could be built.
    public static AdLoader createLoaderForItem(String placeId, Context context, PositionConfigBean.PositionConfigItem item, AdEventListener2 listener, AdContainer container, XYAdRequest request, long timeoutMillis, String posName, XYAdHandler handler, int expireTime) {
        String platformName = item.getAdPlatform();
        // For an unknown platform, a placeholder on a `FallbackAdSource` is built only to carry
        // statistics for event 501, and then discarded.
        AdSource source = AdSourceManager.getInstance().getSource(platformName);
        if (source == null) {
            FallbackAdSource adSource = new FallbackAdSource(platformName);
            PlaceholderAdLoader loader = new PlaceholderAdLoader(context, adSource, item, listener, container, posName);
            EventReporter3.reportEvent(loader.getStatisticsAdBean(), 501, StringDecoder.decode(""));
            return null;
        }
        AdLoader loader2 = createAdLoader(context, source, item, listener, container, posName);
        // Request, timeout, handler, placement id and expiry are applied before the placeholder
        // check, so even a placeholder carries them into its 502 event.
        loader2.setAdRequest(request);
        loader2.setTimeoutMillis(timeoutMillis);
        loader2.bindHandler(handler, placeId);
        loader2.setPlaceId(placeId);
        loader2.setExpireTime(expireTime);
        loader2.getStatisticsAdBean().setPlacementId(placeId);
        if (!(loader2 instanceof PlaceholderAdLoader)) {
            return loader2;
        }
        EventReporter3.reportEvent(loader2.getStatisticsAdBean(), 502, StringDecoder.decode(""));
        return null;
    }
}
