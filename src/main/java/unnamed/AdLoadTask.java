/*
 * Drives one load cycle for an ad waterfall described by the shared config object. tryLoad
 * snapshots the best known price per source type, lets only one cycle run at a time through the
 * running flag, and waits on a TimeoutTask that either completes at once or is registered with
 * AdManager. Completion clears the flag and posts dispatchResults, which reports readiness,
 * applies the price snapshot, starts the ad handler and then runs start. The Worker methods read
 * and write config fields such as active, isPaused and loaded, which other code may also touch.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements Worker {
    /**
     * Shared waterfall state; this task reads its loader chain and flips its flags.
     */
    public final AdWaterfallManager config;
    /**
     * True while a cycle is in flight; reset by the completion callback, not by stop or start.
     */
    public final AtomicBoolean running;
    public final String placementId;
    public final String tag;

    public AdLoadTask(AdWaterfallManager config) {
        this.config = config;
        this.running = new AtomicBoolean(false);
        this.placementId = config.placementId;
        this.tag = config.cacheKeyPrefix;
    }

    @Override
    public Runnable getRunnable() {
        return this::beginLoad;
    }

    private void beginLoad() {
        config.active = true;
        String message = tag + StringHelper.decode("");
        tryLoad();
    }

    @Override
    public boolean isActive() {
        // With no request host the config is marked as the last source with bidding enabled.
        if (config.requestHost == null) {
            config.isLastSource = true;
            config.biddingEnabled = true;
        } else {
            String message = tag + StringHelper.decode("");
        }
        // An empty config starts a load and reports inactive for now.
        if (config.isEmpty()) {
            String message = tag + StringHelper.decode("");
            tryLoad();
            return false;
        }

        return true;
    }

    /**
     * 加载
     */
    public void tryLoad() {
        // Taken before the running check, so the snapshot is computed even when another cycle is
        // already in flight.
        Map<String, Double> adPrices = collectBestPrices();

        if (!running.compareAndSet(false, true)) {
            return;
        }

        // The Boolean is ignored, so an immediate TRUE and any other outcome reach dispatchResults
        // the same way.
        ResultCallback3<Boolean> wrapper = success -> {
            running.set(false);
            String message = tag + StringHelper.decode("");
            TaskExecutor3.post(() -> dispatchResults(adPrices));
        };

        CallbackWrapper<Boolean> wrapper2 = new CallbackWrapper<>(wrapper);
        TimeoutTask<Boolean> task = new TimeoutTask<>(wrapper2, 60, Boolean.FALSE);

        // When the flag is set the task completes at once and is never handed to AdManager.
        if (AdPositionCache.checkSourceFlag()) {
            task.onResult(Boolean.TRUE);
        } else {
            // On timeout the task is dropped from AdManager before its own fallback handling.
            task.setOnTimeout(() -> {
                AdManager.getInstance().removeTask(task);
            });
            AdManager.getInstance().addTask(task);
        }

    }

    private void dispatchResults(Map adPrices) {
        notifyReady(LookupUtil.hasEntries(config.rank, config.placementId, config.maxLoaders));
        // Uses the prices captured before this cycle began, not fresh ones.
        config.applyBidPrices(adPrices, config.requestHost);

        new XYAdHandler.AdHandlerWrapper(config.adHandler).load();

        TaskExecutor3.execute(this::start);
    }

    @Override
    public void reset() {
        // Only the first call while not paused triggers a load; later calls do nothing while
        // isPaused stays true.
        if (!config.isPaused) {
            config.isPaused = true;
            String message = tag + StringHelper.decode("");
            tryLoad();
        }
    }

    @Override
    public void start() {
        AdLoaderChain loader = config.requestHost;
        if (loader != null) {
            loader.notifyRemoved();
        } else {
            String message = tag + StringHelper.decode("");
            // With no request host, loaded is cleared and the next step depends on
            // supportsParallel.
            config.loaded = false;
            if (config.supportsParallel) {
                config.scheduleShow();
            } else {
                config.scheduleLoad2();
            }
        }
    }

    @Override
    public void stop() {
        AdLoader loader = config.findBestLoader();
        boolean hasLoader = loader != null;
        // loaded mirrors whether a best loader exists; with none, everything is released with true
        // before showing is scheduled.
        config.loaded = hasLoader;
        if (!hasLoader) {
            config.releaseAll(true);
        }
        config.scheduleShow();
    }

    public final void notifyReady(boolean isSuccess) {
        // getHandler is called again for the notify, so it must keep returning the same non-null
        // handler.
        if (config.getHandler() != null) {
            config.getHandler().notifyLoaded(config.adSlotId, isSuccess);
        }
    }

    // Highest price per source type among the loaders in the chain; -1 where no price is known.
    public final Map<String, Double> collectBestPrices() {

        Map<String, Double> adPrices = new HashMap<>();
        AdLoader current = config.head;

        while (current != null) {
            if (current.isLoadSucceed() || current.isCacheAvailable()) {
                String adType = current.getSource().getSourceType();
                // Loaders that are neither bidding nor fixed-price count as -1.0; for example x
                // bidding at 5, x unpriced and y fixed at 3 give {x=5.0, y=3.0}.
                double price = (current.isBiddingAd() || current.isFixedPrice()) ? current.getEcpm() : -1.0;

                if (!adPrices.containsKey(adType)) {
                    adPrices.put(adType, price);
                } else {
                    Double existingPrice = adPrices.get(adType);
                    double maxPrice = existingPrice != null ? existingPrice : -1.0;
                    if (price > maxPrice) {
                        adPrices.put(adType, price);
                    }
                }
            }
            current = current.getNextLoader();
        }

        return adPrices;
    }
}
