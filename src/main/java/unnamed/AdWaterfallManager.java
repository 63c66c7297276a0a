package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The waterfall chain's base (AdWaterfall, AdChainLoader): a load chain of the position's bidding loaders, with the
 * priority chains after it (requestHost) and the worker of its round (AdLoadManager.createStrategy: AdLoadTask,
 * AdRequestController or DefaultWorker), which reads and steps its state. The priority chains report to it.
 */
public abstract class AdWaterfallManager extends AdLoadController2 implements Observer {
    /** The chain after the waterfall (AdLoadManager's first priority chain), which the workers start. */
    public AdLoaderChain requestHost;
    /** The worker of the waterfall's round (AdLoadManager.createStrategy). */
    public Worker worker;
    // The worker's state: its round was reset once, its sources are all known, bidding is on; when it last asked for prices.
    public boolean isPaused, isLastSource, biddingEnabled;
    public long lastRequestTime;

    public AdWaterfallManager(AdSlot2 adSlot) {
        super(adSlot);
    }

    public void setNext(AdLoaderChain chain) {
        requestHost = chain;
    }

    public AdLoaderChain getNext() {
        return requestHost;
    }

    public void setListener(Worker worker) {
        this.worker = worker;
    }

    /** The round starts: the bidding loaders load (unless the worker goes on without them), and the worker runs. */
    @Override
    public void notifyRemoved() {
        if (worker.isActive()) {
            super.notifyRemoved();
            handler.post(worker.getRunnable());
        }
    }

    /** The bidding loaders are done: the worker goes on (the priority chains, or the result). */
    @Override
    public void dispatchStatus() {
        worker.start();
    }

    /** A priority chain under the waterfall picked its loader: the worker ends the round with the best of all. */
    @Override
    public void update(Observable chain, Object notice) {
        if (notice instanceof ServiceRequest && ((ServiceRequest) notice).options != null && !loadCompleted) {
            loadCompleted = true;
            worker.stop();
        }
    }

    /** The ready loader with the best price of the waterfall and the chains after it, or null. */
    public AdLoader findBestLoader() {
        List<AdLoader> ready = new ArrayList<>();
        for (AdLoaderChain chain = this; chain != null; chain = chain == this ? requestHost : chain.nextChain) {
            for (AdLoader loader = chain.head; loader != null; loader = loader.getNext()) {
                if (loader.isReady()) {
                    ready.add(loader);
                }
            }
        }
        return AdWaterfall.pickBestLoader(ready);
    }

    /** Ends the round with its best loader at the head: the listener hears loaded, or failed without one. */
    public void scheduleShow() {
        AdLoader best = findBestLoader();
        if (best != null && best.getChain() != this) {
            best.getChain().removeHead(best);
            enqueue(best);
        }
        if (best != null) {
            moveToHead(best);
        }
        requestLoad();
    }

    /** Ends a serial round: the waterfall's own result. */
    public void scheduleLoad2() {
        requestLoad();
    }
}
