package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadTask implements Worker {
    public final AdWaterfallManager config;
    public final AtomicBoolean running;
    public final String placementId;
    public final String tag;

    public AdLoadTask(AdWaterfallManager config) {
        this.config = config;
        this.running = new AtomicBoolean(false);
        this.placementId = config.placementId;
        this.tag = config.adPosition;
    }

    @Override
    public Runnable getRunnable() {
        return this::beginLoad;
    }

    private void beginLoad() {
        config.isRunning = true;
        String message = tag + StringCodec.decode("");
        tryLoad();
    }

    @Override
    public boolean isActive() {
        if (config.currentLoader == null) {
            config.traverseSourceList = true;
            config.isLoadRestart = true;
        } else {
            String message = tag + StringCodec.decode("");
        }
        if (config.isEmpty()) {
            String message = tag + StringCodec.decode("");
            tryLoad();
            return false;
        }

        return true;
    }

    /**
     * 加载
     */
    public void tryLoad() {
        Map<String, Double> adPrices = collectBestPrices();

        if (!running.compareAndSet(false, true)) {
            return;
        }

        ResultCallback3<Boolean> wrapper = success -> {
            String message = tag + StringCodec.decode("");
            TaskExecutor3.post(() -> dispatchResults(adPrices));
        };

        CallbackWrapper<Boolean> wrapper2 = new CallbackWrapper<>(wrapper);
        TimeoutTask<Boolean> task = new TimeoutTask<>(wrapper2, 60, Boolean.FALSE);

        if (AdPositionCache.checkSourceFlag()) {
            task.onResult(Boolean.TRUE);
        } else {
            task.setOnTimeout(() -> {
                AdManager.getInstance().register(task);
            });
            AdManager.getInstance().request(task);
        }

    }

    private void dispatchResults(Map adPrices) {
        notifyReady(LoadResultChecker.isSuccess(config.loadState, config.fillState, config.hasFilled()));
        config.applyBidPrices(adPrices, config.currentLoader);

        new XYAdHandler.AdHandlerWrapper(config.adHandler).load();

        TaskExecutor3.execute(this::start);
    }

    @Override
    public void reset() {
        if (!config.isRestored) {
            config.isRestored = true;
            String message = tag + StringCodec.decode("");
            tryLoad();
        }
    }

    @Override
    public void start() {
        BaseAdWaterfall loader = config.currentLoader;
        if (loader != null) {
            loader.notifyRemoved();
        } else {
            String message = tag + StringCodec.decode("");
            config.isTagTriggered = false;
            if (config.supportsParallel) {
                config.scheduleShow();
            } else {
                config.scheduleLoad2();
            }
        }
    }

    @Override
    public void stop() {
        AdLoader loader = config.getReadyLoader();
        boolean hasLoader = loader != null;
        config.isTagTriggered = hasLoader;
        if (!hasLoader) {
            config.setLoadFailed(true);
        }
        config.scheduleShow();
    }

    public final void notifyReady(boolean isSuccess) {
        if (config.getHandler() != null) {
            config.getHandler().dispatchResult(config.pendingKey, isSuccess);
        }
    }

    // Highest price per source type among the loaders in the chain; -1 where no price is known.
    public final Map<String, Double> collectBestPrices() {

        Map<String, Double> adPrices = new HashMap<>();
        AdLoader current = config.head;

        while (current != null) {
            if (current.isLoadSucceed() || current.isCacheAvailable()) {
                String adType = current.getSource().getSourceType();
                double price = (current.isBiddingAd() || current.hasEcpm) ? current.getEcpm() : -1.0;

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
